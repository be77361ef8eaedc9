/*
 * A fixed 30-second intro length, held as a kotlin.time Duration.
 */
package tech.torravel.walkfit.features.workout.tracker.controller

import kotlin.time.Duration.Companion.seconds

val INTRO_DURATION = 30.seconds
