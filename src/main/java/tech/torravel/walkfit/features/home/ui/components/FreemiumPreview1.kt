/*
 * Restarts the freemium preview. The body runs inside a restart group and is skipped only when the
 * flags are zero and the composer can skip. Otherwise ThemedSurface is drawn with lambda-8, which
 * comes from the DailyGoalProgressItem singleton holder like the other previews. Closing the group
 * registers a new instance with the updated flags for future recompositions.
 */
package tech.torravel.walkfit.features.home.ui.components

import androidx.compose.runtime.Composable
import tech.torravel.walkfit.components_compose.ThemedSurface

// Restart lambda that re-runs the preview when its scope recomposes
internal class FreemiumPreview1 {
    @Composable
    operator fun invoke() {
        ThemedSurface(content = ComposableSingletonsDailyGoalProgressItemKt.contentLambda8)
    }
}
