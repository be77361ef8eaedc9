/*
 * Puts the given title content into the app's secondary top app bar.
 */
package tech.torravel.walkfit.features.free_walk.ui.complete

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

import tech.torravel.walkfit.components_compose.SecondaryTopAppBar

@Composable
internal fun FreeWalkCompleteTopBar(title: @Composable RowScope.() -> Unit) {
    SecondaryTopAppBar { title() }
}
