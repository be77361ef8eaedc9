package tech.torravel.walkfit.core.property

import kotlin.time.Duration.Companion.minutes

data object TimeProperty : PropertyType {
    fun formatMinutes(minutes: Long): String {
        // The bare number of minutes, e.g. 90 gives 90; callers append their own unit text.
        return minutes.toString()
    }
}
