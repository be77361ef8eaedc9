/*
 * Turns a Meter distance into display text for the chosen Units. DistanceProperty.distanceUnitFor
 * picks the unit, getDistanceUnitStringRes maps it to a string resource, and formatDistance joins
 * the pattern-formatted number with that label. The Meter extensions pass straight through to
 * these two functions.
 */
package tech.torravel.walkfit.core_android.extensions.property

import android.content.Context
import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.core.property.DistanceProperty
import tech.torravel.walkfit.core.property.DistanceProperty.DistanceUnit
import tech.torravel.walkfit.core_android.R

fun DistanceProperty.formatDistance(
    distance: Meter,
    units: Units,
    context: Context,
    pattern: String,
): String {
    // isShort is fixed to false, so this always appends the long unit label.
    val unit = getDistanceUnitStringRes(distance, units, isShort = false)
    val formatted = formatDistance(distance, units, pattern) + " " + context.getString(unit)
    return formatted
}

/**
 * The when is used as a value with no else branch, so a new DistanceUnit entry won't compile until
 * it is mapped here.
 */
fun DistanceProperty.getDistanceUnitStringRes(distance: Meter, units: Units, isShort: Boolean) =
    when (distanceUnitFor(distance, units, isShort)) {
        DistanceUnit.MILES -> R.string.property_unit_mile
        DistanceUnit.FEET -> R.string.property_unit_feet
        DistanceUnit.KILOMETERS -> R.string.property_unit_km
        DistanceUnit.METERS -> R.string.property_unit_meter
    }

// The unit label of a distance, as the distance is formatted (see DistanceProperty.distanceUnitFor).

fun Meter.unitsRes(units: Units, isShort: Boolean) = DistanceProperty.getDistanceUnitStringRes(this, units, isShort)

fun Meter.unitStringRes(units: Units, isShort: Boolean) = unitsRes(units, isShort)

fun Meter.unitsLabelRes(units: Units, isShort: Boolean) = unitsRes(units, isShort)

fun Meter.unitResId(units: Units, isShort: Boolean) = unitsRes(units, isShort)

/** The distance as formatted with [pattern], followed by its long unit name. */
fun Meter.toFormattedString(units: Units, context: Context, pattern: String) =
    DistanceProperty.formatDistance(this, units, context, pattern)
