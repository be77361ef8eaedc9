/*
 * Draws the single test row from WorkoutInfoListContent10 on a Surface filled with the theme's
 * background color.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

@Composable
internal fun WorkoutInfoListContent2() {
    Surface(
        color = MaterialTheme.colors.background,
        content = WorkoutInfoListContent10.instance,
    )
}
