/*
 * Places the three-row, non-scrolling WorkoutExerciseActivityDetailsList preview on a Surface
 * filled with the theme's background color.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

@Composable
internal fun WorkoutInfoListContent4() {
    Surface(color = MaterialTheme.colors.background) {
        WorkoutInfoListContent3()
    }
}
