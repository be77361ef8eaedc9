/*
 * Holds one shared composable lambda in a row scope that takes any value and draws nothing.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Suppress("ObjectPropertyName")
internal object WalkTabSelectorContent1 {

    @JvmField
    val instance: @Composable RowScope.(Any?) -> Unit =
        @Composable { _ ->
        }
}
