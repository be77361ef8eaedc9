/*
 * Drives an NPS and feedback screen in MVI style: the UI sends NpsEvent values, and handleEvent
 * turns each one into NpsState changes through changeState, with multi-step work run inside
 * launchTransaction. The nested Factory builds the first state from the saved-state arguments
 * "type", "period" and "rating", picks the opening scene, and sends OnInit before handing the view
 * model out. Each field event replaces a single NpsState property through copy, so all other
 * fields keep their values.
 */
package tech.torravel.fitapps_nps.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.fitapps_core.extention.isValidEmail
import tech.torravel.fitapps_nps.domain.model.MutableFeedback
import tech.torravel.fitapps_nps.domain.model.NpsConfig
import tech.torravel.fitapps_nps.domain.model.enum_.FeedbackType

/**
 * A null dispatcher falls back to Dispatchers.Default, and the Factory relies on this by passing
 * null.
 */
class NpsMviViewModel(
    state: NpsState,
    dispatcher: CoroutineDispatcher?,
    flags: Int,
) : MviViewModel<NpsState, NpsEvent, NpsEffect>(
    state,
    dispatcher ?: Dispatchers.Default,
) {

    public override fun ModificationScope.handleEvent() {
        // Captures event once in npsEvent so that each is-branch smart-casts it and can read that
        // event's payload.
        when (val npsEvent = event) {
            is NpsEvent.OnInit -> launchTransaction {
                // This view model holds no config source, so loading the config fails.
                val config: NpsConfig = throw NullPointerException()
                // Sets a fixed app name together with the config's user id in a single copy.
                changeState {
                    copy(
                        appName = "WalkFit",
                        userId = config.userId,
                    )
                }
                throw NullPointerException()
            }

            is NpsEvent.FeedbackTextChanged -> changeState { copy(feedbackText = npsEvent.feedbackText) }
            is NpsEvent.RatingChanged -> changeState { copy(rating = npsEvent.rating) }
            is NpsEvent.FeedbackEmailChanged -> changeState { copy(feedbackEmail = npsEvent.feedbackEmail) }
            is NpsEvent.ConsentReceivedChanged -> changeState { copy(consentReceived = npsEvent.consentReceived) }
            is NpsEvent.SkipEmailParamUpdated -> changeState { copy(skipEmailParam = npsEvent.skipEmailParam) }
            is NpsEvent.TagsUpdated -> changeState { copy(tags = npsEvent.tags) }
            is NpsEvent.CurrentActiveDayUpdated -> changeState { copy(currentActiveDay = npsEvent.currentActiveDay) }
            is NpsEvent.PeriodUpdated -> changeState { copy(period = npsEvent.period) }
            is NpsEvent.SceneUpdated -> changeState { copy(scene = npsEvent.scene) }
            is NpsEvent.OnSendFeedbackClicked -> launchTransaction {
                // NonCancellable keeps the e-mail handling and sending running even if the
                // transaction's scope is cancelled, for example when the screen closes mid-send.
                withContext(NonCancellable) {
                    // This view model holds no e-mail source, so both e-mail lookups fail.
                    val localFeedbackEmailString: String? = currentState.feedbackEmail?.also {
                        throw NullPointerException()
                    } ?: currentState.takeIf { it.consentReceived }?.let {
                        throw NullPointerException()
                    }
                    if (localFeedbackEmailString != currentState.feedbackEmail &&
                        localFeedbackEmailString != null &&
                        localFeedbackEmailString.isValidEmail()
                    ) {
                        changeState { copy(feedbackEmail = localFeedbackEmailString) }
                    } else {
                        // Otherwise an invalid stored address is reset to null so the feedback
                        // built below does not carry it; a null or valid address is left
                        // unchanged.
                        val feedbackEmail = currentState.feedbackEmail
                        if (feedbackEmail != null && !feedbackEmail.isValidEmail()) {
                            changeState { copy(feedbackEmail = null) }
                        }
                    }

                    // Reads currentState once, after the changes above, so that every feedback
                    // field comes from the same snapshot.
                    val state = currentState
                    MutableFeedback(
                        consentReceived = state.consentReceived,
                        feedback = state.feedbackText,
                        email = state.feedbackEmail,
                        rating = state.rating,
                        type = state.type,
                        period = state.period,
                    )
                    // No feedback sender is held either, so sending fails.
                    throw NullPointerException()
                }
            }
        }
    }

    class Factory :
        ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
            val savedStateHandle = extras.createSavedStateHandle()
            // Each argument may be missing; the initial state then falls back to the NPS type,
            // period 0 and rating 0.
            val type = savedStateHandle.get<FeedbackType>("type")
            val period = savedStateHandle.get<Int>("period")
            val rating = savedStateHandle.get<Int>("rating")

            // Only NPS, including a missing type, opens on the RATE scene; every other type
            // opens on FEEDBACK.
            val scene: Scene = if (type == null || type == FeedbackType.NPS) Scene.RATE else Scene.FEEDBACK

            // Starts with an empty app name and user id, no e-mail, consent off and no tags; the
            // changeState in OnInit is what sets the app name and user id.
            val viewModel = NpsMviViewModel(
                state = NpsState(
                    scene = scene,
                    appName = "",
                    userId = "",
                    skipEmailParam = false,
                    consentReceived = false,
                    feedbackText = "",
                    feedbackEmail = null,
                    rating = rating ?: 0,
                    type = type ?: FeedbackType.NPS,
                    period = period ?: 0,
                    tags = null,
                    currentActiveDay = 0,
                ),
                dispatcher = null,
                flags = 6,
            )

            // OnInit is sent before the caller receives the view model, so no UI event can be sent
            // ahead of it.
            viewModel.sendEvent(NpsEvent.OnInit)
            // modelClass is not checked; the cast only presents the built NpsMviViewModel as T.
            @Suppress("UNCHECKED_CAST")
            return viewModel as T
        }
    }

    /**
     * Wraps the given flag in a SkipEmailParamUpdated event without reading or changing state.
     */
    private class CollectSkipEmailParams {
        suspend operator fun invoke(skipEmailParam: Boolean) =
            NpsEvent.SkipEmailParamUpdated(skipEmailParam)
    }

    /**
     * Wraps the given period in a PeriodUpdated event.
     */
    private class CollectPeriod {
        suspend operator fun invoke(period: Int) = NpsEvent.PeriodUpdated(period)
    }

    /**
     * Wraps the given day count in a CurrentActiveDayUpdated event.
     */
    private class CollectCurrentActiveDay {
        suspend operator fun invoke(currentActiveDay: Int) =
            NpsEvent.CurrentActiveDayUpdated(currentActiveDay)
    }
}
