/*
 * Draws the bottom-sheet body shown when a workout's downloads fail: a centred title, an
 * explanation, and actions to start anyway or retry. The caller supplies the progress counts and
 * two click callbacks. The sheet keeps no state of its own beyond a remembered flag for the
 * fitness activity type. That flag both picks the message and hides the start-anyway button, so a
 * fitness workout can only be retried. The two previews show the fitness case and a walking case
 * with partial failure, each inside ThemedSurface.
 */
package tech.torravel.walkfit.features.workout.preview.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.common.models.workout.enums.WorkoutActivityType
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.WalkButtonColors
import tech.torravel.walkfit.components_compose.theme.AppContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * completedCount and totalCount only affect the non-fitness message. onStartAnywayClick can never
 * fire for fitness workouts because its button is not composed.
 */
@Composable
fun DownloadFailedBottomSheetContent(
    completedCount: Int,
    totalCount: Int,
    onStartAnywayClick: () -> Unit,
    onTryAgainClick: () -> Unit,
    workoutActivityType: WorkoutActivityType,
    modifier: Modifier = Modifier,
) {
    // Keyed on workoutActivityType so the flag is recomputed when the type changes. Without the
    // key, remember would keep the value from the first composition.
    val isFitness by remember(workoutActivityType) {
        mutableStateOf(workoutActivityType == WorkoutActivityType.FITNESS)
    }

    Column(
        modifier = modifier
            .padding(16.dp, vertical = 32.dp)
            .safeDrawingPadding(),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Requires the theme to provide WalkExtraTypography. A missing or different instance
        // throws during composition, so callers must place this under a theme that provides it.
        val titleTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")

        Text(
            text = stringResource(R.string.workout_preview_download_failed_title),
            modifier = Modifier.fillMaxWidth(),
            style = titleTypography.e,
            textAlign = TextAlign.Center,
        )

        AppContentAlpha {
            // Fitness takes precedence over the counts. For example, FITNESS with completedCount 0
            // still shows the fitness message, not the all-failed one.
            val text = when {
                isFitness -> {
                    stringResource(id = R.string.workout_preview_download_fitness_workout_failed_part)
                }
                completedCount == 0 -> {
                    stringResource(id = R.string.workout_preview_download_failed_all)
                }
                else -> {
                    // The counts are passed as completed first, then total. For example, 1 and 2
                    // as in the walking preview.
                    stringResource(
                        id = R.string.workout_preview_download_failed_part,
                        completedCount,
                        totalCount,
                    )
                }
            }
            // Read again inside AppContentAlpha, where the composition local is resolved at this
            // point, so the same missing-theme failure applies here.
            val textTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")

            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 12.dp),
                text = text,
                textAlign = TextAlign.Center,
                style = textTypography.l,
            )
        }

        // Shown only for non-fitness workouts, which keeps the buttons consistent with the fitness
        // message that offers no partial start.
        if (!isFitness) {
            WalkButton(
                modifier = Modifier
                    .padding(top = 28.dp)
                    .padding(horizontal = 16.dp)
                    .fillMaxWidth(),
                text = stringResource(id = R.string.workout_preview_download_failed_action_start_anyway),
                onClick = onStartAnywayClick,
                colors = WalkButtonColors.secondary(),
            )
        }

        // Always shown. When the start-anyway button is hidden, its 16dp top padding is the only
        // gap below the text.
        WalkButton(
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp)
                .fillMaxWidth(),
            text = stringResource(id = R.string.workout_preview_download_failed_action_try_again),
            onClick = onTryAgainClick,
        )
    }
}

/**
 * Fitness case. The zero counts are never read because the fitness branch is chosen first.
 */
@Preview
@Composable
private fun DownloadFailedBottomSheetContentAllPreview() {
    ThemedSurface {
        DownloadFailedBottomSheetContent(
            completedCount = 0,
            totalCount = 0,
            onStartAnywayClick = {},
            onTryAgainClick = {},
            workoutActivityType = WorkoutActivityType.FITNESS,
        )
    }
}

/**
 * Walking case with one of two downloads complete, which shows the partial message and both
 * buttons.
 */
@Preview
@Composable
private fun DownloadFailedBottomSheetContentPartPreview() {
    ThemedSurface {
        DownloadFailedBottomSheetContent(
            completedCount = 1,
            totalCount = 2,
            onStartAnywayClick = {},
            onTryAgainClick = {},
            workoutActivityType = WorkoutActivityType.WALKING,
        )
    }
}
