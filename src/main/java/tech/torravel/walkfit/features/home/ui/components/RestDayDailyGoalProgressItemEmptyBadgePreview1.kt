/*
 * Restarts the rest-day daily-goal progress preview with an empty badge. invoke opens a restart
 * group. It skips to the group end when the flags are zero and the composer can skip. Otherwise it
 * draws ThemedSurface with lambda-7 from the shared singleton holder. Ending the group registers a
 * new instance with the updated flags, so recomposition reruns this preview.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tech.torravel.walkfit.features.home.ui.components

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import tech.torravel.walkfit.components_compose.ThemedSurface

// Restart lambda that re-runs the preview when its scope recomposes
internal class RestDayDailyGoalProgressItemEmptyBadgePreview1(
    private val `$$changed`: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        val changedFlags = updateChangedFlags(`$$changed` or 1)
        val restartComposer = composer.startRestartGroup(610924365)
        // Either a non-zero flag or a composer that cannot skip sends control to the ThemedSurface
        // call instead.
        if (changedFlags == 0 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            ThemedSurface(
                modifier = null,
                darkTheme = null,
                overlay = 0.0f,
                content = `ComposableSingletons$DailyGoalProgressItemKt`.`lambda-7`,
                composer = restartComposer,
                changed = 3072,
                default = 7
            )
        }
        // Nothing is registered when endRestartGroup returns null.
        restartComposer.endRestartGroup()?.updateScope(RestDayDailyGoalProgressItemEmptyBadgePreview1(changedFlags))
        return
    }
}
