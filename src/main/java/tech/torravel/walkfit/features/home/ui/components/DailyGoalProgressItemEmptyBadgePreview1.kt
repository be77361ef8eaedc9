/*
 * Restarts a daily-goal progress preview with an empty badge. invoke opens a restart group. If
 * nothing changed and the composer may skip, it skips to the group end. Otherwise it draws
 * ThemedSurface with content lambda-4 from the DailyGoalProgressItem singleton holder. Closing the
 * group hands the scope a new instance with the current flags, so later recompositions come back
 * into invoke.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tech.torravel.walkfit.features.home.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import tech.torravel.walkfit.components_compose.ThemedSurface

// Restart lambda that re-runs the preview when its scope recomposes
internal class DailyGoalProgressItemEmptyBadgePreview1(
    private val `$$changed`: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val changedFlags = updateChangedFlags(`$$changed` or 1)
        val restartComposer = composer.startRestartGroup(1099439353)
        // Both conditions must hold to skip: any non-zero flag, or a composer that cannot skip,
        // redraws the surface.
        if (changedFlags == 0 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            ThemedSurface(
                modifier = null,
                darkTheme = null,
                overlay = 0.0f,
                content = `ComposableSingletons$DailyGoalProgressItemKt`.`lambda-4`,
                composer = restartComposer,
                changed = 3072,
                default = 7
            )
        }
        // The safe call only registers a restart when endRestartGroup returns a scope.
        restartComposer.endRestartGroup()?.updateScope(DailyGoalProgressItemEmptyBadgePreview1(changedFlags))
        return
    }
}
