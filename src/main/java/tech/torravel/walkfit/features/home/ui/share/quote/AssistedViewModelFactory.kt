/*
 * Lets a ViewModelProvider build the share dialog view model from an assisted factory reached
 * through the given entry point.
 */
package tech.torravel.walkfit.features.home.ui.share.quote

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import tech.torravel.walkfit.features.home.di.ViewModelFactoryEntryPoint
import tech.torravel.walkfit.models.motivation.MotivationQuote

@Suppress("UNCHECKED_CAST")
internal class AssistedViewModelFactory(
    private val entryPoint: Any,
    private val quote: MotivationQuote,
) : ViewModelProvider.Factory {

    /**
     * Ignores modelClass and always returns the share view model cast to T, so it suits only
     * requests for that class. The entry point must implement ViewModelFactoryEntryPoint, or the
     * cast throws ClassCastException.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return (entryPoint as ViewModelFactoryEntryPoint)
            .shareDailyMotivationViewModelFactory()
            .create(quote) as T
    }
}
