/*
 * Supplies Compose code with a workout program navigator, taken from a Hilt entry point and kept
 * across recompositions.
 */
package tech.torravel.walkfit.features.workout_plan.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import dagger.hilt.EntryPoints
import tech.torravel.fitapps_core_android.extention.toEntryPointContext
import tech.torravel.walkfit.features.workout_plan.navigation.WorkoutProgramNavigator

@Composable
fun rememberWorkoutProgramNavigator(): WorkoutProgramNavigator {
    val entity = EntryPoints.get(
        LocalContext.current.toEntryPointContext(),
        ToolsEntryPoint::class.java
    )
    // Only the first composition's navigator is kept, and later lookups above do not replace it.
    return remember {
        entity.getWorkoutProgramNavigator()
    }
}
