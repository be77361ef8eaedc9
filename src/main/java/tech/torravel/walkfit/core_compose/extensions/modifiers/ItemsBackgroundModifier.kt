/*
 * Exposes itemsBackground, which adds an element to the chain holding the grid state and the list
 * of background groups to paint.
 */
package tech.torravel.walkfit.core_compose.extensions.modifiers

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.Modifier

import kotlinx.collections.immutable.PersistentList

fun Modifier.itemsBackground(
    lazyGridState: LazyGridState,
    configs: PersistentList<ItemsBackgroundConfig>,
): Modifier {
    return then(
        LazyGridBackgroundModifierNodeElement(
            lazyGridState = lazyGridState,
            configs = configs,
        )
    )
}
