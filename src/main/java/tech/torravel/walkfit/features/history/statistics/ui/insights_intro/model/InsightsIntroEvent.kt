/*
 * Inputs to the intro view model: the screen appearing, plus the two button choices that dismiss
 * the intro or continue to insights.
 */
package tech.torravel.walkfit.features.history.statistics.ui.insights_intro.model

import androidx.compose.runtime.Immutable

import tech.torravel.fitapps_arch.mvi.MviEvent

@Immutable
sealed interface InsightsIntroEvent : MviEvent {

    @Immutable
    data object ScreenLoaded : InsightsIntroEvent

    @Immutable
    data object NotNowClick : InsightsIntroEvent

    @Immutable
    data object ShowMeMoreClick : InsightsIntroEvent
}
