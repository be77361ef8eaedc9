/*
 * Renders EmptyWorkoutPlaceholder with its default arguments inside ThemedSurface, so it draws on
 * the themed background when invoke is composed.
 */
package tech.torravel.walkfit.features.history.statistics.ui.statistic

import androidx.compose.runtime.Composable
import tech.torravel.walkfit.components_compose.ThemedSurface

@Suppress("ktlint:standard:no-empty-file")
internal class EmptyWorkoutPlaceholderPreviewLambda {
    @Composable
    fun invoke() {
        ThemedSurface {
            EmptyWorkoutPlaceholder()
        }
    }
}
