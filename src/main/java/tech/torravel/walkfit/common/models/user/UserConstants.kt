/*
 * Holds a shared default time goal of 45 minutes, stored as a Duration.
 */
package tech.torravel.walkfit.common.models.user

import kotlin.time.Duration.Companion.minutes

object UserConstants {
    val DEFAULT_TIME_GOAL = 45.minutes
}
