/*
 * Defines the tour's one-shot outputs: open the widgets screen or close the tour, each a stateless
 * singleton.
 */
package tech.torravel.walkfit.features.settings.widgets.ui.feature_tour.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEffect

@Immutable
sealed interface WidgetsFeatureTourEffect : MviEffect {

    @Immutable
    data object OpenWidgets : WidgetsFeatureTourEffect

    @Immutable
    data object Close : WidgetsFeatureTourEffect

}
