package tech.torravel.walkfit.core.property

import kotlin.time.Duration.Companion.minutes

data object TimeProperty : PropertyType {
    fun formatMinutes(minutes: Long): String {
        // Uses Duration text, so 90 gives 1h 30m.
        return minutes.minutes.toString()
    }
}
