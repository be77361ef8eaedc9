/*
 * Draws only a horizontal divider 16 dp thick; it takes no inputs, so every call renders the same.
 */
package tech.torravel.walkfit.features.history.ui.list

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.components_compose.HorizontalDivider

internal object DividerContent {
    @Composable
    operator fun invoke() {
        // Wrapped by DividerLambda.
        HorizontalDivider(thickness = 16.dp)
    }
}
