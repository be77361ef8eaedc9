/*
 * Supplies a SignUpViewModel with its SavedStateHandle to Android's ViewModel machinery, passing
 * the user and flow given at construction to the assisted factory.
 */
package tech.torravel.walkfit.ui.onboarding

import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import tech.torravel.walkfit.di.entry_points.ViewModelFactoryEntryPoint
import tech.torravel.walkfit.models.testania.TestaniaFlow
import tech.torravel.walkfit.models.user.MutableUser

class StateHandleAssistedViewModelFactory(
    private val entryPoint: Any,
    private val user: MutableUser?,
    private val flow: TestaniaFlow,
) : AbstractSavedStateViewModelFactory() {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(
        key: String,
        modelClass: Class<T>,
        handle: SavedStateHandle
    ): T {
        // Both key and modelClass are ignored, so any request yields a SignUpViewModel. The
        // entryPoint must be a ViewModelFactoryEntryPoint, or the cast throws.
        return with (entryPoint as ViewModelFactoryEntryPoint) {
            signUpViewModelFactory.create(user, flow, handle)
        } as T
    }
}
