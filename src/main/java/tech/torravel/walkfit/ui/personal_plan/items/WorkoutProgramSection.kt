/*
 * Shows a section heading above a workout program card that is built from WorkoutProgramData, and
 * passes onClick straight through to the card. The heading style comes from the typography
 * composition local, which must be a WalkExtraTypography.
 */
package tech.torravel.walkfit.ui.personal_plan.items

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.workout_plan.ui.list.components.WorkoutProgramCard

@Composable
fun WorkoutProgramSection(
    data: PersonalGoalsItems.WorkoutProgramData,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        val title = stringResource(R.string.my_workout_program_section_title)
        // If the theme provides any other typography type, the cast yields null and composition
        // throws IllegalStateException.
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )

        Text(
            text = title,
            modifier = Modifier.fillMaxWidth(),
            style = typography.subtitleLarge,
        )

        // A null current value is shown as zero completed. For example, current = null with total
        // = 10 gives the card 0 of 10.
        WorkoutProgramCard(
            programName = data.title,
            completed = data.current ?: 0,
            total = data.total,
            imageUrl = data.previewUrl,
            onClick = onClick,
            modifier = Modifier
                .padding(top = 12.dp)
                .fillMaxWidth(),
            false,
        )
    }
}
