/*
 * Creates the cancellation-reason view model for a given flow type by taking Hilt's assisted
 * factory from an entry point object.
 */
package tech.torravel.walkfit.ui.cancellation.reason

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import tech.torravel.walkfit.di.entry_points.ViewModelFactoryEntryPoint
import tech.torravel.walkfit.models.remote_configs.enums.CancelFlowType

class CancellationReasonViewModelFactory(
    private val viewModelFactoryEntryPoint: Any,
    private val flowType: CancelFlowType,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The entry point is cast at runtime, and `modelClass` is not checked, so this always
        // returns the cancellation-reason view model cast to T.
        return (viewModelFactoryEntryPoint as ViewModelFactoryEntryPoint)
            .getCancellationReasonViewModelFactory()
            .create(flowType) as T
    }
}
