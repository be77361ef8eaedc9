package tech.torravel.walkfit.features.history.ui.list

import androidx.compose.runtime.Composable

internal object EmptyStateContent {
    @Composable
    operator fun invoke() {
        // EmptyState takes no data from here, so this body depends on nothing.
        EmptyState()
    }
}
