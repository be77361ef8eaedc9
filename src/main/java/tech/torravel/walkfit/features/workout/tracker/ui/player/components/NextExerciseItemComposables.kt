/*
 * Gathers the internal top-level composable lambdas for the next-exercise item behind one public
 * object; each property is assigned once, so every read returns the same lambda instance it wraps.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.compose.runtime.Composable
import tech.torravel.walkfit.features.workout.tracker.models.ExerciseData

object NextExerciseItemComposables {

    val exerciseThumbnailLambda: @Composable (ExerciseData?) -> Unit = exerciseThumbnailContent

    val nextLabelLambda: @Composable () -> Unit = nextLabelContent

    val exerciseDetailsLambda: @Composable (ExerciseData?) -> Unit = exerciseDetailsContent

    val paceLambda: @Composable () -> Unit = paceContent

    val placeholderItemLambda: @Composable () -> Unit = placeholderItemContent

    val sampleItemLambda: @Composable () -> Unit = sampleItemContent
}
