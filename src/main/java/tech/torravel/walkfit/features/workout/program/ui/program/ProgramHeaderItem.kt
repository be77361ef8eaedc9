/*
 * Builds the header of the program list: a fixed title, then the program name, then a crossfading
 * progress card. The column lays its children out top to bottom, each with 16dp horizontal
 * padding. The progress card appears only once progressInfo is non-null. Both text styles come
 * from WalkExtraTypography, which the enclosing theme must supply.
 */
package tech.torravel.walkfit.features.workout.program.ui.program

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.workout.program.ui.program.models.WorkoutProgramState

internal class ProgramHeaderItem(
    private val state: WorkoutProgramState,
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        Column {
            val title = stringResource(R.string.workout_program_title)
            // Read the base theme before looking up the extended one.
            MaterialTheme.typography
            val titleTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(
                text = title,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                style = titleTypography.subtitle,
            )

            // The extra 12dp top padding separates the name from the title above it.
            val nameModifier = Modifier
                .padding(top = 12.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
            // A null programName renders as empty text rather than removing the Text, so the row
            // keeps its place and padding.
            val name = state.programName.orEmpty()
            MaterialTheme.typography
            val nameTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(
                text = name,
                modifier = nameModifier,
                style = nameTypography.heading,
            )

            // The target is a Boolean, so the crossfade runs only when progressInfo switches
            // between null and non-null. Changes to the counts update in place without a fade.
            Crossfade(
                targetState = state.progressInfo != null,
                label = "Progress cross fade animation",
                content = { ProgressCrossfadeContent(state)(it) },
            )
        }
    }
}
