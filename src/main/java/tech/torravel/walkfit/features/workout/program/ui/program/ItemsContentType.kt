/*
 * Gives the lazy list a content type for each row by index. Every row maps to null, so all rows
 * share one type, and an out-of-range index throws.
 */
package tech.torravel.walkfit.features.workout.program.ui.program

import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.features.workout.program.ui.program.models.ProgramItems

internal class ItemsContentType(
    private val items: PersistentList<ProgramItems>,
) : (Int) -> Any? {
    // Every item uses the default content type.
    private val keySelector: (ProgramItems) -> Any? = { null }

    override fun invoke(index: Int): Any? {
        val item = items[index]
        return keySelector(item)
    }
}
