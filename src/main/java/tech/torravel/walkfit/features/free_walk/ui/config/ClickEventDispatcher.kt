/*
 * Maps an index fixed at construction to one fixed UI event object and hands it to the callback
 * each time it is invoked. Because the class itself is a no-argument function, one instance can be
 * passed wherever a click lambda is expected. The indices cover events from several screens:
 * free-walk setup, settings prompt, tracker, home, quote details, share preview, legal consent and
 * NPS.
 */
package tech.torravel.walkfit.features.free_walk.ui.config

import tech.torravel.walkfit.features.free_walk.ui.config.model.ConfigFreeWalkEvent
import tech.torravel.walkfit.features.free_walk.ui.open_settings.model.OpenSettingsEvent
import tech.torravel.walkfit.features.free_walk.ui.tracker.model.FreeWalkTrackerEvent
import tech.torravel.walkfit.features.home.ui.home.model.HomeEvent
import tech.torravel.walkfit.features.home.ui.motivation.details.model.MotivationQuoteDetailsUIEvent
import tech.torravel.walkfit.features.home.ui.motivation.share.model.ShareMotivationQuotePreviewUIEvent
import tech.torravel.walkfit.features.legal.ui.model.ConsentLegalEvent
import tech.torravel.walkfit.features.nps.ui.model.NpsEvent

// Sends the click event selected by index to the given event handler
class ClickEventDispatcher(@JvmField val index: Int, @JvmField val onNewEvent: (Any) -> Unit) : () -> Unit {

    /**
     * Stores nothing between calls, so repeated clicks resend the same event object.
     */
    override fun invoke() {
        // Any index outside 0 to 28, such as 29 or -1, reaches the else branch and sends
        // NpsEvent.EmailContinueClick. A new event therefore needs its own numbered branch above
        // else.
        when (index) {
            // Indices 0 to 2 are free-walk setup events.
            0 -> onNewEvent(ConfigFreeWalkEvent.DecreaseGoalValueClick)
            1 -> onNewEvent(ConfigFreeWalkEvent.StartClicked)
            2 -> onNewEvent(ConfigFreeWalkEvent.ProvideLocationDetailsClick)
            // Indices 3 and 4 are the open-settings prompt events.
            3 -> onNewEvent(OpenSettingsEvent.CancelClick)
            4 -> onNewEvent(OpenSettingsEvent.OpenSettingsClick)
            // Indices 5 to 14 are tracker events, including the stop confirmation and its cancel
            // at 5 and 6.
            5 -> onNewEvent(FreeWalkTrackerEvent.ConfirmStopFreeWalkClick)
            6 -> onNewEvent(FreeWalkTrackerEvent.CancelStopFreeWalkClick)
            7 -> onNewEvent(FreeWalkTrackerEvent.ResumeClick)
            8 -> onNewEvent(FreeWalkTrackerEvent.PauseClick)
            9 -> onNewEvent(FreeWalkTrackerEvent.StopClick)
            10 -> onNewEvent(FreeWalkTrackerEvent.ShowMapClick)
            11 -> onNewEvent(FreeWalkTrackerEvent.ShowStatisticsClick)
            12 -> onNewEvent(FreeWalkTrackerEvent.ProvideLocationDetailsClick)
            13 -> onNewEvent(FreeWalkTrackerEvent.CurrentPositionClick)
            14 -> onNewEvent(FreeWalkTrackerEvent.StatisticsScreenLoaded)
            // Indices 15 to 17 are home events.
            15 -> onNewEvent(HomeEvent.Refresh)
            16 -> onNewEvent(HomeEvent.ProfileClick)
            17 -> onNewEvent(HomeEvent.StreaksDetailsClick)
            // Indices 18 to 23 cover the quote details and share preview screens.
            18 -> onNewEvent(MotivationQuoteDetailsUIEvent.CancelClick)
            19 -> onNewEvent(MotivationQuoteDetailsUIEvent.ShareClick)
            20 -> onNewEvent(ShareMotivationQuotePreviewUIEvent.ShareToOtherClick)
            21 -> onNewEvent(ShareMotivationQuotePreviewUIEvent.ShareToFacebookClick)
            22 -> onNewEvent(ShareMotivationQuotePreviewUIEvent.ShareToInstagramClick)
            23 -> onNewEvent(ShareMotivationQuotePreviewUIEvent.CloseClick)
            // Indices 24 to 28 cover legal consent and the NPS flow.
            24 -> onNewEvent(ConsentLegalEvent.ContinueClick)
            25 -> onNewEvent(ConsentLegalEvent.AgreedClick)
            26 -> onNewEvent(NpsEvent.ScoreSubmitClick)
            27 -> onNewEvent(NpsEvent.FeedbackContinueClick)
            28 -> onNewEvent(NpsEvent.EmailClearClick)
            else -> onNewEvent(NpsEvent.EmailContinueClick)
        }
    }
}
