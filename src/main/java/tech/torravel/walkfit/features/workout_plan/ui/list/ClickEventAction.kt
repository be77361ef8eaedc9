/*
 * Turns a numeric click code into one of several screen event objects and hands it to the
 * onNewEvent callback. Because the class is itself a no-argument function, an instance can be
 * passed wherever a plain click lambda is expected.
 */
package tech.torravel.walkfit.features.workout_plan.ui.list

import tech.torravel.walkfit.features.workout_plan.ui.list.model.PlansListEvent
import tech.torravel.walkfit.features.workout_plan.ui.program.models.WorkoutProgramEvent
import tech.torravel.walkfit.ui.cancellation.amazon.gift.models.AmazonGiftEvent
import tech.torravel.walkfit.ui.cancellation.feedback.models.CancellationFeedbackEvent
import tech.torravel.walkfit.ui.cancellation.reason.models.CancellationReasonUiEvent
import tech.torravel.walkfit.ui.start.model.StartUiEvent

@Suppress("MagicNumber")
class ClickEventAction(
    val clickType: Int,
    val onNewEvent: (Any) -> Unit,
) : () -> Unit {

    override fun invoke() {
        // Codes 0 to 9 each pick one fixed event. Any other value, including negatives or anything
        // above 9, falls through to the login click event.
        when (clickType) {
            0 -> onNewEvent(PlansListEvent.DownloadPlanClick)
            1 -> onNewEvent(PlansListEvent.SeeAllClick)
            2 -> onNewEvent(WorkoutProgramEvent.StartWorkoutClick)
            3 -> onNewEvent(AmazonGiftEvent.OpenGoogleCalendarClick)
            4 -> onNewEvent(CancellationFeedbackEvent.ContinueClick)
            5 -> onNewEvent(CancellationReasonUiEvent.ContinueClick)
            6 -> onNewEvent(StartUiEvent.TermsOfUseClick)
            7 -> onNewEvent(StartUiEvent.PrivacyPolicyClick)
            8 -> onNewEvent(StartUiEvent.SubscriptionTermsClick)
            9 -> onNewEvent(StartUiEvent.GetStartedClick)
            else -> onNewEvent(StartUiEvent.LoginClick)
        }
    }
}
