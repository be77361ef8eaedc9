/*
 * Restarts a daily-goal progress preview with a filled badge. A restart group wraps the body. When
 * the computed flags are zero and the composer allows skipping, the body is skipped. Otherwise
 * ThemedSurface is drawn with lambda-5 from the shared singleton holder. At group end a new
 * instance carrying the updated flags is registered for later recompositions.
 */
package tech.torravel.walkfit.features.home.ui.components

import androidx.compose.runtime.Composable
import tech.torravel.walkfit.components_compose.ThemedSurface

// Restart lambda that re-runs the preview when its scope recomposes
internal class DailyGoalProgressItemFillBadgePreview1 {
    @Composable
    operator fun invoke() {
        ThemedSurface(content = ComposableSingletonsDailyGoalProgressItemKt.contentLambda5)
    }
}
