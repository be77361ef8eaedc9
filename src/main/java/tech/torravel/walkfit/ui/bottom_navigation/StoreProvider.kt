/*
 * Returns the viewModelStore of the lazily resolved owner, which forces the Lazy on the first
 * call.
 */
package tech.torravel.walkfit.ui.bottom_navigation

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

internal class StoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>
) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return owner.value.viewModelStore
    }
}
