/*
 * Calls cancel(true) on the future whatever the cause, so a cancelled await also stops the pending
 * future.
 */
package tech.torravel.walkfit.core_android.extensions

import com.google.common.util.concurrent.ListenableFuture

internal class AwaitCancelHandler<T>(
    private val himself: ListenableFuture<T>
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        himself.cancel(true)
    }
}
