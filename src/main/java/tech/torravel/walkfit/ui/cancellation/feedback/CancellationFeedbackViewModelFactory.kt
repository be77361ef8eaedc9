/*
 * Adapts the screen's assisted factory to ViewModelProvider.Factory. It takes the Hilt entry
 * point, the offer type and the cancelled product id, and creates the view model when asked.
 */
package tech.torravel.walkfit.ui.cancellation.feedback

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import tech.torravel.walkfit.di.entry_points.ViewModelFactoryEntryPoint
import tech.torravel.walkfit.ui.cancellation.models.CancellationOfferType

class CancellationFeedbackViewModelFactory(
    private val entryPoint: Any,
    private val offerType: CancellationOfferType,
    private val cancelledProductId: String?,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // entryPoint is typed Any, so a wrong object fails here with a ClassCastException. The
        // unchecked cast to T ignores modelClass, so it is only correct when the feedback view
        // model is requested.
        return (entryPoint as ViewModelFactoryEntryPoint)
            .cancellationFeedbackViewModelFactory
            .create(cancelledProductId, offerType) as T
    }
}
