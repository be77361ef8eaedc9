/*
 * Holds the inputs for one workout value and, when invoked during composition, renders it as
 * either an indoor or an outdoor value. The two public constructors differ in parameter order and
 * detail type and set kind to 0 or 1. invoke switches on kind to call the matching composable.
 */
package tech.torravel.walkfit.features.workout_plan.ui.detail.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import tech.torravel.walkfit.models.history.activities.enums.GoalType

/**
 * Private so kind can only be set through the constructors below, which keep detail a GoalType for
 * kind 0 and a String for kind 1. The casts in invoke rely on this pairing.
 */
class WorkoutItemComposable private constructor(
    val kind: Int,
    val name: String,
    val value: Long,
    val detail: Any,
    val modifier: Modifier,
) {

    // Outdoor item: title, number and text value
    constructor(name: String, value: Long, detail: String, modifier: Modifier) :
        this(1, name, value, detail, modifier)

    // Indoor item: text value, goal type and number
    constructor(name: String, detail: GoalType, value: Long, modifier: Modifier) :
        this(0, name, value, detail, modifier)

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> IndoorWorkoutValue(name, detail as GoalType, value, modifier)
            else -> OutdoorWorkoutValue(name, value, detail as String, modifier)
        }
    }
}
