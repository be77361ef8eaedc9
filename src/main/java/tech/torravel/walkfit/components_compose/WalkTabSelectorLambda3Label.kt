/*
 * Holds an identity label builder that returns each tab's string unchanged.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.runtime.Composable

@Suppress("ObjectPropertyName")
internal object WalkTabSelectorLambda3Label {

    @JvmField
    val instance: @Composable (String) -> String = { it }
}
