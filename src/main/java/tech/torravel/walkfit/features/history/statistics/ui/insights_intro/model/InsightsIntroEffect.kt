/*
 * One-shot commands from the view model, telling the host either to dismiss the intro or to open
 * insights.
 */
package tech.torravel.walkfit.features.history.statistics.ui.insights_intro.model

import androidx.compose.runtime.Immutable

import tech.torravel.fitapps_arch.mvi.MviEffect

@Immutable
sealed interface InsightsIntroEffect : MviEffect {

    data object CloseDialog : InsightsIntroEffect

    data object ShowInsightsScreen : InsightsIntroEffect

}
