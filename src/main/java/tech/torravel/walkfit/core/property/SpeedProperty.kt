/*
 * Formats a metric speed, dividing by 1.609344 for imperial so the figure is per mile, then rounds
 * it to one place through roundTo.
 */
package tech.torravel.walkfit.core.property

import tech.torravel.fitapps_core.extention.roundTo
import tech.torravel.walkfit.common.models.tools.Units

data object SpeedProperty : PropertyType {
    fun formatSpeed(speed: Double, units: Units) : String {
        val speedByUnit = when(units) {
            Units.METRIC -> speed
            Units.IMPERIAL -> speed / 1.609344
        }
        return speedByUnit.roundTo(1).toString()
    }
}
