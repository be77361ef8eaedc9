/*
 * Holds a program header's title, three paddings and modifier so that invoke can draw Header again
 * with them.
 */
package tech.torravel.walkfit.features.workout_plan.ui.program.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class HeaderContentLambda(
    val title: String,
    val startPadding: Float,
    val topPadding: Float,
    val bottomPadding: Float,
    val modifier: Modifier,
) {
    @Composable
    operator fun invoke() {
        // Only the top and bottom paddings are turned into dp here; startPadding is passed on as a
        // plain Float.
        Header(title, startPadding, topPadding.dp, bottomPadding.dp, modifier)
    }
}
