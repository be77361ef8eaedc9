/*
 * Passes the step goal from the screen params to the shared field-update helper's setup, or null
 * when there are no params.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.details

import kotlinx.coroutines.CoroutineScope

internal class InitialSetupLambda(private val viewModel: PersonalDetailsViewModel) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.userFieldsUpdateHelper.setup(viewModel.params?.stepGoal)
    }
}
