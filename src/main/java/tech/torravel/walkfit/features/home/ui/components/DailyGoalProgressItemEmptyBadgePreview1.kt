/*
 * Restarts a daily-goal progress preview with an empty badge. invoke opens a restart group. If
 * nothing changed and the composer may skip, it skips to the group end. Otherwise it draws
 * ThemedSurface with content lambda-4 from the DailyGoalProgressItem singleton holder. Closing the
 * group hands the scope a new instance with the current flags, so later recompositions come back
 * into invoke.
 */
package tech.torravel.walkfit.features.home.ui.components

import androidx.compose.runtime.Composable
import tech.torravel.walkfit.components_compose.ThemedSurface

// Restart lambda that re-runs the preview when its scope recomposes
internal class DailyGoalProgressItemEmptyBadgePreview1 {
    @Composable
    operator fun invoke() {
        ThemedSurface(content = ComposableSingletonsDailyGoalProgressItemKt.contentLambda4)
    }
}
