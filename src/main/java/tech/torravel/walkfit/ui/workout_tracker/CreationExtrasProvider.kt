/*
 * Supplies view-model creation extras from a lazily resolved owner, and falls back to empty extras
 * when that owner has no default factory.
 */
package tech.torravel.walkfit.ui.workout_tracker

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val lazy: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {

    override fun invoke(): CreationExtras {
        // The owner is resolved on each call, not when the provider is built.
        return when (val owner = lazy.value) {
            is HasDefaultViewModelProviderFactory -> owner.defaultViewModelCreationExtras
            else -> CreationExtras.Empty
        }
    }
}
