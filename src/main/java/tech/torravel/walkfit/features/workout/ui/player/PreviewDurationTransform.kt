/*
 * Passes the fallback duration through only while the preview duration is positive; a null or
 * non-positive preview yields null.
 */
package tech.torravel.walkfit.features.workout.ui.player

import kotlin.time.Duration

internal suspend fun previewDurationTransform(
    fallbackDuration: Duration?,
    previewDuration: Duration?
): Duration? {
    return fallbackDuration.takeIf {
        previewDuration != null && previewDuration > Duration.ZERO
    }
}
