/*
 * Restarts the plain daily-goal progress preview. The body runs inside a restart group. It is
 * skipped when the flags are zero and the composer allows skipping. Otherwise ThemedSurface is
 * drawn with lambda-3 from the shared singleton holder. Ending the group stores a fresh instance
 * with the updated flags, so the scope can rerun this same preview.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tech.torravel.walkfit.features.home.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import tech.torravel.walkfit.components_compose.ThemedSurface

// Restart lambda that re-runs the preview when its scope recomposes
internal class DailyGoalProgressItemPreview1(
    private val `$$changed`: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val changedFlags = updateChangedFlags(`$$changed` or 1)
        val restartComposer = composer.startRestartGroup(1629553411)
        // Skipping needs both checks; either one failing redraws the surface.
        if (changedFlags == 0 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            ThemedSurface(
                modifier = null,
                darkTheme = null,
                overlay = 0.0f,
                content = `ComposableSingletons$DailyGoalProgressItemKt`.`lambda-3`,
                composer = restartComposer,
                changed = 3072,
                default = 7
            )
        }
        // A new instance is created on each pass, so the flags it carries are always the latest
        // ones computed.
        restartComposer.endRestartGroup()?.updateScope(DailyGoalProgressItemPreview1(changedFlags))
        return
    }
}
