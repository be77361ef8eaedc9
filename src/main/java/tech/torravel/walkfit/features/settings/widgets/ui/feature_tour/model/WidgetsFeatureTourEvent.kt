/*
 * Defines the inputs the widgets feature tour accepts: setup, page loads, touch down and up, left
 * and right side taps, progress updates, and the check-widgets, close and back actions.
 */
package tech.torravel.walkfit.features.settings.widgets.ui.feature_tour.model

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviEvent

@Immutable
sealed interface WidgetsFeatureTourEvent : MviEvent {

    @Immutable
    data object SetUp : WidgetsFeatureTourEvent

    /**
     * The index is a plain Int with no bounds check here, so any range rule must be kept by
     * whoever handles this event.
     */
    @Immutable
    data class PageLoaded(val index: Int) : WidgetsFeatureTourEvent

    @Immutable
    data object TouchDown : WidgetsFeatureTourEvent

    @Immutable
    data object TouchUp : WidgetsFeatureTourEvent

    @Immutable
    data object LeftSideClick : WidgetsFeatureTourEvent

    @Immutable
    data object RightSideClick : WidgetsFeatureTourEvent

    /**
     * Pairs a page index with its progress value; neither the index nor the progress range is
     * checked here.
     */
    @Immutable
    data class DataUpdated(
        val index: Int,
        val progress: Float,
    ) : WidgetsFeatureTourEvent

    @Immutable
    data object CheckWidgetsClick : WidgetsFeatureTourEvent

    @Immutable
    data object CloseClick : WidgetsFeatureTourEvent

    @Immutable
    data object BackClick : WidgetsFeatureTourEvent

}
