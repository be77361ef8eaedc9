/*
 * Implements a one-argument function object over one MutableState, where caseIndex chosen at
 * construction picks the update that invoke makes. Most cases cast p1 and store it or a value
 * derived from it. Others store a fixed true, call a function held in the state with p1, or
 * configure back-stack popping through a NavController held in the state. A p1 of the wrong type
 * throws ClassCastException.
 */
package tech.torravel.fitapps_compose_core.utils

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInRoot
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

import coil.compose.AsyncImagePainter

import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.data.workout.repository.MultiActionLambda
import tech.torravel.walkfit.features.reminder.dialogs.TimePeriod
import tech.torravel.walkfit.features.statistics.models.enums.PeriodRange

/**
 * Single-argument callback shared by several composables; [caseIndex] selects
 * which update of [state] it performs.
 */
class StateSetterLambda(
    val state: MutableState<Any?>,
    val caseIndex: Int
) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // Stores the lifecycle state the event leads to: ON_RESUME gives RESUMED and
                // ON_PAUSE gives STARTED.
                state.value = (p1 as Lifecycle.Event).targetState
            }
            1 -> {
                state.value = p1 as String
            }
            2 -> {
                state.value = p1 as Boolean
            }
            // Pops up to the current destination's route, with MultiActionLambda case 19
            // configuring the popUpTo options. Nothing is set when there is no current destination
            // or it has no route.
            3 -> {
                (state.value as NavController).currentDestination?.route?.let { route ->
                    (p1 as NavOptionsBuilder).popUpTo(route) { MultiActionLambda(19).invoke(this) }
                }
            }
            // Same as case 3, except MultiActionLambda case 20 configures the popUpTo options.
            4 -> {
                (state.value as NavController).currentDestination?.route?.let { route ->
                    (p1 as NavOptionsBuilder).popUpTo(route) { MultiActionLambda(20).invoke(this) }
                }
            }
            5 -> {
                // Stores the top-left corner of the layout in root coordinates.
                state.value = (p1 as LayoutCoordinates).positionInRoot()
            }
            6 -> {
                // Empty and Loading leave the state untouched. Once loading finishes, whether it
                // succeeds or fails, the flag becomes true; no branch here resets it.
                when (p1 as AsyncImagePainter.State) {
                    AsyncImagePainter.State.Empty, is AsyncImagePainter.State.Loading -> {
                    }
                    is AsyncImagePainter.State.Error, is AsyncImagePainter.State.Success -> {
                        state.value = true
                    }
                }
            }
            7 -> {
                (state.value as (TimePeriod) -> Unit).invoke(p1 as TimePeriod)
            }
            8 -> {
                state.value = p1 as PeriodRange
            }
            9 -> {
                state.value = true
            }
            10 -> {
                state.value = p1 as Boolean
            }
            11 -> {
                state.value = p1 as Boolean
            }
            12 -> {
                state.value = p1 as Boolean
            }
            13 -> {
                state.value = p1 as Boolean
            }
            14 -> {
                state.value = p1 as Boolean
            }
            15 -> {
                state.value = p1 as String
            }
            16 -> {
                state.value = p1 as Boolean
            }
            17 -> {
                state.value = true
            }
            18 -> {
                (state.value as (Int) -> Unit).invoke((p1 as Int).toInt())
            }
            19 -> {
                // Only surrounding whitespace is removed: "  5 km " is stored as "5 km".
                state.value = (p1 as String).trim().toString()
            }
            20 -> {
                // When the parent exists but has no parent of its own, Offset.Zero is stored.
                val parentCoordinates = (p1 as LayoutCoordinates).parentLayoutCoordinates
                // Position of the parent inside its own parent, or null when detached
                state.value = parentCoordinates?.let { parent ->
                    parent.parentLayoutCoordinates?.localPositionOf(parent, Offset.Zero) ?: Offset.Zero
                }
            }
            21 -> {
                state.value = p1 as Boolean
            }
            22 -> {
                state.value = p1 as Boolean
            }
            23 -> {
                state.value = p1 as Double
            }
            24 -> {
                state.value = p1 as Double
            }
            25 -> {
                (state.value as (Units) -> Unit).invoke(p1 as Units)
            }
            26 -> {
                (state.value as (Double) -> Unit).invoke((p1 as Double).toDouble())
            }
            27 -> {
                state.value = true
            }
            28 -> {
                (state.value as () -> Unit).invoke()
            }
            else -> {
                // Every caseIndex not listed above, including negative values, stores p1 as an
                // Int.
                state.value = p1 as Int
            }
        }
        return Unit
    }
}
