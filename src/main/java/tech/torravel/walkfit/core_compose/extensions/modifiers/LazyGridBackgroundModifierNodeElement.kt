/*
 * Builds a Compose modifier element that turns each item-range config into draw data for
 * ItemsBackgroundModifierNode, using the grid's visible layout at the moment the element is built.
 * The initializer computes the list once from a snapshot of layoutInfo. create copies that list
 * and the top content padding into a new node. update copies them only when either differs, then
 * asks the node to redraw.
 */
package tech.torravel.walkfit.core_compose.extensions.modifiers

import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.node.ModifierNodeElement
import androidx.compose.ui.node.invalidateDraw
import kotlinx.collections.immutable.PersistentList
import java.util.Objects

/**
 * Equality and hashCode use backgroundConfigs and the grid's top content padding, not the state object, so
 * elements with equal values count as equal.
 */
internal class LazyGridBackgroundModifierNodeElement(
    val lazyGridState: LazyGridState,
    val configs: PersistentList<ItemsBackgroundConfig>
) : ModifierNodeElement<ItemsBackgroundModifierNode>() {

    /**
     * A val filled in the initializer, so it reflects the scroll position at construction; only a
     * new element picks up later layouts. Entries keep the order of configs, and configs that fail
     * the check are dropped.
     */
    val backgroundConfigs = ArrayList<InnerItemsBackgroundConfig>().apply {
        for (config in configs) {
            val visibleItems = lazyGridState.layoutInfo.visibleItemsInfo
            // This counts visible items, not all items in the grid. When the visible items are
            // contiguous, firstVisibleItemIndex plus this minus one is the last visible index.
            val totalItemsCount = visibleItems.size
            // With firstVisibleItemIndex = 10 and 5 visible items, a config passes when firstItemIndex is 0..14 and
            // lastItemIndex >= 10. With no visible items, none pass.
            val viewportTopInset = lazyGridState.firstVisibleItemIndex
            // Only ranges that may overlap the visible items get a background
            val backgroundConfig = if (
                ((config.firstItemIndex in 0..(viewportTopInset + totalItemsCount - 1)) &&
                    (config.lastItemIndex >= viewportTopInset)) &&
                (config.firstItemIndex >= 0 && config.lastItemIndex >= 0) &&
                totalItemsCount != 0
            ) {
                InnerItemsBackgroundConfig(
                    firstItem = visibleItems.firstOrNull {
                        it.index == config.firstItemIndex
                    }?.let {
                        // Only the vertical offset and height are kept; the x offset and width are
                        // dropped.
                        InnerItemsBackgroundConfig.ItemInfo(
                            yOffset = it.offset.y,
                            height = it.size.height
                        )
                    },
                    lastItem = visibleItems.firstOrNull {
                        it.index == config.lastItemIndex
                    }?.let {
                        InnerItemsBackgroundConfig.ItemInfo(
                            yOffset = it.offset.y,
                            height = it.size.height
                        )
                    },
                    config = config
                )
            } else {
                null
            }
            // The else branch yields null, so non-overlapping or negative ranges never reach the
            // node.
            if (backgroundConfig != null) add(backgroundConfig)
        }
    }

    override fun create(): ItemsBackgroundModifierNode = ItemsBackgroundModifierNode().also {
        it.itemOffsets = backgroundConfigs
        it.topInset = lazyGridState.layoutInfo.beforeContentPadding
    }

    /**
     * Equal values leave the node untouched and trigger no redraw.
     */
    override fun update(node: ItemsBackgroundModifierNode) {
        val topInset = lazyGridState.layoutInfo.beforeContentPadding
        if (
            node.itemOffsets != backgroundConfigs ||
            node.topInset != topInset
        ) {
            node.itemOffsets = backgroundConfigs
            node.topInset = topInset
            node.invalidateDraw()
        }
    }

    /**
     * The content padding is read from each state when equals is called, not when the element was
     * built.
     */
    override fun equals(other: Any?): Boolean {
        return (other is LazyGridBackgroundModifierNodeElement) &&
            (this.backgroundConfigs == other.backgroundConfigs) &&
            (this.lazyGridState.layoutInfo.beforeContentPadding == other.lazyGridState.layoutInfo.beforeContentPadding)
    }

    /**
     * Uses the same two values as equals, so equal elements hash alike.
     */
    override fun hashCode(): Int {
        return Objects.hash(
            backgroundConfigs,
            lazyGridState.layoutInfo.beforeContentPadding
        )
    }

}
