/*
 * Marker type for one-off workouts screen effects; it declares no members.
 */
package tech.torravel.walkfit.features.workout.plans.ui.workouts.model

import androidx.compose.runtime.Stable

import tech.torravel.fitapps_arch.mvi.MviEffect

@Stable
interface WorkoutsEffect : MviEffect
