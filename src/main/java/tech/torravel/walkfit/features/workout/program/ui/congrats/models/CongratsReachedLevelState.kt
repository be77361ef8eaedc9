/*
 * The congratulations screen holds no changing data, so its whole state is one shared immutable
 * object.
 */
package tech.torravel.walkfit.features.workout.program.ui.congrats.models

import androidx.compose.runtime.Immutable

import tech.torravel.fitapps_arch.mvi.MviState

@Immutable
internal object CongratsReachedLevelState : MviState
