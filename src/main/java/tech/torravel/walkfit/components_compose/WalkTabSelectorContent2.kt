/*
 * Holds one shared composable lambda with no parameters that draws nothing.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable

@Suppress("ObjectPropertyName")
internal object WalkTabSelectorContent2 {

    @JvmField
    val instance: @Composable () -> Unit =
        @Composable {
        }
}
