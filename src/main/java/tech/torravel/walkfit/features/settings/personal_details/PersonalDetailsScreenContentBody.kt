/*
 * Returns a composable lambda that draws the personal-details body inside a full-size box padded
 * by the safe drawing insets rather than by the padding it is handed. It draws nothing while the
 * state is Initial, and a lazy column of rows when the state is Data; each row is drawn by
 * itemContent, which also receives the whole list and the event callback.
 */
package tech.torravel.walkfit.features.settings.personal_details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import tech.torravel.walkfit.features.settings.personal_details.model.PersonalDetailsEvent
import tech.torravel.walkfit.features.settings.personal_details.model.PersonalDetailsState

internal fun personalDetailsScreenContentBody(
    state: PersonalDetailsState,
    onEvent: (PersonalDetailsEvent) -> Unit,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    Box(
        modifier = Modifier
            .safeDrawingPadding()
            .fillMaxSize()
    ) {
        // This return leaves only the Box content lambda, so the box stays empty; any state that
        // is neither Initial nor Data also leaves it empty, because the next check fails.
        if (state == PersonalDetailsState.Initial) return@Box
        if (state is PersonalDetailsState.Data) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(1.dp),
            ) {
                // LazyColumn keys must be unique, and the key here is the row type's ordinal, so
                // each type must appear at most once. Content type is the row's runtime class, so
                // only rows of the same class reuse each other's composition.
                items(
                    items = state.items,
                    key = { it.type.ordinal },
                    contentType = { it::class.java },
                    itemContent = itemContent(state.items, onEvent)
                )
            }
        }
    }
}
