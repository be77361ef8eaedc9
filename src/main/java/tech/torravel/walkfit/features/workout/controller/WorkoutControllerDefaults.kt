/*
 * Defines a shared thirty-second timeout that only code in this module can use.
 */
package tech.torravel.walkfit.features.workout.controller

import kotlin.time.Duration.Companion.seconds

internal val defaultTimeout = 30.seconds
