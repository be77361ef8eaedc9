/*
 * Renders the description text under the step goal by putting the formatted goal into a string
 * resource and drawing it full width in the app's description style. If the surrounding theme does
 * not supply WalkExtraTypography, composition fails with IllegalStateException.
 */
package tech.torravel.walkfit.features.settings.personal_details

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.settings.personal_details.compose.items.PersonalDetailItemData

internal class StepGoalDescriptionContent(
    val data: PersonalDetailItemData
) {
    @Composable
    operator fun invoke() {
        // The cast throws ClassCastException for any other item type; PersonalDetailsItemsContent
        // builds this class only for StepGoalDescriptionData.
        val text = stringResource(
            R.string.personal_details_step_goal_description,
            (data as PersonalDetailItemData.StepGoalDescriptionData).formattedGoal
        )
        MaterialTheme.typography
        // the theme has to provide the app's own extra typography
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of " + WalkExtraTypography::class.simpleName +
                    " provided. Check your ExtendedMaterialTheme declaration"
            )
        // Both paddings come before fillMaxWidth, so the text fills the width left after the 16 dp
        // side insets, with 4 dp of space above it.
        Text(
            text = text,
            modifier = Modifier
                .padding(top = 4.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            style = typography.description
        )
    }
}
