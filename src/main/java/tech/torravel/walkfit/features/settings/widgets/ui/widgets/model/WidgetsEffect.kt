/*
 * A sealed set of effects whose only member asks to open the widgets feature tour.
 */
package tech.torravel.walkfit.features.settings.widgets.ui.widgets.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEffect

@Immutable
sealed interface WidgetsEffect : MviEffect {
    @Immutable
    data object OpenWidgetsFeatureTour : WidgetsEffect
}
