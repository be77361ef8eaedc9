package tech.torravel.walkfit.ui.workouts.model

import androidx.compose.runtime.Stable
import tech.torravel.fitapps_arch.mvi.MviEffect

/**
 * Represents UI side effects for the Workouts screen.
 */
@Stable
interface WorkoutsEffect : MviEffect
