/*
 * Calls PersonalDetailsScreen again with the captured modifier and view model.
 */
package tech.torravel.walkfit.features.settings.personal_details

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal class PersonalDetailsScreenUpdate(
    private val modifier: Modifier,
    private val viewModel: PersonalDetailsViewModel,
) {
    @Composable
    operator fun invoke() {
        PersonalDetailsScreen(modifier, viewModel)
    }
}
