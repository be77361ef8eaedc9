/*
 * Returns the view-model store of a lazily supplied owner; the owner is resolved when invoke runs,
 * not at construction.
 */
package tech.torravel.walkfit.ui.workout

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelsDefaultStoreProvider(
    private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        val owner: ViewModelStoreOwner by owner
        return owner.viewModelStore
    }
}
