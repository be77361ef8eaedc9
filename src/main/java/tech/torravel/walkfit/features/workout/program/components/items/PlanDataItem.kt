/*
 * Renders one plan row of a workout program list: a level indicator on the left and a tappable
 * card holding the plan thumbnail, title, a progress or level line, a workout count and a trailing
 * icon. PlanDataItem reads everything from a ProgramItems.Plan.Data value, and whether any
 * workouts are completed decides which of two layouts fills the middle column. Styling comes from
 * three private helpers that read the extra shape, typography and color locals and cast them to
 * the Walk types, throwing when the theme supplies a different type. The enabled flag only gates
 * the card's click handler; nothing else in the layout depends on it.
 */
package tech.torravel.walkfit.features.workout.program.components.items

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.AppContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.utils.rememberImageRequest
import tech.torravel.walkfit.core_compose.extensions.shaped
import tech.torravel.walkfit.features.workout.program.components.LevelIndicator
import tech.torravel.walkfit.features.workout.program.ui.program.models.ProgramItems

@Composable
fun PlanDataItem(
    data: ProgramItems.Plan.Data,
    onPlanClick: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    // Minimum intrinsic height makes the row as tall as its tallest child, so the level
    // indicator's fillMaxHeight stretches to the card's height instead of the whole available
    // space.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The indicator gets the item's state and orientation and is sized to the row height set
        // above; how it draws is decided inside LevelIndicator.
        LevelIndicator(
            state = data.state,
            orientation = data.orientation,
            modifier = Modifier.fillMaxHeight(),
        )
        // The 10dp start padding separates the card from the indicator, and weight(1f) gives the
        // card all remaining width. The 6dp vertical padding sits inside that measured size, so it
        // leaves a gap above and below each card.
        Surface(
            modifier = Modifier
                .padding(
                    start = 10.dp,
                    top = 0.dp,
                    end = 0.dp,
                    bottom = 0.dp
                )
                .weight(1f)
                .padding(vertical = 6.dp)
                .shaped(MaterialTheme.shapes.large),
        ) {
            // fillMaxSize makes the whole card surface the touch target; with enabled false, taps
            // are ignored but the content is still drawn the same way.
            Row(
                modifier = Modifier
                    .fillMaxSize()
                    .clickable(
                        enabled = enabled,
                        onClick = onPlanClick
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                // The 60dp thumbnail has no end padding because the column after it adds its own
                // 18dp start padding. The request is remembered per URL by rememberImageRequest.
                AsyncImage(
                    modifier = Modifier
                        .padding(
                            start = 16.dp,
                            top = 16.dp,
                            end = 0.dp,
                            bottom = 16.dp
                        )
                        .size(60.dp)
                        .clip(walkExtraShapes().thumbnail),
                    model = rememberImageRequest(data.plan.imageUrl),
                    contentDescription = null,
                    alignment = Alignment.CenterEnd,
                )
                // weight(1f) lets the text column take the space left between the thumbnail and
                // the trailing icon, so a long title is ellipsized rather than pushing the icon
                // out.
                Column(
                    modifier = Modifier
                        .padding(start = 18.dp)
                        .fillMaxHeight()
                        .weight(1f),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = data.plan.title,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = walkExtraTypography().title,
                    )
                    // A nonzero completed count switches the layout to a progress bar plus an "x
                    // of y" line. Zero shows the level label and the total workout count instead.
                    if (data.completed != 0) {
                        // The fraction is recomputed only when completed or workoutsCount changes;
                        // for example, 3 completed of 12 gives 3f / 12f = 0.25, so a quarter of
                        // the bar is filled.
                        val progress = remember(data.completed, data.plan.workoutsCount) {
                            data.completed.toFloat() / data.plan.workoutsCount.toFloat()
                        }
                        // The bar spans 85% of the column width and rounds both ends of the track
                        // and the fill.
                        LinearProgressIndicator(
                            progress = progress,
                            modifier = Modifier
                                .padding(top = 12.dp)
                                .height(5.dp)
                                .fillMaxWidth(fraction = 0.85f),
                            backgroundColor = walkExtraColors().progressBackground,
                            strokeCap = StrokeCap.Round,
                        )
                    } else {
                        // The level number is formatted into the string resource, so the wording
                        // comes from resources and the number from the data.
                        Text(
                            text = stringResource(
                                id = R.string.workout_program_level_number,
                                data.levelNumber
                            ),
                            modifier = Modifier
                                .padding(top = 4.dp)
                                .fillMaxWidth(),
                            color = walkExtraColors().textSecondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = walkExtraTypography().label,
                        )
                    }
                    AppContentAlpha {
                        // The text's top padding follows the branch above: 6dp below the progress
                        // bar, 2dp below the level label.
                        Text(
                            text = if (data.completed != 0) {
                                stringResource(
                                    id = R.string.challenge_preview_workouts_progress,
                                    data.completed,
                                    data.plan.workoutsCount
                                )
                            } else {
                                // count picks the plural form and the same value is passed again
                                // as the format argument, so 1 and 5 workouts each get the correct
                                // grammar and the number.
                                pluralStringResource(
                                    id = R.plurals.workout_program_workouts,
                                    count = data.plan.workoutsCount,
                                    data.plan.workoutsCount
                                )
                            },
                            modifier = Modifier.padding(top = if (data.completed != 0) 6.dp else 2.dp),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = walkExtraTypography().caption,
                        )
                    }
                }
                // Unspecified tint keeps the drawable's own colors instead of recoloring it with
                // the content color. Freemium plans show the premium icon instead of the chevron.
                Icon(
                    painter = painterResource(
                        id = if (data.isFreemium) {
                            R.drawable.ic_premium_24
                        } else {
                            R.drawable.ic_chevron_right_24
                        }
                    ),
                    contentDescription = null,
                    modifier = Modifier.padding(16.dp),
                    tint = Color.Unspecified,
                )
            }
        }
    }
}

// The extra theme locals hold the base types; the app's theme must provide its own Walk* implementations.
@Composable
@ReadOnlyComposable
private fun walkExtraShapes(): WalkExtraShapes {
    MaterialTheme.shapes
    // as? yields null when the local holds an implementation that is not a WalkExtraShapes, which
    // the elvis then turns into the exception.
    return LocalExtraShapes.current as? WalkExtraShapes
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}

/**
 * Reads the extra typography local and returns it as WalkExtraTypography, throwing
 * IllegalStateException when the provided instance is of another type; being read-only, it only
 * reads composition locals.
 */
@Composable
@ReadOnlyComposable
private fun walkExtraTypography(): WalkExtraTypography {
    MaterialTheme.typography
    return LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}

/**
 * Returns the extra color local as WalkExtraColors, supplying progressBackground and textSecondary
 * above, or throws IllegalStateException when the theme provides another color type.
 */
@Composable
@ReadOnlyComposable
private fun walkExtraColors(): WalkExtraColors {
    MaterialTheme.colors
    return LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
}
