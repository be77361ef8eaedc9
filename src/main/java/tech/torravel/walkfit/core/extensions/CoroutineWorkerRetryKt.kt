package tech.torravel.walkfit.core.extensions

import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker

/** Runs [block], retrying the work when it throws, as [withRetry]. */
suspend inline fun CoroutineWorker.executeWithRetries(
    maxAttempts: Int,
    block: suspend CoroutineWorker.() -> ListenableWorker.Result,
): ListenableWorker.Result = withRetry(maxAttempts, block)

/** Runs [block], retrying the work when it throws, as [withRetry]. */
suspend inline fun CoroutineWorker.runCoroutineWorker(
    maxAttempts: Int,
    block: suspend CoroutineWorker.() -> ListenableWorker.Result,
): ListenableWorker.Result = withRetry(maxAttempts, block)
