/*
 * Immutable snapshot of the tour: flow length, current page index and type, and that page's
 * progress.
 */
package tech.torravel.walkfit.features.settings.widgets.ui.feature_tour.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviState

@Immutable
data class WidgetsFeatureTourState(
    val flowSize: Int,
    val currentPageIndex: Int,
    val currentPageType: WidgetsFeatureTourPageType,
    val currentPageProgress: Float,
) : MviState
