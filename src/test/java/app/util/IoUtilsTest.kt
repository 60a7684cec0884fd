/*
 * Tests helpers in app.util that wrap file and socket streams, start and cancel coroutines, resume
 * dispatched continuations, route coroutine exceptions, and check characters and radixes. The
 * file-level suppression lets the tests reach internal coroutine types such as
 * DispatchedContinuation and CompletedExceptionally. The exception test swaps the thread's
 * uncaught handler and restores it in finally.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.util

import java.io.IOException
import java.net.*
import java.util.concurrent.CancellationException
import kotlin.coroutines.*
import kotlinx.coroutines.*
import kotlinx.coroutines.internal.DispatchedContinuation
import org.junit.Assert.*
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// kotlinx-coroutines-android's exception handler reads android.os.Build
@RunWith(RobolectricTestRunner::class)
class IoUtilsTest {
    @get:Rule val tmp = TemporaryFolder()

    @Test fun fileSinksAppendOrReplaceAndSourcesReadBack() {
        val f = tmp.newFile()
        f.overwriteSink().buffer().use { it.writeUtf8("ab") }
        // Overwriting and then appending leaves "abc". A later overwrite leaves only "d".
        f.appendingSink().buffer().use { it.writeUtf8("c") }
        assertEquals("abc", f.inputStream().source().buffer().use { it.readUtf8() })
        f.overwriteSink().buffer().use { it.writeUtf8("d") }
        assertEquals("d", f.readText())
    }

    @Test fun socketSinkAndSourceTalkOverLoopback() {
        // Port 0 picks a free port with a backlog of 1. The client connects and writes before
        // accept, so its connection waits in the queue.
        ServerSocket(0, 1, InetAddress.getByName("127.0.0.1")).use { server ->
            Socket("127.0.0.1", server.localPort).use { it.sink().buffer().writeUtf8("hi\n").flush() }
            // The client socket is already closed, but the line it flushed can still be read.
            // readUtf8LineStrict strips the newline.
            server.accept().use { assertEquals("hi", it.source().buffer().readUtf8LineStrict()) }
        }
    }

    @Test fun launchAndWithContextPickTheirDispatcher() = runBlocking<Unit> {
        val here = Thread.currentThread()
        var ran: Thread? = null
        // A lazy job does not start until it is joined. join then runs it inside runBlocking on
        // this same thread.
        val lazy = launchCoroutine(start = CoroutineStart.LAZY) { ran = Thread.currentThread() }
        assertFalse(lazy.isActive)
        lazy.join()
        assertSame(here, ran)
        // A scope holding only a Job has no dispatcher, so the launch uses Dispatchers.Default,
        // whose threads are named DefaultDispatcher-worker.
        CoroutineScope(Job()).launchCoroutine { ran = Thread.currentThread() }.join()
        assertTrue(ran!!.name.startsWith("DefaultDispatcher"))
        val job = coroutineContext[Job]!!
        // Even an empty context makes the block run under a new child of the caller's job, and it
        // is the only child at that moment.
        assertTrue(withCoroutineContext(EmptyCoroutineContext) { job.children.single() === coroutineContext[Job] })
        // Adding only a name keeps the current dispatcher, so the block runs on the calling
        // thread.
        assertEquals("n" to here, withCoroutineContext(CoroutineName("n")) { coroutineContext[CoroutineName]!!.name to Thread.currentThread() })
        assertNotSame(here, withCoroutineContext(Dispatchers.IO) { Thread.currentThread() })
        // A cancelled Job in the context makes the call throw CancellationException.
        assertThrows(CancellationException::class.java) { runBlocking { withCoroutineContext(Job().apply { cancel() }) { } } }
    }

    @Test fun cancelJobMakesEnsureActiveThrow() {
        // On a context with no Job, both calls do nothing.
        EmptyCoroutineContext.run { cancelJob(); ensureActive() }
        val job = Job().apply { ensureActive() }
        // The cause passed to cancelJob is the exception that ensureActive later throws, with its
        // message intact.
        job.cancelJob(CancellationException("stop"))
        assertEquals("stop", assertThrows(CancellationException::class.java) { job.ensureActive() }.message)
    }

    @Test fun resumeHandsTheStateOnInsideTheContinuationContext() {
        val local = ThreadLocal<String>()
        val got = mutableListOf<Any?>()
        val cont = Continuation<String>(local.asContextElement("in")) { got += it; got += local.get() }
        // The assertions expect resume to deliver into cont synchronously on this thread.
        val task = DispatchedContinuation(Dispatchers.Unconfined, cont)
        // resume hands on _state: a plain value arrives as Result.success, and
        // CompletedExceptionally arrives as Result.failure.
        task._state = "ok"
        resume(task, task, true)
        val e = IOException()
        task._state = CompletedExceptionally(e)
        resume(task, cont, false)
        assertEquals(listOf(Result.success("ok"), "in", Result.failure<String>(e), null), got)
        // The thread-local value "in" is seen only while the continuation runs and is back to null
        // afterwards.
        assertNull(local.get())
    }

    @Test fun startCoroutineCancellableReportsADispatchFailureAndThrows() {
        val broken = object : CoroutineDispatcher() {
            // Every dispatch fails, so the started coroutine can never be scheduled.
            override fun dispatch(context: CoroutineContext, block: Runnable) = throw IllegalStateException()
        }
        var got: Result<Int>? = null
        val block: suspend String.() -> Int = { length }
        // The same exception is both thrown to the caller and delivered to the completion as a
        // failure.
        val e = assertThrows(IllegalStateException::class.java) { block.startCoroutineCancellable("", Continuation(broken) { got = it }) }
        assertEquals(Result.failure<Int>(e), got)
    }

    @Test fun handleCoroutineExceptionPrefersTheContextHandler() {
        val seen = mutableListOf<Throwable>()
        val old = Thread.currentThread().uncaughtExceptionHandler
        // Replacing the thread's handler lets the test see the exceptions that reach the fallback
        // path.
        Thread.currentThread().setUncaughtExceptionHandler { _, t -> seen += t }
        try {
            val e = IOException()
            // The context's handler takes the exception, and the fallback sees nothing.
            handleCoroutineException(CoroutineExceptionHandler { _, t -> seen += t }, e)
            assertEquals(listOf(e), seen)
            seen.clear()
            // With no handler in the context, the exception goes to the thread's handler.
            handleCoroutineException(EmptyCoroutineContext, e)
            assertSame(e, seen.last())
            // A handler that rethrows the same exception sends that exception, unchanged, to the
            // fallback.
            handleCoroutineException(CoroutineExceptionHandler { _, t -> throw t }, e)
            assertSame(e, seen.last())
            val bad = IllegalStateException()
            // A handler that fails with a different exception reaches the fallback as a wrapper
            // whose cause is the handler's error and which suppresses the original.
            handleCoroutineException(CoroutineExceptionHandler { _, _ -> throw bad }, e)
            assertSame(bad, seen.last().cause)
            assertSame(e, seen.last().suppressed.single())
        } finally {
            Thread.currentThread().uncaughtExceptionHandler = old
        }
    }

    @Test fun charAndRadixRules() {
        assertEquals(16, checkRadix(16))
        assertThrows(IllegalArgumentException::class.java) { checkRadix(37) }
        // U+212A is the Kelvin sign, whose lowercase is 'k', so the two match when case is
        // ignored.
        assertTrue(equalsIgnoreCaseChar('\u212A', 'k', true))
        assertFalse(equalsIgnoreCaseChar('a', 'A', false))
        // A no-break space counts as whitespace here, as tab does.
        assertEquals(listOf(true, true, false), listOf('\u00A0', '\t', 'x').map { it.isWhitespaceOrSpace() })
        // Of the modes 0, 1, 2 and 4, only 1 and 2 count as dispatched.
        assertEquals(listOf(false, true, true, false), listOf(0, 1, 2, 4).map { it.isDispatchedMode() })
        // Only an AssertionError with the "getsockname failed" message and an IOException cause is
        // accepted.
        assertTrue(isGetsockNameError(AssertionError("getsockname failed", IOException())))
        assertFalse(isGetsockNameError(AssertionError("getsockname failed")))
        assertFalse(isGetsockNameError(AssertionError("other", IOException())))
    }
}
