/*
 * Restarts the rest-day daily-goal progress preview with an empty badge. invoke opens a restart
 * group. It skips to the group end when the flags are zero and the composer can skip. Otherwise it
 * draws ThemedSurface with lambda-7 from the shared singleton holder. Ending the group registers a
 * new instance with the updated flags, so recomposition reruns this preview.
 */
package tech.torravel.walkfit.features.home.ui.components

import androidx.compose.runtime.Composable
import tech.torravel.walkfit.components_compose.ThemedSurface

// Restart lambda that re-runs the preview when its scope recomposes
internal class RestDayDailyGoalProgressItemEmptyBadgePreview1 {
    @Composable
    operator fun invoke() {
        ThemedSurface(content = ComposableSingletonsDailyGoalProgressItemKt.contentLambda7)
    }
}
