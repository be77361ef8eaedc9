package tech.torravel.walkfit.features.challenges.ui.preview

import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.CoroutineDispatcher
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.components_compose.ButtonState
import tech.torravel.walkfit.core.provider.CurrentLocalDateProvider
import tech.torravel.walkfit.core.utils.Wrapper
import tech.torravel.walkfit.domain_impl.challenges.interactors.GetActiveNotCompletedChallengesInteractorImpl
import tech.torravel.walkfit.domain_impl.challenges.interactors.GetChallengeProgressInteractorImpl
import tech.torravel.walkfit.domain_impl.challenges.interactors.JoinChallengeInteractorImpl
import tech.torravel.walkfit.domain_impl.history.daily_goals.interactors.GetDailyGoalsByPeriodInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserFlowInteractorImpl
import tech.torravel.walkfit.features.challenges.ui.preview.model.ChallengePreviewEffect
import tech.torravel.walkfit.features.challenges.ui.preview.model.ChallengePreviewEvent
import tech.torravel.walkfit.features.challenges.ui.preview.model.ChallengePreviewState
import tech.torravel.walkfit.models.challenges.Challenge
import tech.torravel.walkfit.models.challenges.ChallengeProgress
import tech.torravel.walkfit.models.challenges.ChallengeType
import tech.torravel.walkfit.models.history.daily_goals.HistoryDailyGoal

@Stable
class ChallengePreviewViewModel @AssistedInject constructor(
    @Assisted private val type: ChallengeType,
    private val analyticsTracker: AppAnalyticsTracker,
    private val getUserFlowInteractor: GetUserFlowInteractorImpl,
    currentLocalDateProvider: CurrentLocalDateProvider,
    private val joinChallengeInteractor: JoinChallengeInteractorImpl,
    private val getActiveNotCompletedChallengesInteractor: GetActiveNotCompletedChallengesInteractorImpl,
    private val getChallengeProgressInteractor: GetChallengeProgressInteractorImpl,
    private val getDailyGoalsByPeriodInteractor: GetDailyGoalsByPeriodInteractorImpl,
    dispatcher: CoroutineDispatcher,
) : MviViewModel<ChallengePreviewState, ChallengePreviewEvent, ChallengePreviewEffect>(
    initialState = ChallengePreviewState.Initial,
    dispatcher = dispatcher,
) {
    private val currentDateFlow = currentLocalDateProvider.dateFlow()

    /**
     * Each lookup result is wrapped so that "no active challenge" (a Wrapper holding null) differs
     * from the stateIn start value null, which means no lookup has finished yet. A date change
     * cancels the previous lookup.
     */
    private val activeChallengeFlow = currentDateFlow.flatMapLatest { date ->
        getActiveNotCompletedChallengesInteractor(
            type = type,
            date = date,
        )
    }.map { Wrapper(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Drops only the not-yet-loaded null; the unwrapped challenge can still be null when none is
     * active.
     */
    private val challengeFlow = activeChallengeFlow.filterNotNull().map { it.value }

    init {
        // Starts data collection once per ViewModel instance.
        sendEvent(ChallengePreviewEvent.SetUp)
    }

    override fun ModificationScope.handleEvent() {
        when (val event = this.event) {
            ChallengePreviewEvent.JoinClick -> {
                analyticsTracker.trackEvent(eventTitle = "challenge_preview__button__click")
                launchOperationWithLoading(
                    scope = this,
                    onStartLoading = { scope, isLoading ->
                        scope.changeState {
                            if (this is ChallengePreviewState.Data) {
                                // Progress while joining, then Disabled rather than Enabled, so
                                // the button cannot start a second join. States other than Data
                                // are left unchanged.
                                copy(joinButton = if (isLoading) ButtonState.Progress else ButtonState.Disabled)
                            } else {
                                this
                            }
                        }
                    },
                    operation = { scope, _ ->
                        joinChallengeInteractor.invoke(type)
                        sendEffect(ChallengePreviewEffect.OpenChallengeAcceptedScreen)
                    }
                )
            }

            ChallengePreviewEvent.ScreenLoaded -> {
                launch {
                        val challenge = challengeFlow.first()
                        val challengeState = if (challenge == null) "inactive" else "active"
                        analyticsTracker.trackEventWithParams(
                            eventTitle = "challenge_preview__screen__load",
                            "state" to challengeState,
                            "challenge_name" to type.key,
                        )
                }
            }

            ChallengePreviewEvent.SeeWorkoutsClick -> {
                analyticsTracker.trackEvent(eventTitle = "challenge_preview__see_workouts__click")
                sendEffect(ChallengePreviewEffect.OpenWorkoutsScreen)
            }

            is ChallengePreviewEvent.DataUpdated -> {
                changeState {
                    ChallengePreviewState.Data(
                        type = type,
                        user = event.user,
                        joinButton = (this as? ChallengePreviewState.Data)?.joinButton ?: ButtonState.Enabled,
                        isActive = event.activeChallenge != null,
                        activeChallengeProgress = event.activeChallenge?.progress,
                        currentDate = event.currentDate,
                    )
                }
                // Checked on every update, so while the goal stays met each new emission sends the
                // effect again. For example, goal 10000 with value 10000 or more opens the home
                // screen.
                if (event.activeChallenge?.progress != null) {
                    if (event.activeChallenge.progress.value >= event.activeChallenge.progress.goal) {
                        sendEffect(ChallengePreviewEffect.OpenHomeScreen)
                    }
                }
            }

            ChallengePreviewEvent.SetUp -> {
                val userDataFlow = getUserFlowInteractor.repository.userFlow().filterNotNull()
                // Switching to another challenge cancels the progress and daily-goal subscriptions
                // of the previous one.
                val activeChallengeInfoFlow = challengeFlow.flatMapLatest { challenge ->
                    if (challenge != null) {
                        // Only monthly challenges load daily goals, for the period range computed
                        // from the last attempt date. Other types emit a single null so the
                        // combine below still emits.
                        val dailyGoalsFlow = if (type is ChallengeType.Monthly) {
                            val (from, to) = type.period.calculateRange(challenge.lastAttempt.date)
                            getDailyGoalsByPeriodInteractor.repository.getDailyGoals(
                                from = from.toLocalDate(),
                                to = to.toLocalDate()
                            )
                        } else {
                            flowOf(null)
                        }
                        val progressFlow = getChallengeProgressInteractor.invoke(challenge)
                        combine(progressFlow, dailyGoalsFlow) { progress, dailyGoals ->
                            ActiveChallengeInfo(
                                challenge = challenge,
                                progress = progress,
                                dailyGoals = dailyGoals
                            )
                        }
                    } else {
                        // A single null keeps the combined flow emitting when there is no active
                        // challenge.
                        flowOf(null)
                    }
                }
                // Emits nothing until a non-null user, the challenge info and a date have each
                // arrived. After that, any change re-sends the whole DataUpdated.
                val mainFlow = combine(
                    userDataFlow,
                    activeChallengeInfoFlow,
                    currentDateFlow
                ) { user, activeChallenge, currentDate ->
                    ChallengePreviewEvent.DataUpdated(
                        user,
                        activeChallenge?.let {
                            ChallengePreviewEvent.DataUpdated.ActiveChallengeInfo(
                                challenge = it.challenge,
                                progress = it.progress,
                                dailyGoals = it.dailyGoals
                            )
                        },
                        currentDate,
                    )
                }
                collectEvents(mainFlow)
            }
        }
    }

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(
            challengeType: ChallengeType
        ): ChallengePreviewViewModel
    }

    data class ActiveChallengeInfo(
        val challenge: Challenge,
        val progress: ChallengeProgress,
        val dailyGoals: List<HistoryDailyGoal>?
    )

    companion object {

    }
}
