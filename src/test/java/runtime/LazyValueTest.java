/*
 * Checks that Utils.lazy runs its initializer once even when four pool threads ask for the value
 * together, and that toString reports the uninitialized state until the first read. It also checks
 * that Result.exceptionOrNull finds an exception only in a Result.Failure, and that two failures
 * are equal only when they wrap the same exception.
 */
package runtime;

import static org.junit.Assert.*;

import java.io.IOException;
import java.util.Collections;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

import org.junit.Test;

import splitinstall.Utils;

public class LazyValueTest {
    @Test
    public void lazyValueComputesOnceEvenFromManyThreads() throws Exception {
        AtomicInteger runs = new AtomicInteger();
        ValueHolder<Object> lazy = Utils.lazy(() -> {
            runs.incrementAndGet();
            // The 50 ms park keeps the first run going while the other threads call getValue, so a
            // second run would show up as "v2" or as a count of 2.
            LockSupport.parkNanos(50_000_000);
            return "v" + runs.get();
        });
        assertEquals("Lazy value not initialized yet.", lazy.toString());
        assertEquals(0, runs.get());
        ExecutorService pool = Executors.newFixedThreadPool(4);
        Callable<Object> get = lazy::getValue;
        // invokeAll returns only after all four calls have finished, so every future is already
        // complete when it is read.
        for (Future<Object> f : pool.invokeAll(Collections.nCopies(4, get))) {
            assertEquals("v1", f.get());
        }
        pool.shutdown();
        assertEquals("v1", lazy.toString());
        assertEquals(1, runs.get());
    }

    @Test
    public void onlyAFailureCarriesAnExceptionAndFailuresEqualByIt() {
        IOException e = new IOException();
        assertSame(e, Result.exceptionOrNull(new Result.Failure(e)));
        assertNull(Result.exceptionOrNull("value"));
        assertEquals(new Result.Failure(e), new Result.Failure(e));
        // IOException does not override equals, so two failures over different IOException
        // instances differ and equality follows the wrapped exception's identity.
        assertNotEquals(new Result.Failure(e), new Result.Failure(new IOException()));
        assertNotEquals(new Result.Failure(e), e);
    }
}
