/*
 * Renders one entry of a workout program list: a level indicator strip beside a shadowed,
 * clickable card holding a thumbnail, the plan name, a progress bar or description line, and a
 * caption. Whether any workouts are completed decides which middle line appears and how the
 * caption is worded. Styling comes from three private composable getters that read the extended
 * theme locals and throw if the wrong or no instance is provided, so this item must be composed
 * inside that theme.
 */
package tech.torravel.walkfit.features.workout_plan.ui.program.components.items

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
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.theme.ProvideMediumContentAlpha
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.utils.rememberImageRequest
import tech.torravel.walkfit.core_compose.extensions.applyShadow
import tech.torravel.walkfit.features.workout_plan.ui.program.components.LevelIndicator
import tech.torravel.walkfit.features.workout_plan.ui.program.models.ProgramItems

/**
 * The click handler fires only while isEnabled is true; when false the card still renders but
 * ignores taps. The caller's modifier is applied to the outer row only.
 */
@Composable
fun PlanDataItem(
    data: ProgramItems.Plan.Data,
    onPlanClick: () -> Unit,
    isEnabled: Boolean,
    modifier: Modifier,
) {
    // IntrinsicSize.Min makes the row as tall as its tallest child's minimum height, which gives
    // fillMaxHeight on the indicator a bounded height to match the card.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
    ) {
        // Receives the item's state and orientation and stretches over the full row height.
        LevelIndicator(
            data.state,
            data.orientation,
            Modifier.fillMaxHeight(),
        )

        // The start padding separates the card from the indicator, and weight(1f, true) makes the
        // card take all remaining width. The vertical padding is applied before the shadow, so the
        // shadow follows the inset card rather than the full row height.
        Surface(
            modifier = Modifier
                .padding(start = 10.dp)
                .weight(1f, true)
                .padding(vertical = 6.dp)
                .applyShadow(MaterialTheme.shapes.medium),
            content = {
                Row(
                    modifier = Modifier
                        .fillMaxSize()
                        .clickable(isEnabled, onClick = onPlanClick),
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // Padding is applied before size, so the 60 dp thumbnail sits inside a 16 dp
                    // margin on its start, top and bottom, and is then clipped to the theme's
                    // thumbnail shape.
                    val imageModifier = Modifier
                        .padding(start = 16.dp)
                        .padding(vertical = 16.dp)
                        .size(60.dp)
                        .clip(walkExtraShapes.thumbnail)
                    // The image request is built from the plan's square preview. ContentScale.Crop
                    // fills the clipped square, and any overflow is cut with the image aligned to
                    // the end.
                    AsyncImage(
                        contentDescription = null,
                        model = data.plan.previewSquare.rememberImageRequest(),
                        modifier = imageModifier,
                        alignment = Alignment.CenterEnd,
                        contentScale = ContentScale.Crop,
                    )

                    Column(
                        modifier = Modifier
                            .padding(start = 18.dp)
                            .fillMaxHeight()
                            .weight(1f, true),
                        verticalArrangement = Arrangement.Center,
                    ) {
                        val plan = data.plan
                        Text(
                            text = plan.name,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = walkExtraTypography.title,
                        )

                        // A plan counts as started whenever at least one workout is completed.
                        // This flag also picks the caption text and its top padding further down.
                        val completedWorkouts = data.completed
                        val isStarted = completedWorkouts != 0
                        if (isStarted) {
                            val progressModifier = Modifier
                                .padding(top = 12.dp)
                                .height(5.dp)
                                .fillMaxWidth(0.85f)
                            // Keyed on both counts, so the ratio is recomputed only when one of
                            // them changes. For example, 3 completed out of 12 workouts gives
                            // 0.25, a quarter-filled bar.
                            val progress = remember(completedWorkouts, plan.workoutCount) {
                                completedWorkouts.toFloat() / plan.workoutCount
                            }
                            LinearProgressIndicator(
                                progress = progress,
                                modifier = progressModifier,
                                backgroundColor = walkExtraColors.progressTrack,
                                strokeCap = StrokeCap.Round,
                            )
                        } else {
                            // Shown only before any workout is completed, in place of the progress
                            // bar. The plan description is formatted into the string resource and
                            // cut to one line with an ellipsis.
                            val textModifier = Modifier
                                .padding(top = 4.dp)
                                .fillMaxWidth()
                            val text = stringResource(2132019328, plan.description)
                            val typography = walkExtraTypography
                            val colors = walkExtraColors
                            Text(
                                text = text,
                                modifier = textModifier,
                                color = colors.textSecondary,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = typography.subtitle,
                            )
                        }

                        // The caption is drawn at medium content alpha. Its top padding is 6 dp
                        // under the progress bar and 2 dp under the description line.
                        ProvideMediumContentAlpha {
                            val textModifier = Modifier.padding(top = if (isStarted) 6.dp else 2.dp)
                            val text = if (isStarted) {
                                // For a started plan, the caption formats the completed count and
                                // the total workout count together, for example 3 and 12.
                                stringResource(2132017544, completedWorkouts, plan.workoutCount)
                            } else {
                                // For an unstarted plan, the total count is passed twice: once to
                                // choose the plural form and once as the format argument.
                                pluralStringResource(2131886106, plan.workoutCount, plan.workoutCount)
                            }
                            Text(
                                text = text,
                                modifier = textModifier,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = walkExtraTypography.caption,
                            )
                        }
                    }

                    // Color.Unspecified keeps the drawable's own colors instead of tinting it with
                    // the content color.
                    Icon(
                        painter = painterResource(2131231757),
                        contentDescription = null,
                        modifier = Modifier.padding(16.dp),
                        tint = Color.Unspecified,
                    )
                }
            }
        )

    }
}

// The app's extended theme values; a missing instance means the theme was not set up.
private val walkExtraShapes: WalkExtraShapes
    @Composable
    get() {
        MaterialTheme.shapes
        // The safe cast fails both when no value is provided and when the provided value is
        // another implementation, and both cases end in error().
        return LocalExtraShapes.current as? WalkExtraShapes
            ?: error("No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    }

/**
 * Same lookup pattern as the shapes getter, applied to the extended typography.
 */
private val walkExtraTypography: WalkExtraTypography
    @Composable
    get() {
        MaterialTheme.typography
        return LocalExtraTypography.current as? WalkExtraTypography
            ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    }

/**
 * Same lookup pattern again, applied to the extended colors used for the progress track and the
 * secondary text.
 */
private val walkExtraColors: WalkExtraColors
    @Composable
    get() {
        MaterialTheme.colors
        return LocalExtraColors.current as? WalkExtraColors
            ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    }
