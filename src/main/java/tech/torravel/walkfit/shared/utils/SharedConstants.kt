/*
 * Holds a shared five-second timeout as a Duration.
 */
package tech.torravel.walkfit.shared.utils

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

object SharedConstants {
    val timeout: Duration = 5.seconds
}
