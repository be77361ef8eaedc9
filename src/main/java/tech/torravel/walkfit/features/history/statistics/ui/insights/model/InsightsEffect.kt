/*
 * Effect type for the insights screen model; it declares no subtypes.
 */
package tech.torravel.walkfit.features.history.statistics.ui.insights.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEffect

@Immutable
sealed interface InsightsEffect : MviEffect
