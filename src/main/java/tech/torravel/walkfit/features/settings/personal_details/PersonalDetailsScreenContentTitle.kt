/*
 * Draws the personal-details top app bar. The title comes from a string resource, and the
 * navigation-button slot renders PersonalDetailsScreenContentBody with the same state and event
 * callback this class was built with.
 */
package tech.torravel.walkfit.features.settings.personal_details

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.walkfit.components_compose.TopAppBar
import tech.torravel.walkfit.features.settings.personal_details.model.PersonalDetailsEvent
import tech.torravel.walkfit.features.settings.personal_details.model.PersonalDetailsState

internal class PersonalDetailsScreenContentTitle(
    private val state: PersonalDetailsState,
    private val onEvent: (PersonalDetailsEvent) -> Unit
) {
    /**
     * Must be called during composition, because stringResource reads the current resources.
     */
    @Composable
    operator fun invoke() {
        TopAppBar(
            text = stringResource(id = R.string.personal_details_title),
            navigationButton = {
                PersonalDetailsScreenContentBody(
                    state,
                    onEvent
                )
            }
        )
    }
}
