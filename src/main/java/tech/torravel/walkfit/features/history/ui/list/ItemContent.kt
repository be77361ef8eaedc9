package tech.torravel.walkfit.features.history.ui.list

import androidx.compose.runtime.Composable

internal object ItemContent {
    @Composable
    operator fun invoke() {
        // HistoryItem gets no data from here, no arguments.
        HistoryItem()
    }
}
