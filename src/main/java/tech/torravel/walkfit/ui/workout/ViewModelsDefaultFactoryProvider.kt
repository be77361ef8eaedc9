/*
 * Chooses the view-model factory: the owner's default factory when the owner offers one, otherwise
 * the fragment's own default factory.
 */
package tech.torravel.walkfit.ui.workout

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelsDefaultFactoryProvider(
    private val fragment: Fragment,
    private val owner: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        val owner: ViewModelStoreOwner by owner
        return if (owner is HasDefaultViewModelProviderFactory) {
            // If the owner's default factory is null, the fragment's default factory is used
            // instead.
            owner.defaultViewModelProviderFactory ?: fragment.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}
