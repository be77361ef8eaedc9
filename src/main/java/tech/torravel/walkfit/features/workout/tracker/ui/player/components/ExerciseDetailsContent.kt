/*
 * Lays out one line of exercise details in a ConstraintLayout: the title, then a small dot and the
 * duration, joined in a horizontal chain. With no exercise only the title is drawn, with the
 * finish-workout text, and no chain is built. Each child takes its placement from a constraint
 * object that points at its neighbours' references.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.features.workout.tracker.models.ExerciseData

internal val exerciseDetailsContent: @Composable (ExerciseData?) -> Unit = { exerciseData ->
    ConstraintLayout(
        modifier = Modifier.fillMaxWidth()
    ) {
        // All three references are created on every composition, even when the dot and duration
        // are skipped, because the title's constraints always point at dotRef.
        val titleRef = createRef()
        val dotRef = createRef()
        val durationRef = createRef()

        MaterialTheme.typography
        val titleTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        Text(
            modifier = Modifier.constrainAs(
                ref = titleRef,
                constrainBlock = remember(dotRef) { TitleConstraints(dotRef) }
            ),
            text = exerciseData?.name ?: stringResource(R.string.workout_player_finish_workout),
            style = titleTypography.bodyMedium,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
        // The dot and duration exist only for a real exercise; a null exercise leaves the title
        // alone in the layout.
        if (exerciseData != null) {
            Box(
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .size(4.dp)
                    .background(
                        color = MaterialTheme.colors.c(),
                        shape = CircleShape
                    )
                    .constrainAs(
                        ref = dotRef,
                        constrainBlock = remember(titleRef, durationRef) {
                            BoxConstraints(
                                reference = titleRef,
                                otherReference = durationRef
                            )
                        }
                    )
            )
            MaterialTheme.typography
            val durationTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(
                modifier = Modifier.constrainAs(
                    ref = durationRef,
                    constrainBlock = remember(dotRef) { SubtitleConstraints(dotRef) }
                ),
                text = if (exerciseData.isLongDuration) {
                    // Long durations use the minutes plural: the count picks the plural form and
                    // displayDuration fills the text, and toInt() drops any fraction when the form
                    // is chosen.
                    pluralStringResource(
                        id = R.plurals.minutes_short,
                        count = exerciseData.displayDuration.toInt(),
                        exerciseData.displayDuration
                    )
                } else {
                    // Short durations use the seconds string, with displayDuration as its only
                    // format argument.
                    stringResource(
                        id = R.string.workout_player_sec,
                        exerciseData.displayDuration
                    )
                },
                style = durationTypography.bodyMedium,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
                textAlign = TextAlign.Start
            )
            // A packed chain with bias 0f keeps the title, dot and duration next to each other and
            // moves the group to the start edge instead of centering it.
            createHorizontalChain(
                titleRef, dotRef, durationRef,
                chainStyle = ChainStyle.Packed(0f)
            )
        }
    }
}
