/*
 * Widens the minute count to Long, wraps it in Minutes and prints the wrapped value as text.
 */
package tech.torravel.walkfit.features.home.ui.components

import tech.torravel.fitapps_core.data.units.time.Minutes

internal val MinutesValueText: (minutes: Int) -> String = { min ->
    Minutes(min.toLong()).value.toString()
}
