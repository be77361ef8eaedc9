/*
 * Maps a program list item to its key, for use as a lazy list key selector.
 */
package tech.torravel.walkfit.features.workout.program.ui.program

import tech.torravel.walkfit.features.workout.program.ui.program.models.ProgramItems

internal object ProgramItemKeySelector : (ProgramItems) -> Any? {

    override fun invoke(item: ProgramItems): Any {
        return item.key
    }
}
