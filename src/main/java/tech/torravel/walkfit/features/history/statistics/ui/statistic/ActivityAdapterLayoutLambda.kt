/*
 * Stores the arguments for one ActivityAdapterLayout call so invoke can render it later from
 * composable code, passing expanded, enabled, onClick, modifier and content through unchanged.
 */
package tech.torravel.walkfit.features.history.statistics.ui.statistic

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Suppress("ktlint:standard:no-empty-file")
internal class ActivityAdapterLayoutLambda(
    private val expanded: Boolean,
    private val enabled: Boolean,
    private val onClick: () -> Unit,
    private val modifier: Modifier,
    private val content: @Composable () -> Unit,
) {
    @Composable
    fun invoke() {
        ActivityAdapterLayout(
            expanded = expanded,
            enabled = enabled,
            onClick = onClick,
            modifier = modifier,
            content = content,
        )
    }
}
