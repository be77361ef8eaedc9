/*
 * Wraps goalTypes as a no-argument function that returns its size, one per goal type.
 */
package tech.torravel.walkfit.ui.free_walk.config

import kotlinx.collections.immutable.PersistentList
import tech.torravel.walkfit.models.history.activities.enums.GoalType

internal class GoalTypesCount(
    private val goalTypes: PersistentList<GoalType>,
) : () -> Int {
    override fun invoke(): Int = goalTypes.size
}
