/*
 * Keeps the duration only while time left is above zero; null time left counts as zero.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.player

private fun previewDurationMillis(durationMillis: Long?, timeLeftMillis: Long?): Long? =
    durationMillis.takeIf { (timeLeftMillis ?: 0L) > 0L }
