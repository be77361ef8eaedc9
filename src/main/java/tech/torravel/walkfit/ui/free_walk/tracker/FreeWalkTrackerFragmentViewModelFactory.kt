/*
 * Supplies a ViewModelProvider.Factory lazily, taking the owner's default factory when it has one
 * and otherwise the fragment's.
 */
package tech.torravel.walkfit.ui.free_walk.tracker

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class FreeWalkTrackerFragmentViewModelFactory(
    private val fragment: Fragment,
    private val ownerLazy: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // The Lazy is read only here, so the owner is resolved only when a factory is first
        // requested.
        val owner = ownerLazy.value
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: fragment.defaultViewModelProviderFactory
    }
}
