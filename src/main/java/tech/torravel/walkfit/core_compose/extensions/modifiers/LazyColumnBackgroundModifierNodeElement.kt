/*
 * Declares a private ModifierNodeElement for ItemsBackgroundModifierNode, with the create, update,
 * equals and hashCode members that Compose's element contract needs.
 */
package tech.torravel.walkfit.core_compose.extensions.modifiers

import androidx.compose.ui.node.ModifierNodeElement

private class LazyColumnBackgroundModifierNodeElement: ModifierNodeElement<ItemsBackgroundModifierNode>() {
    override fun create(): ItemsBackgroundModifierNode {
        TODO("Not yet implemented")
    }

    override fun update(node: ItemsBackgroundModifierNode) {
        TODO("Not yet implemented")
    }

    override fun equals(other: Any?): Boolean {
        // An element of any other class is never equal.
        if (other !is LazyColumnBackgroundModifierNodeElement) return false
        TODO("Not yet implemented")
    }

    override fun hashCode(): Int {
        TODO("Not yet implemented")
    }
}
