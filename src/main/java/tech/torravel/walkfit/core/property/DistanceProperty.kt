/*
 * Formats distances for display in metric or imperial units and picks the unit that goes with the
 * number. formatDistance and distanceUnitFor use the same thresholds, 1000 metres and 5280 feet,
 * so a number and unit from both agree when both get the same forceShortFormat. The Meter-based
 * helpers at the bottom only forward to those two; formatValue always uses forceShortFormat false.
 */
package tech.torravel.walkfit.core.property

import java.math.RoundingMode
import java.text.DecimalFormat
import kotlin.math.floor

import tech.torravel.fitapps_core.data.units.distance.Distance
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.fitapps_core.extention.roundTo
import tech.torravel.walkfit.common.models.tools.Units

data object DistanceProperty : PropertyType {

    enum class DistanceUnit {
        METERS, KILOMETERS, MILES, FEET
    }

    /**
     * Treats the raw double as metres and uses the default pattern, so 1500.0 metric gives 1.5.
     */
    fun formatDistanceValue(distance: Double, units: Units): String {
        return formatDistance(Meter(distance), units)
    }

    fun formatDistance(
        distance: Distance,
        units: Units,
        pattern: String = "#.#",
        forceShortFormat: Boolean = false,
        scale: Int? = null
    ): String {
        return when (units) {
            Units.METRIC -> {
                // Below 1000 m the value is floored to whole metres, so 999.9 gives 999;
                // forceShortFormat skips this branch and always shows kilometres.
                if (!forceShortFormat && distance.toMeters() < 1000) {
                    floor(distance.toMeters().value).toInt().toString()
                } else {
                    (distance.toMeters().value / 1000).run {
                        scale?.let { this.roundTo(it) } ?: this
                    }.run {
                        try {
                            val decimalFormat = DecimalFormat(pattern)
                            decimalFormat.roundingMode = RoundingMode.FLOOR
                            decimalFormat.format(this)
                        } catch (e: Exception) {
                            toString()
                        }
                    }
                }
            }
            Units.IMPERIAL -> {
                // Same scheme in feet and miles: 6000 ft is about 1.136 mi and shows as 1.1, while
                // 4000 ft shows as 4000.
                if (!forceShortFormat && distance.toFeet() < 5280) {
                    floor(distance.toFeet().value).toInt().toString()
                } else {
                    (distance.toFeet().value / 5280).run {
                        scale?.let { this.roundTo(it) } ?: this
                    }.run {
                        try {
                            val decimalFormat = DecimalFormat(pattern)
                            decimalFormat.roundingMode = RoundingMode.FLOOR
                            decimalFormat.format(this)
                        } catch (e: Exception) {
                            toString()
                        }
                    }
                }
            }
        }
    }

    fun distanceUnitFor(distance: Meter, units: Units, forceShortFormat: Boolean): DistanceUnit {
        return when (units) {
            Units.METRIC -> {
                // These thresholds must stay equal to those in formatDistance, or the unit would
                // not match the number.
                if (!forceShortFormat && distance < 1000) {
                    DistanceUnit.METERS
                } else {
                    DistanceUnit.KILOMETERS
                }
            }
            Units.IMPERIAL -> {
                if (!forceShortFormat && distance.toFeet() < 5280) {
                    DistanceUnit.FEET
                } else {
                    DistanceUnit.MILES
                }
            }
        }
    }

    /** The number part of the distance, as [formatDistance]. */
    fun formatValue(distance: Meter, units: Units, pattern: String): String =
        formatDistance(distance, units, pattern)

    /** The unit the distance shows in, as [distanceUnitFor]. */
    fun getUnit(distance: Meter, units: Units, forceShortFormat: Boolean): DistanceUnit =
        distanceUnitFor(distance, units, forceShortFormat)
}
