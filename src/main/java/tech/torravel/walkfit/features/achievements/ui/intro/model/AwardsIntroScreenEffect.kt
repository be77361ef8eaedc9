/*
 * One-shot commands from the awards intro view model: open the awards screen or close the dialog.
 */
package tech.torravel.walkfit.features.achievements.ui.intro.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEffect

@Immutable
sealed interface AwardsIntroScreenEffect : MviEffect {
    data object ShowAwardsScreen : AwardsIntroScreenEffect
    data object CloseDialog : AwardsIntroScreenEffect
}
