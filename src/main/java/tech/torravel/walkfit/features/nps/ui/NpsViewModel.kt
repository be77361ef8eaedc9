/*
 * Runs a feedback dialog that moves through the rate, feedback, email and gratitude scenes, and
 * sends the result to a background worker. Events update three private state flows: the feedback
 * draft, the current scene and the email hint flag. The SetUp event, sent from init, combines
 * these flows into DataUpdated events, and each DataUpdated rebuilds the UI state. The email and
 * gratitude exits go through finishFeedbackFlow, which validates the email before sendFeedBack
 * enqueues the worker. DialogDisposed sends the feedback when no send has started yet.
 */
package tech.torravel.walkfit.features.nps.ui

import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.fitapps_core.extention.isValidEmail
import tech.torravel.fitapps_nps.domain.interactor.EnqueueSendFeedbackWorkerInteractor
import tech.torravel.fitapps_nps.domain.interactor.GetCurrentActiveDayFlowInteractor
import tech.torravel.fitapps_nps.domain.interactor.GetEmailInteractor
import tech.torravel.fitapps_nps.domain.interactor.GetPeriodInteractor
import tech.torravel.fitapps_nps.domain.interactor.NeedToSkipEmailFlowInteractor
import tech.torravel.fitapps_nps.domain.interactor.SaveEmailInteractor
import tech.torravel.fitapps_nps.domain.model.MutableFeedback
import tech.torravel.fitapps_nps.domain.model.NpsConfig
import tech.torravel.fitapps_nps.domain.model.enum_.FeedbackType
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserEmailInteractorImpl
import tech.torravel.walkfit.features.nps.ui.model.NpsEffect
import tech.torravel.walkfit.features.nps.ui.model.NpsEvent
import tech.torravel.walkfit.features.nps.ui.model.NpsScene
import tech.torravel.walkfit.features.nps.ui.model.NpsState

/**
 * The three assisted values come from the factory and pick the flow. The type key sets the first
 * scene and how the period is loaded, initialRating seeds the score, and initialRateUsScore is
 * used as the period for RATE_US.
 */
@Stable
@HiltViewModel(assistedFactory = NpsViewModel.AssistedFactory::class)
class NpsViewModel @AssistedInject constructor(
    @Assisted("feedbackType") private val feedbackTypeKey: String,
    @Assisted("initialRating") private val initialRating: Int,
    @Assisted("initialRateUsScore") private val initialRateUsScore: Int,
    private val analyticsTracker: AppAnalyticsTracker,
    private val npsConfig: NpsConfig,
    private val saveEmailInteractor: SaveEmailInteractor,
    private val enqueueSendFeedbackWorkerInteractor: EnqueueSendFeedbackWorkerInteractor,
    private val getEmailInteractor: GetEmailInteractor,
    private val getUserEmailInteractor: GetUserEmailInteractorImpl,
    private val getPeriodInteractor: GetPeriodInteractor,
    getCurrentActiveDayFlowInteractor: GetCurrentActiveDayFlowInteractor,
    needToSkipEmailFlowInteractor: NeedToSkipEmailFlowInteractor,
    dispatcher: CoroutineDispatcher,
) : MviViewModel<NpsState, NpsEvent, NpsEffect>(
    initialState = when (feedbackTypeKey) {
        /**
         * RATE_US skips rating and opens on empty feedback with no consent, and every other key
         * opens on rating. This must match the initial sceneState below, or the first DataUpdated
         * would switch screens.
         */
        FeedbackType.RATE_US.key -> NpsState.Feedback(feedback = "", consentReceived = false)
        else -> NpsState.Rate(rating = initialRating)
    },
    dispatcher = dispatcher,
) {

    // Non-null once a send has been launched, and DialogDisposed reads null as nothing sent yet.
    private var sendFeedbackJob: Job? = null

    // Collected eagerly with a null seed, so readers use firstNotNull to suspend until a real
    // active day arrives.
    private val activeDayFlow = getCurrentActiveDayFlowInteractor()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = null
        )

    // Reads as false until the interactor first emits, so an early finishFeedbackFlow does not
    // skip email validation.
    private val needToSkipEmailFlow = needToSkipEmailFlowInteractor(
        userEmail = npsConfig.userEmail,
        skipByConfig = npsConfig.skipEmail
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = false
    )

    // A key that matches no FeedbackType falls back to the first declared entry; the same lookup
    // is repeated in SetUp.
    private val feedbackState =
        MutableStateFlow(
            value = MutableFeedback(
                rating = initialRating,
                type = FeedbackType.values().find { it.key == feedbackTypeKey }
                    ?: FeedbackType.values().first()
            )
        )
    private val sceneState = MutableStateFlow(
        value = if (feedbackTypeKey == FeedbackType.RATE_US.key) NpsScene.FEEDBACK else NpsScene.RATE
    )
    // Passed on as isEmailValid; finishFeedbackFlow sets it to false when it rejects the email,
    // and clearing the email sets it back to true.
    private val emailHintVisible = MutableStateFlow(value = true)

    init {
        // Sent from init so the loading and the combine collection start before any UI event
        // arrives.
        sendEvent(NpsEvent.SetUp)
    }

    override fun ModificationScope.handleEvent(): Unit =
        with(this) { val scope = this
            when (val event = scope.event) {
                NpsEvent.SetUp -> {
                    launch {
                        // NPS takes the first value of the stored period, and RATE_US uses the
                        // assisted score as the period. CANCELATION_REASON throws inside this
                        // coroutine, so InitialDataLoaded is never sent for it.
                        val data =
                            when (FeedbackType.values().find { it.key == feedbackTypeKey }
                                ?: FeedbackType.values().first()) {
                                FeedbackType.NPS -> getPeriodInteractor.prefsManager.periodStore.updates()
                                    .first()

                                FeedbackType.RATE_US -> initialRateUsScore
                                FeedbackType.CANCELATION_REASON -> error("Nps unsupported type $feedbackTypeKey")
                            }

                        sendEvent(
                            event = NpsEvent.InitialDataLoaded(
                                period = data,
                                email = getUserEmailInteractor()
                            )
                        )
                    }

                    // Each change to any of the three flows becomes one DataUpdated. All three are
                    // StateFlows, so the first combined value is emitted at once.
                    collectFlow(
                        flow = combine(feedbackState, sceneState, emailHintVisible) {
                            feedback, scene, emailHintVisible -> NpsEvent.DataUpdated(
                                scene = scene,
                                feedback = feedback,
                                isEmailValid = emailHintVisible,
                            )
                        }
                    )
                }

                is NpsEvent.InitialDataLoaded -> {
                    // The user's email and the period overwrite the draft, and the change reaches
                    // the screen through the combine above.
                    feedbackState.update { it.copy(email = event.email, period = event.period) }
                }

                is NpsEvent.DataUpdated -> {
                    // The whole state is rebuilt from the scene, so fields that belong to other
                    // scenes are dropped on each update.
                    scope.changeState {
                        when (event.scene) {
                            NpsScene.RATE -> NpsState.Rate(rating = event.feedback.rating)
                            NpsScene.FEEDBACK -> NpsState.Feedback(
                                feedback = event.feedback.feedback.orEmpty(),
                                consentReceived = event.feedback.consentReceived
                            )
                            NpsScene.EMAIL -> NpsState.Email(
                                event.feedback.email.orEmpty(),
                                event.isEmailValid
                            )
                            NpsScene.GRATITUDE -> NpsState.Gratitude
                        }
                    }
                }

                is NpsEvent.ScreenLoaded -> {
                    when (event.scene) {
                        NpsScene.RATE -> launch {
                            // Suspends until the active day is known, so the load event is never
                            // tracked with a null day.
                            val nps_day = activeDayFlow.firstNotNull()
                            analyticsTracker.trackEventWithParams(
                                event = "nps__screen__load",
                                "nps_day" to nps_day
                            )
                        }

                        NpsScene.FEEDBACK ->
                            analyticsTracker.trackEventWithParams(
                                event = "feedback__screen__load",
                                "source" to feedbackTypeKey
                            )

                        NpsScene.EMAIL -> analyticsTracker.trackEventWithParams(
                            event = "feedback_thanks_email__screen__load",
                        )

                        NpsScene.GRATITUDE -> analyticsTracker.trackEventWithParams(
                            event = "feedback_thanks__screen__load",
                        )
                    }
                }

                is NpsEvent.RatingChanged -> {
                    feedbackState.update { it.copy(rating = event.rating) }
                }

                NpsEvent.ScoreSubmitClick -> {
                    launch {
                        val score = feedbackState.value.rating
                        // Buckets the score: 6 gives detractor, 8 gives passive and 10 gives
                        // promoter.
                        val nps_group = when (score) {
                            in 0..6 -> "detractor"
                            in 7..8 -> "passive"
                            else -> "promoter"
                        }
                        val nps_day = activeDayFlow.firstNotNull()

                        analyticsTracker.trackEventWithParams(
                            event = "nps__submit__click",
                            "nps_day" to nps_day,
                            "score" to score,
                            "nps_group" to nps_group
                        )
                        analyticsTracker.sendPairs("nps_group" to nps_group)
                    }
                    // Set right away; it does not wait for the analytics coroutine above.
                    sceneState.value = NpsScene.FEEDBACK
                }

                is NpsEvent.FeedbackChanged -> {
                    feedbackState.update { it.copy(feedback = event.feedback) }
                    // Also patches the current state directly, so the text field shows the
                    // keystroke before the matching DataUpdated arrives.
                    scope.changeState {
                        if (this is NpsState.Feedback) {
                            copy(feedback = event.feedback)
                        } else this
                    }
                }

                is NpsEvent.TextMeCheckChanged -> {
                    feedbackState.update { it.copy(consentReceived = event.isChecked) }
                }

                NpsEvent.FeedbackContinueClick -> {
                    // Read once, so the analytics value and the next scene agree even if consent
                    // changes during the launch.
                    val consentReceived = feedbackState.value.consentReceived
                    launch {
                        analyticsTracker.trackEventWithParams(
                            event = "nps_feedback__submit__click",
                            "feedback_text" to feedbackState.value.feedback,
                            "ok_to_chat" to consentReceived,
                            "source" to feedbackTypeKey
                        )
                    }
                    // Consent to be contacted leads to the email step; without it the flow goes
                    // straight to thanks.
                    sceneState.value =
                        if (consentReceived) {
                            NpsScene.EMAIL
                        } else {
                            NpsScene.GRATITUDE
                        }
                }

                is NpsEvent.EmailChanged -> {
                    feedbackState.update { it.copy(email = event.email) }
                    scope.changeState {
                        if (this is NpsState.Email) {
                            copy(email = event.email)
                        } else this
                    }
                }

                // Clears the email to an empty string, not null, and shows the hint again.
                NpsEvent.EmailClearClick -> {
                    emailHintVisible.value = true
                    feedbackState.update { it.copy(email = "") }
                }

                NpsEvent.EmailContinueClick -> {
                    launch {
                        // onClose runs only when finishFeedbackFlow accepts the email; otherwise
                        // the dialog stays open with the hint hidden.
                        finishFeedbackFlow(
                            onClose = {
                                if (feedbackState.value.consentReceived) {
                                    sendEffect(NpsEffect.ShowSuccessToast)
                                }
                                sendEffect(NpsEffect.NavigateUp)
                            }
                        )
                    }
                }

                NpsEvent.GratitudeGotItClick -> {
                    launch {
                        // NavigateUp follows finishFeedbackFlow whether or not that call accepted
                        // the email.
                        finishFeedbackFlow(onClose = null)
                        sendEffect(NpsEffect.NavigateUp)
                    }
                }

                NpsEvent.DialogDisposed -> {
                    // Covers closing the dialog without a finish button. For example, closing on
                    // the feedback scene sends whatever draft exists, while closing on the rating
                    // scene sends nothing.
                    if (sendFeedbackJob == null && sceneState.value != NpsScene.RATE) {
                        sendFeedBack(scope = scope, email = feedbackState.value.email)
                    }
                }
            }
        }

    private fun sendFeedBack(
        scope: ModificationScope,
        email: String?,
    ) {
        // Prevents a second send while one is still running, because both the finish paths and
        // disposal can reach this.
        if (sendFeedbackJob?.isActive == true) return

        // NonCancellable keeps the email save and the worker enqueue running when the caller's
        // scope is cancelled, for example as the dialog goes away.
        sendFeedbackJob = scope.launch(context = NonCancellable) {
            if (!email.isNullOrBlank()) {
                saveEmailInteractor(email = email)
            }
            // A non-null email is trimmed and used even when blank. A null email is looked up only
            // when consent was given, and otherwise stays null.
            val localEmail = email?.trim()
                ?: if (feedbackState.value.consentReceived) {
                    getEmailInteractor(configEmail = npsConfig.userEmail)
                } else {
                    null
                }

            // A valid email that differs from the draft replaces it, for example a trimmed or
            // looked-up one. If not, a draft email that fails isValidEmail is cleared to null so
            // it is not sent.
            if (localEmail != feedbackState.value.email && localEmail?.isValidEmail() == true) {
                feedbackState.update { it.copy(email = localEmail) }
            } else if (feedbackState.value.email?.isValidEmail() == false) {
                feedbackState.update { it.copy(email = null) }
            }

            // Enqueues the draft as it stands after the email adjustment above.
            enqueueSendFeedbackWorkerInteractor(feedbackExtension = feedbackState.value)
        }
    }

    private suspend fun ModificationScope.finishFeedbackFlow(onClose: (suspend () -> Unit)?) {
        // Accepts when the trimmed email is valid, when no contact was requested, or when the
        // email step is set to be skipped.
        if (feedbackState.value.email.orEmpty().trim().isValidEmail() ||
            !feedbackState.value.consentReceived ||
            needToSkipEmailFlow.value
        ) {
            if (feedbackState.value.consentReceived) {
                // Tracked only when the user agreed to be contacted, and the event reports the
                // email as entered.
                analyticsTracker.trackEventWithParams(
                    event = "feedback_thanks_email__continue__click",
                    "email_left" to feedbackState.value.email,
                )
            }
            sendFeedBack(
                email = feedbackState.value.email,
                scope = this,
            )
            onClose?.invoke()
        } else {
            // A rejection only hides the hint; it reaches the email state as isEmailValid being
            // false, and nothing is sent.
            emailHintVisible.value = false
        }
    }

    // Parameters are matched by their @Assisted keys, so their order here may differ from the
    // constructor's order.
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(
            @Assisted("initialRating") initialRating: Int,
            @Assisted("initialRateUsScore") initialRateUsScore: Int,
            @Assisted("feedbackType") feedbackTypeKey: String
        ): NpsViewModel
    }
}
