/*
 * Lets a composable obtain the workout program navigator by resolving the Hilt entry point from
 * the activity that hosts the current context.
 */
package tech.torravel.walkfit.features.workout.program.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import dagger.hilt.EntryPoints
import tech.torravel.fitapps_core_android.extention.findActivity
import tech.torravel.walkfit.features.workout.program.navigation.WorkoutProgramNavigator

@Composable
internal fun rememberWorkoutProgramNavigator(): WorkoutProgramNavigator {
    val context = LocalContext.current
    val entryPoint = EntryPoints.get(context.findActivity(), ActivityToolsEntryPoint::class.java)
    // Only the first navigator instance is kept across recompositions, but the entry point lookup
    // above still runs on every recomposition.
    return remember { entryPoint.workoutProgramNavigator }
}
