package tech.torravel.walkfit.components_compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.PersistentList

/**
 * The rows of a workout's exercise details: one row of [content] for each item, keyed by
 * [mapper]. With [verticalScroll] false the list does not scroll by touch.
 */
@Composable
fun <T> WorkoutExerciseActivityDetailsList(
    items: PersistentList<T>,
    mapper: (T) -> Any,
    verticalScroll: Boolean,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    content: @Composable WorkoutInfoListItemsScope.(T) -> Unit,
) {
    LazyColumn(
        modifier = modifier,
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(16.dp),
        userScrollEnabled = verticalScroll
    ) {
        items(items = items, key = mapper) { item ->
            content(WorkoutInfoListItemsScopeImpl, item)
        }
    }
}
