/*
 * Restarts a daily-goal progress preview with a filled badge. A restart group wraps the body. When
 * the computed flags are zero and the composer allows skipping, the body is skipped. Otherwise
 * ThemedSurface is drawn with lambda-5 from the shared singleton holder. At group end a new
 * instance carrying the updated flags is registered for later recompositions.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tech.torravel.walkfit.features.home.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import tech.torravel.walkfit.components_compose.ThemedSurface

// Restart lambda that re-runs the preview when its scope recomposes
internal class DailyGoalProgressItemFillBadgePreview1(
    private val `$$changed`: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val changedFlags = updateChangedFlags(`$$changed` or 1)
        val restartComposer = composer.startRestartGroup(191156935)
        // A non-zero flag, or a composer that cannot skip, forces the surface to be emitted again.
        if (changedFlags == 0 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            ThemedSurface(
                modifier = null,
                darkTheme = null,
                overlay = 0.0f,
                content = `ComposableSingletons$DailyGoalProgressItemKt`.`lambda-5`,
                composer = restartComposer,
                changed = 3072,
                default = 7
            )
        }
        // No restart is registered when endRestartGroup returns null.
        restartComposer.endRestartGroup()?.updateScope(DailyGoalProgressItemFillBadgePreview1(changedFlags))
        return
    }
}
