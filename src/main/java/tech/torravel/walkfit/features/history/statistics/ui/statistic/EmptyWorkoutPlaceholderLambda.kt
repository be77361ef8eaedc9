/*
 * Captures a modifier so that invoke, called from composable code, renders EmptyWorkoutPlaceholder
 * with that modifier.
 */
package tech.torravel.walkfit.features.history.statistics.ui.statistic

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Suppress("ktlint:standard:no-empty-file")
internal class EmptyWorkoutPlaceholderLambda(private val modifier: Modifier) {
    @Composable
    fun invoke() {
        EmptyWorkoutPlaceholder(modifier = modifier)
    }
}
