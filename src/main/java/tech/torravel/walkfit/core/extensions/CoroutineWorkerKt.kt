package tech.torravel.walkfit.core.extensions

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker

suspend inline fun CoroutineWorker.withRetry(
    maxAttempts: Int,
    block: suspend CoroutineWorker.() -> ListenableWorker.Result,
): ListenableWorker.Result {
    return try {
        block()
    } catch (e: Exception) {
        // runAttemptCount starts at 0, so maxAttempts = 3 retries after runs 0, 1 and 2.
        if (runAttemptCount < maxAttempts) {
            ListenableWorker.Result.retry()
        } else {
            ListenableWorker.Result.failure()
        }
    }
}

/**
 * Runs [block]; when it throws, the work is retried until it has been tried [maxAttemptsCount]
 * times, and then fails.
 */
suspend inline fun CoroutineWorker.runCoroutineWork(
    maxAttemptsCount: Int,
    block: suspend CoroutineWorker.() -> ListenableWorker.Result,
): ListenableWorker.Result = withRetry(maxAttemptsCount - 1, block)
