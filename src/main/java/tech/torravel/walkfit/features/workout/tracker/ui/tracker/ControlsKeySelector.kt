/*
 * Maps each controls state to its runtime class, so all values of one subtype share a single key.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.tracker

import kotlin.reflect.KClass
import tech.torravel.walkfit.features.workout.tracker.ui.tracker.model.WorkoutTrackerState

internal val controlsKeySelector: (WorkoutTrackerState.Data.Controls) -> KClass<out WorkoutTrackerState.Data.Controls> get() = { it::class }
