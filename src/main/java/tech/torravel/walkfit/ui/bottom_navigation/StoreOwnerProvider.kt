/*
 * On each call, casts whatever the wrapped provider returns to ViewModelStoreOwner. A result that
 * is not an owner throws ClassCastException.
 */
package tech.torravel.walkfit.ui.bottom_navigation

import androidx.lifecycle.ViewModelStoreOwner

internal class StoreOwnerProvider(
    private val provider: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return provider() as ViewModelStoreOwner
    }
}
