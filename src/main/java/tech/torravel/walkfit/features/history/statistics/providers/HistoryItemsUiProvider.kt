/*
 * Delegates drawing of history activity items to an implementation, passing it a persistent list
 * and the display units.
 */
package tech.torravel.walkfit.features.history.statistics.providers

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.core.model.Units

@Stable
interface HistoryItemsUiProvider {
    /**
     * Composable, so callers must invoke it inside composition.
     */
    @Composable
    fun showItems(
        items: PersistentList<ItemWithMetadata<HistoryActivityItem>>,
        units: Units,
        modifier: Modifier,
    )
}
