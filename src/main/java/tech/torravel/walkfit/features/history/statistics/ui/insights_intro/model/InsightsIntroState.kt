/*
 * The screen keeps no data, so one stateless object serves as its state.
 */
package tech.torravel.walkfit.features.history.statistics.ui.insights_intro.model

import androidx.compose.runtime.Immutable

import tech.torravel.fitapps_arch.mvi.MviState

@Immutable
object InsightsIntroState : MviState
