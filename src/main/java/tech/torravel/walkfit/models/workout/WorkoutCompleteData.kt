/*
 * Common shape of workout records whose completion is read through completedAtUTC.
 */
package tech.torravel.walkfit.models.workout

interface WorkoutCompleteData {
    val joinId: Long
    val completedAtUTC: String?
}
