/*
 * Converts a weight held in kilograms to the number shown for the chosen unit system, using the
 * shared unit classes. Imperial goes through Kilograms.toPounds, and metric returns the input
 * unchanged.
 */
package tech.torravel.walkfit.core.property

import kotlin.NoWhenBranchMatchedException

import tech.torravel.fitapps_core.data.units.weight.Kilograms
import tech.torravel.fitapps_core.data.units.weight.Pounds
import tech.torravel.walkfit.common.models.tools.Units

data object WeightProperty : PropertyType {
    fun convertWeight(kg: Double, units: Units) : Double {
        val kilograms = Kilograms(kg)
        val converted = when (units) {
            Units.IMPERIAL -> kilograms.toPounds()
            Units.METRIC -> kilograms
        }
        // Unwraps whichever unit class came back into its bare value.
        return when(val weight = converted) {
            is Kilograms -> weight.value
            is Pounds -> weight.value
            else -> throw NoWhenBranchMatchedException()
        }
    }

    enum class WeightUnit {
        Kilogram, Pound;
    }
}
