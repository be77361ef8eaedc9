/*
 * Turns a stored split row into the HistorySplit model and parses the units key string back into
 * Units.
 */
package tech.torravel.walkfit.data.history.activities.mappers

import tech.torravel.fitapps_core.data.units.time.Millis
import tech.torravel.walkfit.core.model.Units
import tech.torravel.walkfit.data.history.activities.db.split.HistorySplitEntity
import tech.torravel.walkfit.models.history.activities.HistorySplit

internal fun HistorySplitEntity.toHistorySplit(): HistorySplit {
    // Only the time field changes name, and it is read from timeMillis.
    return HistorySplit (
        activityId = activityId,
        distance = distance,
        units = Units.fromKey(units),
        calories = calories,
        steps = steps,
        time = Millis(timeMillis)
    )
}
