/*
 * Widens the minute goal to Long, wraps it in Minutes and prints the wrapped value as decimal
 * text.
 */
package tech.torravel.walkfit.features.home.ui.components

import tech.torravel.fitapps_core.data.units.time.Minutes

internal val MinutesGoalText: (minutesGoal: Int) -> String = { minutesGoal ->
    Minutes(minutesGoal.toLong()).value.toString()
}
