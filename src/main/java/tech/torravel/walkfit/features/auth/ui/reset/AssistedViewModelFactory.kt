/*
 * Adapts a Hilt entry point to ViewModelProvider.Factory, building each requested view model
 * through the reset-password assisted factory with the stored email.
 */
package tech.torravel.walkfit.features.auth.ui.reset

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import tech.torravel.walkfit.features.auth.di.ViewModelFactoryEntryPoint

class AssistedViewModelFactory(
    private val entryPoint: Any,
    private val email: String
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Throws ClassCastException if entryPoint does not implement that interface.
        val viewModelFactory =
            (entryPoint as ViewModelFactoryEntryPoint).getResetPasswordFactory()
        @Suppress("UNCHECKED_CAST")
        return viewModelFactory.create(email) as T
    }
}
