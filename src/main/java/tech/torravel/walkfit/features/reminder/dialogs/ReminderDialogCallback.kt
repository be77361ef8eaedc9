/*
 * Applies one reminder dialog edit to a pair of Compose states, and type selects how the value and
 * both states are read. For time, state1 holds the TimePeriod and state2 the time. For units,
 * state1 holds the measurement as Double? and state2 the current Units. For the name, state1 holds
 * a String listener and state2 the TextFieldValue. Each branch casts without checks, so a value or
 * state of the wrong type throws.
 */
package tech.torravel.walkfit.features.reminder.dialogs

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import java.time.LocalTime
import tech.torravel.walkfit.common.models.tools.Units

/**
 * 0 - time changed
 * 1 - time period changed
 * 2, 3 - height units changed
 * 4 - name text changed
 * other - weight units changed
 */
class ReminderDialogCallback(
    val state1: MutableState<Any?>,
    val state2: MutableState<Any?>,
    val type: Int,
) : (Any?) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (type) {
            // A new time is combined with the stored period if there is one, and is otherwise
            // stored alone.
            0 -> {
                val time = value as LocalTime
                state2.value = state1.value
                    ?.let { it as TimePeriod }
                    ?.plus(time)
                    ?: time
            }

            1 -> {
                val period = value as TimePeriod
                state1.value = period
                val time = state2.value?.let { it as LocalTime }
                // A null time stays null until one is picked.
                state2.value = time?.let { period.plus(it) }
            }

            2 -> {
                val units = value as Units
                // The stored value is converted before the new units are saved: 100.0 switched to
                // IMPERIAL becomes about 39.37, and a null value stays null. The units already in
                // state2 are not compared, so each call converts again.
                state1.value = when (units) {
                    Units.METRIC -> {
                        (state1.value as Double?)?.div(0.393701f)
                    }

                    Units.IMPERIAL -> {
                        (state1.value as Double?)?.times(0.393701f)
                    }
                }
                state2.value = units
            }

            3 -> {
                val units = value as Units
                state1.value = when (units) {
                    Units.METRIC -> {
                        (state1.value as Double?)?.div(0.393701f)
                    }

                    Units.IMPERIAL -> {
                        (state1.value as Double?)?.times(0.393701f)
                    }
                }
                state2.value = units
            }

            4 -> {
                val textFieldValue = value as TextFieldValue
                // Text over 50 characters is dropped and the field keeps its previous value;
                // accepted text is also passed to the listener held in state1.
                if (textFieldValue.text.length <= 50) {
                    state2.value = textFieldValue
                    (state1.value as (String) -> Unit).invoke(
                        (state2.value as TextFieldValue).text
                    )
                }
            }

            5 -> {
                val units = value as Units
                // A value of 200.0 switched to METRIC becomes about 90.72, while IMPERIAL divides
                // by the same factor.
                state1.value = when (units) {
                    Units.METRIC -> {
                        (state1.value as Double?)?.times(0.45359236f)
                    }

                    Units.IMPERIAL -> {
                        (state1.value as Double?)?.div(0.45359236f)
                    }
                }
                state2.value = units
            }

            else -> {
                val units = value as Units
                state1.value = when (units) {
                    Units.METRIC -> {
                        (state1.value as Double?)?.times(0.45359236f)
                    }

                    Units.IMPERIAL -> {
                        (state1.value as Double?)?.div(0.45359236f)
                    }
                }
                state2.value = units
            }
        }
    }

}
