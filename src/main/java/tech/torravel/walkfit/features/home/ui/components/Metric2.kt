/*
 * Restarts Metric. The constructor captures the text, transition, text builder and modifier, along
 * with the original changed and default flags. On each recomposition of the scope, invoke calls
 * Metric again with exactly those captured values and the composer it receives.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package tech.torravel.walkfit.features.home.ui.components

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

// Restart lambda that re-runs Metric when its scope recomposes
internal class Metric2(
    private val `$$text`: String,
    private val `$$transition`: Transition<Int?>,
    private val `$textBuild`: MetricTextBuild,
    private val `$modifier`: Modifier,
    private val `$$changed`: Int,
    private val `$$default`: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The stored changed flags have their lowest bit set before they pass through
        // updateChangedFlags. The default mask is forwarded unchanged, so Metric handles omitted
        // parameters the same way as on the first call.
        Metric(
            text = `$$text`,
            transition = `$$transition`,
            textBuild = `$textBuild`,
            modifier = `$modifier`,
            composer = composer,
            changed = updateChangedFlags(`$$changed` or 1),
            default = `$$default`
        )
        return
    }
}
