/*
 * One shared state object, because the congrats screen keeps no data.
 */
package tech.torravel.walkfit.features.workout_plan.ui.congrats.models

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviState

@Immutable
object CongratsReachedLevelState : MviState
