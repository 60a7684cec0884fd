@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalCoroutinesApi::class, DelicateCoroutinesApi::class)

package app.util

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.Socket
import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.DispatchedCoroutine
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.UndispatchedCoroutine
import kotlinx.coroutines.handleCoroutineExceptionImpl
import kotlinx.coroutines.launch
import kotlinx.coroutines.updateUndispatchedCompletion
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.resumeCancellableWith
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.intrinsics.startUndispatchedOrReturn

import okio.BufferedSink
import okio.BufferedSource
import okio.RealBufferedSink
import okio.RealBufferedSource
import okio.Sink
import okio.Source
import okio.sink as okioSink
import okio.source as okioSource

import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resumeWithException

/** Returns a sink that appends to `file`. */
@Throws(FileNotFoundException::class)
fun File.appendingSink(): Sink {
    // Append mode keeps existing bytes and writes at the end. overwriteSink below differs only in
    // this flag.
    val stream = FileOutputStream(this, true)
    // No deadline is set, so a write blocks as long as the file stream does.
    return stream.okioSink()
}

/** Returns a buffered sink that writes to this sink. */
fun Sink.buffer(): BufferedSink {
    // Each call makes a new buffer. Two buffers over one sink hold separate pending data, so flush
    // or close the one written through.
    return RealBufferedSink(this)
}

/** Returns a buffered source that reads from this source. */
fun Source.buffer(): BufferedSource {
    return RealBufferedSource(this)
}

/** Cancels the [Job] of this context, if it has one, with an optional cancellation [cause]. */
public fun CoroutineContext.cancelJob(cause: CancellationException? = null) {
    get(Job)?.cancel(cause)
}

/**
 * Does nothing when the context has no Job. Otherwise it throws the job's own cancellation
 * exception once the job is no longer active.
 */
public fun CoroutineContext.ensureActive(): Unit {
    get(Job)?.let { if (!it.isActive) throw it.getCancellationException() }
}

public fun checkRadix(radix: Int): Int {
    // The range is ten digits plus 26 letters, so radix 16 passes and radix 1 or 37 throws.
    if (radix !in 2..36) throw IllegalArgumentException("radix $radix was not in valid range ${2..36}")
    return radix
}

internal fun equalsIgnoreCaseChar(char1: Char, char2: Char, ignoreCase: Boolean): Boolean {
    if (char1 == char2) {
        return true
    }
    if (!ignoreCase) return false

    val upper1 = Character.toUpperCase(char1)
    val upper2 = Character.toUpperCase(char2)
    // Upper-casing alone misses some pairs. The Kelvin sign and 'k' upper-case to different chars
    // but both lower-case to 'k', so both steps are needed.
    return upper1 == upper2 || Character.toLowerCase(upper1) == Character.toLowerCase(upper2)
}

public inline fun Int.isDispatchedMode(): Boolean = this == 1 || this == 2

public fun Char.isWhitespaceOrSpace(): Boolean {
    return Character.isWhitespace(this) || Character.isSpaceChar(this)
}

internal fun handleCoroutineException(context: CoroutineContext, exception: Throwable) {
    // Invoke an exception handler from the context if present
    try {
        context[CoroutineExceptionHandler]?.let {
            it.handleException(context, exception)
            // A context handler fully takes over the exception, so the default handling below is
            // skipped.
            return
        }
    } catch (t: Throwable) {
        // A handler that rethrows the same exception has it reported once as-is, not as both the
        // cause and a suppressed exception of a wrapper.
        if (t !== exception) {
            val error = RuntimeException("Exception while trying to handle coroutine exception", t)
            error.addSuppressed(exception)
            handleCoroutineExceptionImpl(context, error)
        } else {
            handleCoroutineExceptionImpl(context, exception)
        }

        return
    }
    handleCoroutineExceptionImpl(context, exception)
}

internal fun isGetsockNameError(e: AssertionError): Boolean {
    return e.cause != null && e.message?.indexOf("getsockname failed") ?: -1 >= 0
}

public fun CoroutineScope.launchCoroutine(
        context: CoroutineContext = EmptyCoroutineContext,
        start: CoroutineStart = CoroutineStart.DEFAULT,
        block: suspend CoroutineScope.() -> Unit
): Job {
    val combined = coroutineContext + context
    // Fall back to the default dispatcher when the context has no interceptor
    val newContext = if (combined !== Dispatchers.Default && combined[ContinuationInterceptor] == null) {
        combined + Dispatchers.Default
    } else {
        combined
    }
    // A lazy coroutine is only created here and runs once started or joined. Other modes begin
    // as `start` directs.
    return GlobalScope.launch(newContext, start, block)
}

/** Returns a sink that writes to `file`, discarding any data already present. */
@Throws(FileNotFoundException::class)
fun File.overwriteSink(): Sink {
    val stream = FileOutputStream(this, false)
    return stream.okioSink()
}

/** Returns a sink that writes to `socket`, guarded by a timeout on the socket. */
@Throws(IOException::class)
fun Socket.sink(): Sink {
    // One timeout object guards both the raw stream and the wrapper, so a deadline set on the
    // returned sink governs the socket write.
    return okioSink()
}

fun InputStream.source(): Source {
    return okioSource()
}

@Throws(IOException::class)
fun Socket.source(): Source {
    return okioSource()
}

internal fun <R, T> (suspend R.() -> T).startCoroutineCancellable(
        receiver: R,
        completion: Continuation<T>,
        onCancellation: ((Throwable) -> Unit)? = null
) {
    try {
        createCoroutineUnintercepted(receiver, completion).intercepted().resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        // Report the failure to the completion before rethrowing
        completion.resumeWithException(e)
        // The completion has already seen the failure, and the caller still gets it thrown.
        throw e
    }
}

public suspend fun <T> withCoroutineContext(
        context: CoroutineContext,
        block: suspend CoroutineScope.() -> T
): T = suspendCoroutineUninterceptedOrReturn { uCont ->
    // compute new context
    val oldContext = uCont.context
    val newContext = oldContext + context
    // always check for cancellation of new context
    newContext.ensureActive()
    // FAST PATH #1 -- new context is the same as the old one
    if (newContext === oldContext) {
        val coroutine = ScopeCoroutine(newContext, uCont)
        return@suspendCoroutineUninterceptedOrReturn coroutine.startUndispatchedOrReturn(coroutine, block)
    }
    // FAST PATH #2 -- the contexts have the same dispatcher
    if (newContext[ContinuationInterceptor] == oldContext[ContinuationInterceptor]) {
        val coroutine = UndispatchedCoroutine(newContext, uCont)
        // The new context's thread elements are installed for the undispatched run. The finally
        // block restores them whether the block returns, suspends or throws.
        val oldState = updateThreadContext(newContext, null)
        return@suspendCoroutineUninterceptedOrReturn try {
            coroutine.startUndispatchedOrReturn(coroutine, block)
        } finally {
            restoreThreadContext(newContext, oldState)
        }
    }

    // SLOW PATH -- use new dispatched coroutine
    val coroutine = DispatchedCoroutine(newContext, uCont)
    block.startCoroutineCancellable(coroutine, coroutine)
    coroutine.getResult()
}

internal fun <T> resume(task: DispatchedTask<T>, continuation: Continuation<T>, undispatched: Boolean) {
    val state = task.takeState()
    val exception = task.getExceptionalResult(state)
    val resumeResult = if (exception != null) {
        Result.failure(exception)
    } else {
        Result.success(task.getSuccessfulResult<T>(state))
    }
    if (undispatched) {
        // Resume directly within the thread context of the wrapped continuation
        val dc = continuation as DispatchedContinuation<T>
        val cont = dc.continuation
        val context = cont.context
        val oldValue = updateThreadContext(context, dc.countOrElement)
        // The completion records oldValue only when thread elements were installed. Otherwise
        // there is nothing to hand over.
        val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS) cont.updateUndispatchedCompletion(context, oldValue) else null
        try {
            dc.continuation.resumeWith(resumeResult)
        } finally {
            // If a completion took ownership, it restores the context itself unless
            // clearThreadContext says to restore it here.
            if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                restoreThreadContext(context, oldValue)
            }
        }
    } else {
        continuation.resumeWith(resumeResult)
    }
}
