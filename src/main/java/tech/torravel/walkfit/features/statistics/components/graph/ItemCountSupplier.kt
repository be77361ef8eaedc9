/*
 * Returns the size of the list it holds each time it is invoked.
 */
package tech.torravel.walkfit.features.statistics.components.graph

import kotlinx.collections.immutable.PersistentList

class ItemCountSupplier(
    val items: PersistentList<*>,
    val kind: Int
) : () -> Int {
    override fun invoke(): Int = items.size
}
