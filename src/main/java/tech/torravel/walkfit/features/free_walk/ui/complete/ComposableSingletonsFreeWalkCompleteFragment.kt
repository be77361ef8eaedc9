/*
 * Holds the completion screen's title and top bar as single lambda instances, with the top bar
 * wrapping the title.
 */
package tech.torravel.walkfit.features.free_walk.ui.complete

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

object ComposableSingletonsFreeWalkCompleteFragment {
    val title: @Composable RowScope.() -> Unit = { FreeWalkCompleteTitle() }

    val topBar: @Composable () -> Unit = { FreeWalkCompleteTopBar(title) }
}
