/*
 * Renders a caption above a segmented linear progress bar for the workout tracker. The caller
 * supplies the section weights, the overall progress, the highlighted section index and a click
 * callback, and these are passed unchanged to SectionLinearProgressIndicator. The bar's background
 * color comes from the theme's extra colors, so the surrounding theme must provide WalkExtraColors
 * or composition stops with an error.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker.components

import androidx.compose.animation.core.spring
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.walkfit.weightloss.steptracker.pedometer.R
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import tech.torravel.fitapps_compose_core.extensions.clickableNoIndication
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.ui.SectionLinearProgressIndicator
import tech.torravel.walkfit.components_compose.ThemedSurface
import tech.torravel.walkfit.components_compose.theme.AppContentAlphaMedium
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors

/**
 * The whole bar is the tap target for onProgressClick. The caption is not clickable.
 */
@Composable
fun WorkoutProgress(
    weights: PersistentList<Float>,
    progress: Float,
    activeIndex: Int,
    onProgressClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // The caption is drawn at the medium content alpha, so it reads as secondary to the bar
        // beneath it.
        AppContentAlphaMedium {
            Text(
                text = stringResource(id = R.string.workout_progress),
                style = MaterialTheme.typography.body2
            )
        }

        // The theme must provide WalkExtraColors as its extra colors
        val extraColors = LocalExtraColors.current as? WalkExtraColors
            ?: error("No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")

        // Progress changes animate with a default spring. Sections are separated by 4dp gaps and
        // have 4dp rounded corners. The bar sits 8dp below the caption and is 6dp high.
        SectionLinearProgressIndicator(
            progress = progress,
            weights = weights,
            gapSize = 4.dp,
            selectedIndex = activeIndex,
            color = MaterialTheme.colors.primary,
            backgroundColor = extraColors.background,
            animationSpec = spring(),
            shape = CornerSize(4.dp),
            modifier = Modifier
                .padding(top = 8.dp)
                .height(6.dp)
                .fillMaxWidth()
                .clickableNoIndication(block = onProgressClick)
        )
    }
}

@Suppress("UNUSED")
@Preview
@Composable
private fun WorkoutProgressPreview() {
    ThemedSurface {
        // This preview shows five equal sections with progress 0.6 and the section at index 3
        // highlighted.
        WorkoutProgress(
            weights = persistentListOf(1f, 1f, 1f, 1f, 1f),
            progress = 0.6f,
            activeIndex = 3,
            onProgressClick = {},
        )
    }
}
