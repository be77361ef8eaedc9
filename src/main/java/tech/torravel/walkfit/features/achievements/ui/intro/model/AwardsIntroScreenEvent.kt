/*
 * Inputs the awards intro screen sends to its view model: screen load and two button taps.
 */
package tech.torravel.walkfit.features.achievements.ui.intro.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEvent

@Immutable
sealed interface AwardsIntroScreenEvent : MviEvent {
    data object ScreenLoaded : AwardsIntroScreenEvent
    data object ShowMeMoreClick : AwardsIntroScreenEvent
    data object NotNowClick : AwardsIntroScreenEvent
}
