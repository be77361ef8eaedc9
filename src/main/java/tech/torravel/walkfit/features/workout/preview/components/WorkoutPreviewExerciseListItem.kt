/*
 * Renders one exercise row of a workout preview list as a Compose card segment whose corner shape
 * and vertical padding depend on where the row sits in its block. A leading 58dp tile comes first,
 * chosen by exercise type. Walking exercises show a pace indicator icon. Fitness exercises show a
 * clickable image that is loaded from its URL, or a bundled drawable in inspection mode. A text
 * column follows with the exercise name, which can be clicked, and a formatted duration. Every
 * extra shape, color and typography lookup casts the theme's extras to the Walk variants, so the
 * row must be composed inside a theme that provides them.
 */
package tech.torravel.walkfit.features.workout.preview.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import coil.compose.rememberAsyncImagePainter

import com.walkfit.weightloss.steptracker.pedometer.R

import tech.torravel.fitapps_compose_core.extensions.fitAppsClick
import tech.torravel.fitapps_compose_core.utils.RoundedCornerShape
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_core.data.units.time.Seconds
import tech.torravel.walkfit.common.models.workout.enums.ExerciseType
import tech.torravel.walkfit.common.models.workout.enums.Pace
import tech.torravel.walkfit.components_compose.theme.AppContentAlpha
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.GreyTheme
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core.utils.DurationUtils
import tech.torravel.walkfit.core_compose.extensions.clip
import tech.torravel.walkfit.features.workout.preview.models.WorkoutPreviewListItem

/**
 * Draws a single exercise row. It takes no state of its own: layout comes from item.blockPosition
 * and item.exercise, and the two callbacks report taps on the image tile and on the name text. The
 * caller's modifier comes first, so any size or offset it sets applies outside the 16dp horizontal
 * inset.
 */
@Composable
fun WorkoutPreviewExerciseListItem(
    item: WorkoutPreviewListItem.Exercise,
    onImageClick: () -> Unit,
    onNameClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Padding is applied before clip, so the clipped shape covers only the inset area, and the
    // rounded corners sit 16dp in from each side of the row.
    Surface(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .clip(
                when (item.blockPosition) {
                    // Adjacent rows of one block read as a single card: a lone row rounds all
                    // corners with the theme's medium shape, First rounds only the top, Last only
                    // the bottom, and Inner rows stay square.
                    WorkoutPreviewListItem.Exercise.BlockPosition.FirstAndLast -> MaterialTheme.shapes.medium
                    WorkoutPreviewListItem.Exercise.BlockPosition.First -> RoundedCornerShape(
                        top = Dimens.Shapes.medium
                    )
                    WorkoutPreviewListItem.Exercise.BlockPosition.Inner -> RectangleShape
                    WorkoutPreviewListItem.Exercise.BlockPosition.Last -> RoundedCornerShape(
                        bottom = Dimens.Shapes.medium
                    )
                }
            )
    ) {
        // Vertical padding is 20dp at the outer edges of a block and 8dp where rows meet. For
        // example, a First row (bottom 8dp) followed by an Inner row (top 8dp) leaves 16dp between
        // their contents, and a FirstAndLast row gets 20dp above and below.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(
                    when (item.blockPosition) {
                        WorkoutPreviewListItem.Exercise.BlockPosition.Inner -> {
                            Modifier.padding(vertical = 8.dp)
                        }
                        WorkoutPreviewListItem.Exercise.BlockPosition.FirstAndLast -> {
                            Modifier.padding(vertical = 20.dp)
                        }
                        WorkoutPreviewListItem.Exercise.BlockPosition.First -> {
                            Modifier.padding(top = 20.dp, bottom = 8.dp)
                        }
                        WorkoutPreviewListItem.Exercise.BlockPosition.Last -> {
                            Modifier.padding(top = 8.dp, bottom = 20.dp)
                        }
                    }
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only WALKING and FITNESS draw a leading tile. A null type or any other type draws
            // nothing, so the text column then starts at the row's own edge.
            when (item.exercise.type) {
                ExerciseType.WALKING -> {
                    // Extra theme values come from ExtendedMaterialTheme
                    MaterialTheme.shapes
                    // Throws at composition if the current extra shapes are not WalkExtraShapes;
                    // the preview below wraps the row in GreyTheme for these lookups.
                    val extraShapes = LocalExtraShapes.current as? WalkExtraShapes
                        ?: error("No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                    // The walking tile is 58dp square, inset 8dp from the start and clipped to the
                    // small extra shape. It has no click handler, so onImageClick fires only for
                    // fitness exercises.
                    Surface(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .size(58.dp)
                            .clip(extraShapes.small)
                    ) {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            Icon(
                                painter = painterResource(
                                    id = when (item.exercise.pace) {
                                        Pace.SLOW, Pace.MODERATE, Pace.UNKNOWN -> {
                                            R.drawable.ic_indicator_low_24
                                        }
                                        Pace.FAST -> {
                                            R.drawable.ic_indicator_middle_24
                                        }
                                        Pace.VERY_FAST, Pace.EXTREMELY_FAST -> {
                                            R.drawable.ic_indicator_high_24
                                        }
                                    }
                                ),
                                contentDescription = null, // Decorative element
                                tint = Color.Unspecified
                            )
                        }
                    }
                }
                ExerciseType.FITNESS -> {
                    MaterialTheme.shapes
                    val extraShapes = LocalExtraShapes.current as? WalkExtraShapes
                        ?: error("No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                    MaterialTheme.colors
                    val extraColors = LocalExtraColors.current as? WalkExtraColors
                        ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                    // The fitness tile takes its shape and g1Snow background from Surface
                    // parameters rather than a clip modifier, and tapping anywhere on it calls
                    // onImageClick.
                    Surface(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .size(58.dp)
                            .fitAppsClick(onClick = onImageClick),
                        shape = extraShapes.small,
                        color = extraColors.g1Snow
                    ) {
                        // Inspection mode is on in IDE previews, where no network loading happens,
                        // so a bundled drawable stands in for the remote image.
                        if (LocalInspectionMode.current) {
                            Image(
                                painter = painterResource(id = R.drawable.img_main_screen_getstarted),
                                contentScale = ContentScale.Crop,
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize()
                            )
                        } else {
                            // Coil loads item.exercise.imageUrl. Crop is given both to the painter
                            // request and to the Image, so the loaded picture fills the 58dp
                            // square.
                            Image(
                                painter = rememberAsyncImagePainter(
                                    model = item.exercise.imageUrl,
                                    contentScale = ContentScale.Crop
                                ),
                                contentScale = ContentScale.Crop,
                                contentDescription = null,
                                modifier = Modifier.fillMaxSize()
                            )
                        }
                    }
                }
                null -> {}
                else -> {}
            }
            // The column takes the remaining row width and keeps 20dp on each side, which
            // separates the text from the leading tile.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                horizontalAlignment = Alignment.Start
            ) {
                MaterialTheme.typography
                val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                // The name is limited to one line and ends in an ellipsis when too long. Because
                // the Text fills the column width, a tap anywhere across that width calls
                // onNameClick.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .fitAppsClick(onClick = onNameClick),
                    text = item.exercise.name,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = extraTypography.subtitle
                )

                AppContentAlpha {
                    // The duration is treated as a count of seconds. For example, 90 becomes
                    // Seconds(90), is converted to a Duration and then formatted. remember is
                    // keyed on the raw value, so formatting runs again only when the duration
                    // changes.
                    val durationText = remember(item.exercise.duration) {
                        DurationUtils.formatShortDuration(Seconds(item.exercise.duration).toDuration())
                    }
                    MaterialTheme.typography
                    val durationTypography = LocalExtraTypography.current as? WalkExtraTypography
                        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                    Text(
                        text = durationText,
                        style = durationTypography.caption
                    )
                }
            }
        }
    }
}

/**
 * Previews the row under GreyTheme with no-op callbacks, and the exercise item is supplied as a
 * parameter.
 */
@Preview
@Composable
private fun ExerciseListItemPreview(
    exercise: WorkoutPreviewListItem.Exercise
) {
    GreyTheme {
        WorkoutPreviewExerciseListItem(
            item = exercise,
            onImageClick = {},
            onNameClick = {}
        )
    }
}
