/*
 * Builds the preview view model for one challenge type through the assisted factory exposed by a
 * Hilt entry point.
 */
package tech.torravel.walkfit.features.challenges.ui.preview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import tech.torravel.walkfit.features.challenges.di.ViewModelFactoryEntryPoint
import tech.torravel.walkfit.models.challenges.ChallengeType

class ChallengePreviewViewModelFactory(
    private val entryPoint: Any,
    private val challengeType: ChallengeType,
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The entry point must be a ViewModelFactoryEntryPoint or this cast throws; the result is
        // cast unchecked to the requested class.
        return (entryPoint as ViewModelFactoryEntryPoint).getChallengePreviewViewModelFactory()
            .create(challengeType) as T
    }
}
