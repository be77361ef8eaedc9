/*
 * Turns a pace given per kilometre into a minutes-and-seconds string, multiplying by 1.609344 for
 * imperial so the result is per mile.
 */
package tech.torravel.walkfit.core.property

import kotlin.math.floor

import tech.torravel.walkfit.common.models.tools.Units

data object PaceProperty : PropertyType {
    fun formatPace(pace: Double, units: Units) : String {
        val km = when(units) {
            Units.METRIC -> pace
            Units.IMPERIAL -> pace * 1.609344
        }
        // Whole minutes are floored and seconds truncated: 0.2 metric is 12.0 minutes and gives
        // 12’00’’, while anything under one minute shows - -.
        val paceRoundedDown = floor(km * 60.0).toInt()
        return if(paceRoundedDown == 0) {
            "- -"
        } else {
            String.format(
                "%02d’%02d’’",
                paceRoundedDown,
                ((km * 60.0 - paceRoundedDown) * 60.0).toInt()
            )
        }
    }

    /** As [formatPace]. */
    fun format(pace: Double, units: Units): String = formatPace(pace, units)
}
