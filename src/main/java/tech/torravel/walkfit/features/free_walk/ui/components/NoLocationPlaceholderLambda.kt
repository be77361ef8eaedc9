/*
 * Invokes NoLocationPlaceholder with a click handler that does nothing.
 */
package tech.torravel.walkfit.features.free_walk.ui.components

import androidx.compose.runtime.Composable

internal class NoLocationPlaceholderLambda : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        NoLocationPlaceholder(
            onClick = {}
        )
    }
}
