/*
 * Restarts the plain daily-goal progress preview. The body runs inside a restart group. It is
 * skipped when the flags are zero and the composer allows skipping. Otherwise ThemedSurface is
 * drawn with lambda-3 from the shared singleton holder. Ending the group stores a fresh instance
 * with the updated flags, so the scope can rerun this same preview.
 */
package tech.torravel.walkfit.features.home.ui.components

import androidx.compose.runtime.Composable
import tech.torravel.walkfit.components_compose.ThemedSurface

// Restart lambda that re-runs the preview when its scope recomposes
internal class DailyGoalProgressItemPreview1 {
    @Composable
    operator fun invoke() {
        ThemedSurface(content = ComposableSingletonsDailyGoalProgressItemKt.contentLambda3)
    }
}
