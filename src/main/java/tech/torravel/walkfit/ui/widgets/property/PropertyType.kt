/*
 * Formats a measured number into display text with an optional unit for each kind of walking
 * statistic. format builds the number through formatValue(value, units), then, if getUnitsRes
 * gives a resource, appends the delimiter and that resource's string. The two-argument formatValue
 * defaults to the one-argument form, which ignores units, so each constant overrides whichever
 * form it needs; convertToImperial defaults to returning the value unchanged. Number and unit
 * choose their thresholds separately, so they must change together.
 */
package tech.torravel.walkfit.ui.widgets.property

import android.content.Context
import androidx.annotation.StringRes
import kotlin.math.floor
import kotlin.math.roundToInt
import kotlin.time.Duration.Companion.milliseconds
import tech.torravel.fitapps_core.extention.roundToDecimals
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.core.property.StepsProperty
import tech.torravel.walkfit.core.utils.DurationUtils

/**
 * titleRes is the heading string; TIME_MIN and TIME share the same one.
 */
@Deprecated("Delete this, please")
enum class PropertyType(
    @StringRes val titleRes: Int,
) {
    CALORIES(R.string.property_view_title_elliptic) {
        // roundToInt sends 12.5 to 13 and 12.4 to 12.
        override fun formatValue(value: Double): String = value.roundToInt().toString()

        override fun getUnitsRes(value: Double, units: Units): Int = R.string.property_calories_short
    },
    DISTANCE(R.string.property_view_title_grid) {
        override fun convertToImperial(value: Double): Double = value * 3.28084F

        // Metric values of 1000 or more are divided into kilometres for roundToDecimals, smaller
        // ones floored to whole metres (800.7 gives 800); imperial converts to feet first, so 2000
        // metres become about 6561.7 feet, over 5280, and are shown in miles.
        override fun formatValue(value: Double, units: Units): String {
            return when (units) {
                Units.METRIC -> if (value >= 1000) {
                    roundToDecimals(1, value / 1000).toString()
                } else floor(value).toInt().toString()

                Units.IMPERIAL -> (value * 3.28084F).let { v ->
                    if (v >= 5280) roundToDecimals(1, v / 5280).toString() else floor(v).toInt().toString()
                }
            }
        }

        // Uses the same cut-offs as formatValue so the label matches the number's scale.
        override fun getUnitsRes(value: Double, units: Units): Int = when (units) {
            Units.METRIC -> if (value >= 1000) R.string.property_kilometers_short else R.string.property_meters_short
            Units.IMPERIAL -> if (value * 3.28084F >= 5280) {
                R.string.property_miles_short
            } else {
                R.string.property_feet_short
            }
        }
    },
    DURATION(R.string.property_view_title_circle) {
        override fun formatValue(value: Double): String =
            DurationUtils.formatDuration(value.milliseconds, false)

        override fun getUnitsRes(value: Double, units: Units): Int? = null
    },
    SPEED(R.string.property_view_title_speed) {
        // Divides by the kilometres in a mile, turning km/h into mph.
        override fun convertToImperial(value: Double): Double = value / 1.609344

        override fun formatValue(value: Double, units: Units): String =
            roundToDecimals(1, convertToImperialIfNeed(value, units)).toString()

        override fun getUnitsRes(value: Double, units: Units): Int = when (units) {
            Units.METRIC -> R.string.property_kilometers_per_hour_short
            Units.IMPERIAL -> R.string.property_miles_per_hour_short
        }
    },
    TIME_MIN(R.string.property_view_title_status) {
        // Truncates, so 4.9 shows as 4.
        override fun formatValue(value: Double): String = value.toInt().toString()

        override fun getUnitsRes(value: Double, units: Units): Int = R.string.property_min_short
    },
    PACE(R.string.property_view_title_radial) {
        override fun convertToImperial(value: Double): Double = value * 1.609344

        override fun format(
            context: Context,
            value: Number,
            units: Units,
            delimiter: String
        ): String {
            // Pace always joins number and unit with a slash, whatever delimiter the caller
            // passes.
            return super.format(context, value, units, "/")
        }

        override fun formatValue(value: Double, units: Units): String {
            var pValue = value

            when (units) {
                // Same factor as convertToImperial, applied directly.
                Units.IMPERIAL -> pValue *= 1.609344
                Units.METRIC -> {}
            }

            return formatValue(pValue)
        }

        override fun formatValue(value: Double): String {
            // Value times 60 gives minutes: 0.125 becomes 7.5, shown as 07 and 30 with two-digit
            // padding; a product under one shows the dash placeholder instead.
            val result = floor(value * 60).toInt()
            return if (result == 0) "- -" else String.format(
                "%02d\u2019%02d\u2019\u2019",
                result,
                ((value * 60 - result) * 60).toInt(),
            )
        }

        // Tests the raw value, so a positive pace under one minute still gets a unit after the
        // placeholder, while zero or negative gets none.
        override fun getUnitsRes(value: Double, units: Units): Int? = if (value > 0) {
            when (units) {
                Units.METRIC -> R.string.property_kilometers_short
                Units.IMPERIAL -> R.string.property_miles_short
            }
        } else null
    },
    STEPS(R.string.property_view_title_linear) {
        override fun formatValue(value: Double): String = StepsProperty.formatSteps(value.toInt())

        override fun getUnitsRes(value: Double, units: Units): Int? = null
    },
    TIME(R.string.property_view_title_status) {
        override fun formatValue(value: Double): String = DurationUtils.formatDuration(
            value.milliseconds,
            false
        )

        override fun getUnitsRes(value: Double, units: Units): Int? = null
    }, ;

    open fun formatValue(value: Double): String = "$value"

    open fun formatValue(value: Double, units: Units): String = formatValue(value)

    open fun convertToImperial(value: Double): Double = value

    fun convertToImperialIfNeed(value: Number, units: Units): Double = when (units) {
        Units.METRIC -> value.toDouble()
        Units.IMPERIAL -> convertToImperial(value.toDouble())
    }

    @StringRes
    abstract fun getUnitsRes(value: Double, units: Units): Int?

    open fun format(context: Context, value: Number, units: Units, delimiter: String = " "): String {
        var result = formatValue(value.toDouble(), units)

        // Units are appended only when getUnitsRes returns a resource; DURATION, STEPS and TIME
        // never do, so they format as the bare number.
        getUnitsRes(value.toDouble(), units)?.let {
            formatUnits(context, value.toDouble(), units)?.let { units ->
                result = result + delimiter + units
            }
        }

        return result
    }

    fun formatUnits(context: Context, value: Double, units: Units): String? =
        getUnitsRes(value, units)?.let(context::getString)
}
