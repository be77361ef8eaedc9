/*
 * Renders a centered column for a bottom sheet with a header, a description and either one or two
 * buttons, padded above the navigation bar. The flag derived from workoutActivityType picks the
 * description text and hides the start-anyway button for fitness workouts. The count and total are
 * used only in the formatted description. The two click callbacks are passed straight to the
 * buttons, and this composable keeps no state of its own.
 */
package tech.torravel.walkfit.features.workout.ui.preview.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.components_compose.InnerWalkButton
import tech.torravel.walkfit.components_compose.WalkButtonColors
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

@Composable
internal fun DownloadFailedBottomSheetContent(
    count: Int,
    total: Int,
    onStartAnywayClick: () -> Unit,
    onTryAgainClick: () -> Unit,
    workoutActivityType: WorkoutActivityType,
    modifier: Modifier = Modifier,
) {
    // Keyed on workoutActivityType, so the flag is recomputed only when the type changes. For
    // example, FITNESS gives true, and any other value gives false.
    val isFitness by remember(workoutActivityType) {
        mutableStateOf(workoutActivityType == WorkoutActivityType.FITNESS)
    }
    Column(
        modifier = modifier
            .padding(
                horizontal = 16.dp,
                vertical = 32.dp
            )
            .navigationBarsPadding(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Composition fails with an error if the theme's extra typography is not a
        // WalkExtraTypography. There is no fallback style.
        val headerTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
        Text(
            stringResource(R.string.workout_preview_video_failed_load_all_header),
            modifier = Modifier.fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = headerTypography.titleMedium
        )
        // Only the description sits inside MediumContentAlphaProvider. The header and the buttons
        // are outside it.
        MediumContentAlphaProvider {
            // Branch order matters: a fitness workout gets the fitness text even when count is 0.
            // A non-fitness workout with count 0 gets the "all" text. A non-fitness workout with
            // count 3 and total 10 gets the formatted text with 3 and 10 filled in.
            val text = when {
                isFitness -> stringResource(R.string.workout_preview_video_failed_load_all_description_fitness)
                count == 0 -> stringResource(R.string.workout_preview_video_failed_load_all_description_all)
                else -> stringResource(R.string.workout_preview_video_failed_load_all_description, count, total)
            }
            // This is the same theme lookup as the header's. It errors in the same way when the
            // typography is not WalkExtraTypography.
            val descriptionTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
            Text(
                text = text,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                textAlign = TextAlign.Center,
                style = descriptionTypography.bodyLarge
            )
        }
        // For fitness workouts the start-anyway choice is not offered, so the retry button is the
        // only action.
        if (!isFitness) {
            InnerWalkButton(
                text = stringResource(R.string.workout_preview_video_failed_load_all_start_anyway),
                onClick = onStartAnywayClick,
                modifier = Modifier
                    .padding(top = 28.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                colors = WalkButtonColors.secondaryButtonColors()
            )
        }
        // The retry button is always shown. Its 16.dp top padding is applied whether or not the
        // start-anyway button sits above it.
        InnerWalkButton(
            text = stringResource(R.string.workout_preview_video_failed_load_all_try_again),
            onClick = onTryAgainClick,
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth()
        )
    }
}
