/*
 * Reads the view model store from the lazy owner; the owner is resolved on the first call, not at
 * construction.
 */
package tech.torravel.walkfit.ui.free_walk.tracker

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val ownerLazy: Lazy<ViewModelStoreOwner>) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return (ownerLazy.value as ViewModelStoreOwner).viewModelStore
    }
}
