/*
 * Returns the view-model store of the lazily held owner, which is resolved on first access.
 */
package tech.torravel.walkfit.ui.workout_tracker

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(
    private val lazy: Lazy<ViewModelStoreOwner>,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = lazy.value.viewModelStore
}
