/*
 * Turns a list index into the key of the item at that position, delegating to
 * ProgramItemKeySelector.
 */
package tech.torravel.walkfit.features.workout.program.ui.program

import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.features.workout.program.ui.program.models.ProgramItems

class ItemsDefaultKey(
    private val list: PersistentList<ProgramItems>,
) : (Int) -> Any? {

    private val keySelector = ProgramItemKeySelector

    override fun invoke(index: Int): Any {
        // An index outside the list throws from the list lookup.
        return keySelector.invoke(list[index])
    }
}
