/*
 * Builds a progress formatter that works the same way as DistanceValueText. Each value is taken as
 * meters and formatted through DistanceProperty with the progress item's unit system, the "#"
 * pattern and the true flag.
 */
package tech.torravel.walkfit.features.home.ui.components

import tech.torravel.fitapps_core.data.units.distance.Meter
import tech.torravel.walkfit.core.property.DistanceProperty
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem

@Suppress("NAME_SHADOWING")
internal fun DistanceProgressText(
    progress: HomeScreenItem.DailyGoalProgress,
) = { value: Int ->
    DistanceProperty(Meter(value)).format(
        progress.unitSystem,
        "#",
        true,
    )
}
