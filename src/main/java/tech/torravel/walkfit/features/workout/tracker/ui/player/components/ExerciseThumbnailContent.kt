/*
 * Chooses what fills the exercise thumbnail: a pace icon after a failed image load, an award icon
 * when there is no exercise, the remote preview when a preview URL is set, and otherwise a pace
 * icon for the exercise's pace. A load error sets a remembered flag through ImageErrorListener,
 * and the next recomposition takes the first branch.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.walkfit.components_compose.utils.pictureImageRequest
import tech.torravel.walkfit.features.workout.tracker.models.ExerciseData

internal val exerciseThumbnailContent: @Composable (ExerciseData?) -> Unit = { exerciseData ->

    val showPaceIcon = remember(exerciseData) { mutableStateOf(false) }

    when {
        // Checked first so a failed load wins over every other branch; the pace passed here is
        // null, not the exercise's own.
        showPaceIcon.value -> {
            PaceIcon(pace = null)
        }

        exerciseData == null -> {
            Icon(
                painter = painterResource(R.drawable.il_award_34x36),
                contentDescription = null,
                modifier = Modifier
                    .padding(12.dp)
                    .fillMaxSize(),
                tint = Color.Unspecified
            )
        }

        !exerciseData.previewUrl.isNullOrBlank() -> {
            AsyncImage(
                modifier = Modifier.fillMaxSize(),
                model = pictureImageRequest(exerciseData.previewUrl),
                contentDescription = null,
                placeholder = painterResource(R.drawable.ic_indicator_low_24),
                onError = remember(showPaceIcon) { ImageErrorListener(showPaceIcon) }
            )
        }

        else -> {
            PaceIcon(pace = exerciseData.pace)
        }
    }
}
