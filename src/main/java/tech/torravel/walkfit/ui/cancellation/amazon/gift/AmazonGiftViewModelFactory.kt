/*
 * Adapts the entry point's assisted factory to ViewModelProvider.Factory: create ignores
 * modelClass and always builds an AmazonGiftViewModel for the stored product id, cast unchecked to
 * T.
 */
package tech.torravel.walkfit.ui.cancellation.amazon.gift

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import tech.torravel.walkfit.di.entry_points.ViewModelFactoryEntryPoint

class AmazonGiftViewModelFactory(
    private val viewModelEntryPoint: ViewModelFactoryEntryPoint,
    private val cancelledProductId: String?
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return viewModelEntryPoint.amazonGiftViewModelFactory.create(cancelledProductId) as T
    }
}
