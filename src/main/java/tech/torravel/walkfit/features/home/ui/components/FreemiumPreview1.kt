/*
 * Restarts the freemium preview. The body runs inside a restart group and is skipped only when the
 * flags are zero and the composer can skip. Otherwise ThemedSurface is drawn with lambda-8, which
 * comes from the DailyGoalProgressItem singleton holder like the other previews. Closing the group
 * registers a new instance with the updated flags for future recompositions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tech.torravel.walkfit.features.home.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import tech.torravel.walkfit.components_compose.ThemedSurface

// Restart lambda that re-runs the preview when its scope recomposes
internal class FreemiumPreview1(
    private val `$$changed`: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val changedFlags = updateChangedFlags(`$$changed` or 1)
        val restartComposer = composer.startRestartGroup(-1383078541)
        if (changedFlags == 0 && restartComposer.skipping) {
            // This branch is reached only when nothing changed and skipping is allowed.
            restartComposer.skipToGroupEnd()
        } else {
            ThemedSurface(
                modifier = null,
                darkTheme = null,
                overlay = 0.0f,
                content = `ComposableSingletons$DailyGoalProgressItemKt`.`lambda-8`,
                composer = restartComposer,
                changed = 3072,
                default = 7
            )
        }
        // The scope is updated only if endRestartGroup returns one.
        restartComposer.endRestartGroup()?.updateScope(FreemiumPreview1(changedFlags))
        return
    }
}
