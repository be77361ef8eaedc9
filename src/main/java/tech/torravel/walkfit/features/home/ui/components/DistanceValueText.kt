/*
 * Builds a formatter that treats each value as a number of meters. It formats the value with
 * DistanceProperty in the unit system captured from the given progress item, passing the "#"
 * pattern and the true flag as they stand.
 */
package tech.torravel.walkfit.features.home.ui.components

import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.core.property.DistanceProperty
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem

@Suppress("NAME_SHADOWING")
internal fun DistanceValueText(
    progress: HomeScreenItem.DailyGoalProgress,
) = { value: Int ->
    DistanceProperty(Meter(value)).format(
        progress.unitSystem,
        "#",
        true,
    )
}
