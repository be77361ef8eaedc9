/*
 * Draws one exercise row of a workout preview list as a segment of a card. The row's corner shape
 * and vertical padding follow its position in the block, so consecutive rows join into one visual
 * card. Each row shows a leading thumbnail, then the exercise name and its total duration. Fitness
 * exercises get a clickable image as the thumbnail, and walking exercises get a pace icon. Theme
 * extras are cast to the Walk-specific types and throw when the surrounding theme supplies another
 * type. Clicks are handed to the caller's lambdas, and the only state kept is the remembered
 * duration text.
 */
package tech.torravel.walkfit.features.workout.ui.preview.components

import tech.torravel.walkfit.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.unit.dp
import coil.compose.rememberAsyncImagePainter
import tech.torravel.fitapps_compose_core.extensions.clickable
import tech.torravel.fitapps_compose_core.utils.roundedCornerShape
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.common.models.workout.enums.ExerciseType
import tech.torravel.walkfit.common.models.workout.enums.Pace
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core.utils.DurationUtils
import tech.torravel.walkfit.core_compose.extensions.applyShadow
import tech.torravel.walkfit.features.workout.ui.preview.models.WorkoutPreviewListItem
import kotlin.time.Duration

/**
 * The two when-expressions on blockPosition below must stay in step. For example, First gets
 * rounded top corners, 20dp top padding and 8dp bottom padding, so it meets the following Inner
 * row, which is square with 8dp on both sides.
 */
@Composable
fun WorkoutPreviewExerciseListItem(
    item: WorkoutPreviewListItem.Exercise,
    onImageClick: () -> Unit,
    onNameClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Only the outer edges of a block are rounded. FirstAndLast is a one-row block and takes the
    // theme's medium shape. Inner stays rectangular so that adjoining rows show no rounded seam.
    val blockShape = when (item.blockPosition) {
        WorkoutPreviewListItem.Exercise.BlockPosition.Inner ->
            RectangleShape
        WorkoutPreviewListItem.Exercise.BlockPosition.FirstAndLast ->
            MaterialTheme.shapes.medium
        WorkoutPreviewListItem.Exercise.BlockPosition.First ->
            roundedCornerShape(
                top = Dimens.Shapes.cornerLarge,
            )
        WorkoutPreviewListItem.Exercise.BlockPosition.Last ->
            roundedCornerShape(
                bottom = Dimens.Shapes.cornerLarge,
            )
    }
    // blockShape reaches this surface only through applyShadow. The 16dp horizontal padding comes
    // earlier in the chain, so it insets the card from the list edges.
    Surface(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .applyShadow(shape = blockShape),
    ) {
        // Rows get 20dp on the block's outer edges and 8dp toward their neighbours. Two adjacent
        // rows therefore end up 16dp of content apart, while the card's top and bottom have more
        // room.
        val blockPadding = when (item.blockPosition) {
            WorkoutPreviewListItem.Exercise.BlockPosition.Inner ->
                Modifier.padding(vertical = 8.dp)
            WorkoutPreviewListItem.Exercise.BlockPosition.FirstAndLast ->
                Modifier.padding(vertical = 20.dp)
            WorkoutPreviewListItem.Exercise.BlockPosition.First ->
                Modifier.padding(top = 20.dp, bottom = 8.dp)
            WorkoutPreviewListItem.Exercise.BlockPosition.Last ->
                Modifier.padding(top = 8.dp, bottom = 20.dp)
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(blockPadding),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            val exercise = item.exercise
            // Only the thumbnail depends on the exercise type. The text column after this when is
            // shared by both branches.
            when (exercise.type) {
                ExerciseType.FITNESS -> {
                    // The as? cast combined with error() throws IllegalStateException if the theme
                    // provides a different extras implementation. That means this branch only
                    // works under a theme that supplies WalkExtraShapes and WalkExtraColors.
                    val extraShapes = LocalExtraShapes.current as? WalkExtraShapes
                        ?: error("No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                    val extraColors = LocalExtraColors.current as? WalkExtraColors
                        ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                    val previewShape = extraShapes.smallShape
                    // This is a fixed 58dp square inset 8dp from the start of the card. Taps on it
                    // go to onImageClick, not to onNameClick.
                    Surface(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .size(58.dp)
                            .clickable(onClick = onImageClick),
                        shape = previewShape,
                        color = extraColors.basicBG,
                    ) {
                        // LocalInspectionMode is true in IDE previews. In that case a bundled
                        // placeholder drawable is shown instead of loading exercise.preview
                        // asynchronously through Coil.
                        val painter = if (LocalInspectionMode.current) {
                            painterResource(id = R.drawable.img_exercise_placeholder)
                        } else {
                            // Crop is set on both the painter and the Image so the loaded picture
                            // fills the square surface without letterboxing.
                            rememberAsyncImagePainter(
                                model = exercise.preview,
                                contentScale = ContentScale.Crop,
                            )
                        }
                        Image(
                            painter = painter,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop,
                        )
                    }
                }
                ExerciseType.WALKING -> {
                    val extraShapes = LocalExtraShapes.current as? WalkExtraShapes
                        ?: error("No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                    // The walking thumbnail has no click modifier, so onImageClick is never fired
                    // for walking exercises.
                    Surface(
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .size(58.dp)
                            .applyShadow(shape = extraShapes.smallShape),
                    ) {
                        Box(
                            modifier = Modifier.fillMaxSize(),
                            contentAlignment = Alignment.Center
                        ) {
                            // SLOW uses the easy icon, and VERY_FAST or EXTREMELY_FAST use the
                            // fast icon. FAST, MODERATE and UNKNOWN all fall back to the regular
                            // icon.
                            val iconResId = when (exercise.pace) {
                                Pace.FAST,
                                Pace.MODERATE,
                                Pace.UNKNOWN -> R.drawable.ic_workout_player_pace_regular_32
                                Pace.SLOW -> R.drawable.ic_workout_player_pace_easy_32
                                Pace.VERY_FAST,
                                Pace.EXTREMELY_FAST -> R.drawable.ic_workout_player_pace_fast_32
                            }
                            // Color.Unspecified draws the icon in its own drawable colours rather
                            // than tinting it with the current content colour.
                            Icon(
                                painter = painterResource(id = iconResId),
                                contentDescription = null,
                                tint = Color.Unspecified,
                            )
                        }
                    }
                }
            }
            // fillMaxWidth here takes the row width left over after the thumbnail. The 20dp
            // horizontal padding separates the text from the thumbnail and from the card's end
            // edge.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                // The name is clipped to one line with an ellipsis so long names do not change the
                // row height. Only this text triggers onNameClick.
                Text(
                    text = item.exercise.name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clickable(onClick = onNameClick),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = extraTypography.subtitleLarge,
                )
                // The duration line is drawn at medium content alpha so it reads as secondary to
                // the name.
                MediumContentAlphaProvider {
                    // Keyed on both durations, so the string is formatted again only when one of
                    // them changes. For example, a predictedTime of 5 minutes plus an
                    // introDuration of 30 seconds gives a total of 5m30s. A null intro adds
                    // Duration.ZERO, leaving just the predicted time.
                    val duration = remember(key1 = item.exercise.predictedTime, key2 = item.exercise.introDuration) {
                        val totalTime = item.exercise.predictedTime + (item.exercise.introDuration ?: Duration.ZERO)
                        DurationUtils.formatDuration(totalTime, false)
                    }
                    // The typography is read again inside the alpha provider and carries the same
                    // requirement for a WalkExtraTypography theme as above.
                    val durationTypography = LocalExtraTypography.current as? WalkExtraTypography
                        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
                    Text(
                        text = duration,
                        style = durationTypography.bodyMedium,
                    )
                }
            }
        }
    }
}
