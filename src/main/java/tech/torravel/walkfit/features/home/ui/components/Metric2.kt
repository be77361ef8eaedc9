/*
 * Restarts Metric. The constructor captures the text, transition, text builder and modifier, along
 * with the original changed and default flags. On each recomposition of the scope, invoke calls
 * Metric again with exactly those captured values and the composer it receives.
 */
package tech.torravel.walkfit.features.home.ui.components

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

// Restart lambda that re-runs Metric when its scope recomposes
internal class Metric2(
    private val `$$text`: String,
    private val `$$transition`: Transition<Pair<Int, Int>>,
    private val `$textBuild`: MetricTextBuild<Int>,
    private val `$modifier`: Modifier,
) {
    @Composable
    operator fun invoke() {
        Metric(
            text = `$$text`,
            transition = `$$transition`,
            build = `$textBuild`,
            modifier = `$modifier`,
        )
    }
}
