/*
 * Shows a card previewing the upcoming workout exercise: a pace-indicator thumbnail on the left,
 * and a "next" caption above a pace label on the right. NextExerciseItem builds the card and
 * delegates the thumbnail art to PaceIcon, which maps a Pace to one of three indicator drawables.
 * Both the thumbnail and the label crossfade whenever a new ExerciseData is passed in. The theme
 * must supply WalkExtraShapes through LocalExtraShapes, or composition throws. The private
 * previews render these composables inside ThemedSurface.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_compose_core.extensions.ripple
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.theme.AppContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.core_compose.extensions.withShape
import tech.torravel.walkfit.common.models.workout.enums.Pace
import tech.torravel.walkfit.features.workout.tracker.models.ExerciseData

@Composable
fun NextExerciseItem(
    exercise: ExerciseData,
    modifier: Modifier = Modifier,
    onClick: () -> Unit = {},
    elevation: Dp = 1.dp
) {
    // Click handling and the theme's small shape are added to the caller's modifier, so whatever
    // the caller passed stays first in the chain.
    val modifierWithClick = modifier
        .ripple(false, onClick)
        .withShape(MaterialTheme.shapes.small)
    // The same elevation is passed to the inner thumbnail Surface, so changing it raises both
    // layers together.
    Surface(modifier = modifierWithClick, elevation = elevation) {
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The theme must provide WalkExtraShapes as its extra shapes
            val extraShapes = LocalExtraShapes.current as? WalkExtraShapes
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            // The padding comes before the size, so the 55×57 dp box is the thumbnail itself, with
            // the 8 dp margins outside it.
            Surface(
                modifier = Modifier
                    .padding(start = 8.dp)
                    .padding(vertical = 8.dp)
                    .width(55.dp)
                    .height(57.dp),
                shape = extraShapes.thumbnail,
                elevation = elevation
            ) {
                // Keyed on the whole exercise rather than its pace, so the icon also fades when
                // only duration or reps change.
                Crossfade(
                    targetState = exercise,
                    label = "Icon cross fade animation"
                ) { item ->
                    PaceIcon(pace = item.pace)
                }
            }
            Column(
                modifier = Modifier
                    .padding(horizontal = 16.dp, vertical = 12.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                AppContentAlpha {
                    Text(
                        text = stringResource(R.string.next),
                        style = MaterialTheme.typography.caption,
                        color = Color.Black,
                    )
                }

                // Shares its target with the icon crossfade above, so the icon and the text switch
                // on the same change of exercise.
                Crossfade(
                    targetState = exercise,
                    label = "Content cross fade animation"
                ) { item ->
                    val pace = item.pace
                    val duration = item.duration
                    // A non-null duration wins, giving pace, a space, then duration. Otherwise
                    // reps are joined with × and no space; for example, reps 1 gives the pace text
                    // followed by "×1".
                    Text(
                        text = if (duration != null) {
                            "$pace $duration"
                        } else {
                            "$pace×${item.reps}"
                        },
                        style = MaterialTheme.typography.h3,
                        color = Color.Black
                    )
                }
            }
        }
    }
}

@Composable
fun PaceIcon(pace: Pace?, modifier: Modifier = Modifier) {
    // FAST maps to the middle indicator, VERY_FAST and EXTREMELY_FAST to the high one, and every
    // other value, null included, to the low one.
    val icon = when (pace) {
        Pace.FAST -> R.drawable.ic_indicator_middle_24
        Pace.VERY_FAST, Pace.EXTREMELY_FAST -> R.drawable.ic_indicator_high_24
        else -> R.drawable.ic_indicator_low_24
    }
    // Inside the 55×57 dp thumbnail, the 16 dp padding leaves about 23×25 dp for the icon.
    // Unspecified tint keeps the drawable's own colours, and the null description marks the icon
    // as decorative.
    Icon(
        painter = painterResource(id = icon),
        contentDescription = null,
        modifier = modifier
            .padding(16.dp)
            .fillMaxHeight(),
        tint = Color.Unspecified,
    )
}

/**
 * Has no duration, so the label takes the pace×reps branch and shows the reps as ×1.
 */
@Composable
private fun ErrorItemPreview() {
    ThemedSurface {
        NextExerciseItem(
            ExerciseData(pace = Pace.FAST, duration = null, reps = 1),
        )
    }
}

@Composable
private fun FinishItemPreview() {
    ThemedSurface {
        NextExerciseItem(
            ExerciseData(pace = Pace.FAST, duration = null, reps = 1),
        )
    }
}

/**
 * Renders the FAST case, which maps to the middle indicator drawable.
 */
@Composable
private fun PaceIconPreview() {
    ThemedSurface {
        PaceIcon(Pace.FAST)
    }
}
