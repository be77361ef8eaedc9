/*
 * Lists the one-shot effects the widgets intro screen can emit: opening the feature tour or
 * closing.
 */
package tech.torravel.walkfit.features.settings.widgets.ui.intro.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEffect

@Immutable
sealed interface WidgetsIntroEffect : MviEffect {
    data object OpenFeatureTour : WidgetsIntroEffect
    data object Close : WidgetsIntroEffect
}
