package kotlinx.coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.ASSERTIONS_ENABLED
import kotlinx.coroutines.DispatchedTask
import kotlinx.coroutines.ThreadLocalEventLoop
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

/**
 * Dispatches [task] in the given [mode]. Uses the delegate's dispatcher when the mode is not 4
 * and matches the task's own mode class; otherwise resumes the delegate directly.
 */
fun <T> dispatch(task: DispatchedTask<T>, mode: Int) {
    if (ASSERTIONS_ENABLED && mode == -1) throw AssertionError()
    val delegate = task.delegate
    val undispatched = mode == 4
    // Mode 4 never goes through the dispatcher. Otherwise the dispatcher is used only when mode
    // and resumeMode give the same isCancellableMode result.
    if (!undispatched && delegate is DispatchedContinuation<*> && isCancellableMode(mode) == isCancellableMode(task.resumeMode)) {
        val dispatcher = delegate.dispatcher
        val context = delegate.context
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, task)
        } else {
            task.resumeUnconfined()
        }
    } else {
        task.resume(delegate, undispatched)
    }
}

/**
 * Resumes [delegate] with the task's current state, inside the delegate's thread context
 * when [undispatched] is set.
 */
fun <T> DispatchedTask<T>.resume(delegate: Continuation<T>, undispatched: Boolean) {
    val state = takeState()
    val exception = getExceptionalResult(state)
    val result = if (exception != null) Result.failure(exception) else Result.success(getSuccessfulResult<T>(state))
    if (undispatched) {
        // Callers passing undispatched = true must supply a DispatchedContinuation, or this cast
        // throws.
        delegate as DispatchedContinuation<T>
        val context = delegate.context
        // The delegate's thread context is installed for the resume and restored in finally even
        // if the resume throws.
        val oldValue = updateThreadContext(context, delegate.countOrElement)
        try {
            delegate.continuation.resumeWith(result)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } else {
        delegate.resumeWith(result)
    }
}

/**
 * Runs the task on the current thread's event loop, or queues it there if that loop is
 * already processing unconfined tasks.
 */
fun DispatchedTask<*>.resumeUnconfined() {
    val eventLoop = ThreadLocalEventLoop.eventLoop
    // When this loop is already running unconfined tasks, the task is queued and the outer drain
    // loop runs it, so nested resumes do not grow the stack.
    if (eventLoop.isUnconfinedLoopActive) {
        eventLoop.dispatchUnconfined(this)
    } else {
        eventLoop.incrementUseCount(unconfined = true)
        try {
            resume(delegate, true)
            // Drain the remaining unconfined tasks
            while (eventLoop.processUnconfinedEvent()) {
            }
        } catch (e: Throwable) {
            // Failures from the resume or drained tasks go to handleFatalException instead of
            // propagating to the caller.
            handleFatalException(e, null)
        } finally {
            eventLoop.decrementUseCount(unconfined = true)
        }
    }
}

/** True for modes 1 and 2. */
fun isCancellableMode(mode: Int): Boolean = mode == 1 || mode == 2

/** True for mode 2. */
fun isReusableMode(mode: Int): Boolean = mode == 2
