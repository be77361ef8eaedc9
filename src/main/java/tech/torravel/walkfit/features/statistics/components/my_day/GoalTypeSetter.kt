/*
 * A function object that writes each chosen GoalType into the held MutableState, replacing the
 * previous value.
 */
package tech.torravel.walkfit.features.statistics.components.my_day

import androidx.compose.runtime.MutableState
import tech.torravel.walkfit.features.statistics.models.enums.GoalType

internal class GoalTypeSetter(
    private val goalTypeState: MutableState<GoalType>
) : (GoalType) -> Unit {

    override fun invoke(type: GoalType) {
        goalTypeState.value = type
    }
}
