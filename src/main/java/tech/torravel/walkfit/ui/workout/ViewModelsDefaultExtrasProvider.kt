/*
 * Picks creation extras for a view model: the producer's result when a producer is given and
 * returns non-null, otherwise the owner's default extras, or empty extras when the owner has no
 * default factory.
 */
package tech.torravel.walkfit.ui.workout

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

private class ViewModelsDefaultExtrasProvider(
    private val owner: Lazy<ViewModelStoreOwner>,
    private val extrasProducer: (() -> CreationExtras?)? = null,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: run {
            val owner: ViewModelStoreOwner by owner
            if (owner is HasDefaultViewModelProviderFactory) {
                owner.defaultViewModelCreationExtras
            } else {
                CreationExtras.Empty
            }
        }
    }
}
