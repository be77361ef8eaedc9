/*
 * Gives composables the workout navigator by looking up the Hilt entry point on the activity
 * behind the current context.
 */
package tech.torravel.walkfit.features.workout.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import dagger.hilt.EntryPoints
import tech.torravel.fitapps_core_android.extention.findActivity
import tech.torravel.walkfit.features.workout.navigation.WorkoutNavigator

@Composable
fun rememberWorkoutNavigator(): WorkoutNavigator {
    val entryPoint = EntryPoints.get(LocalContext.current.findActivity(), WorkoutEntryPoint::class.java)
    // remember has no keys, so the first navigator is kept, although the entry point is looked up
    // again on every recomposition.
    return remember {
        entryPoint.getWorkoutNavigator()
    }
}
