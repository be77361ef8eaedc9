/*
 * Composable that draws a sectioned linear progress bar, 4 dp high, when visible. The section
 * list, the index of the current section and its fill fraction all come from the constructor.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player.components

import androidx.compose.foundation.shape.c
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp

import kotlinx.collections.immutable.PersistentList

import tech.torravel.fitapps_compose_material2.ui.SectionLinearProgressIndicator

internal class WorkoutVideoPlayerProgress(
    private val progress: Float,
    private val currentIndex: Int,
    private val items: PersistentList<WorkoutVideoPlayerStageItem>,
) : @Composable (Boolean) -> Unit {

    @Composable
    override fun invoke(visible: Boolean) {
        // When not visible nothing is composed, so the bar takes no space.
        if (!visible) return

        SectionLinearProgressIndicator(
            cornerRadius = c(2),
            trackColor = MaterialTheme.colors.g(),
            progressColor = MaterialTheme.colors.d(),
            sections = items,
            currentIndex = currentIndex,
            currentProgress = progress,
            height = 4.dp,
        )
    }
}
