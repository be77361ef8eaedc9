/*
 * Drives the challenge preview screen for one challenge type. It turns the active attempt, its
 * progress, the user and today's date into a screen state, plus analytics and navigation effects.
 * The current date feeds a lookup of this type's active challenge, which is held eagerly so that
 * SetUp and ScreenLoaded read the same result. SetUp, sent from init, combines user, challenge
 * progress, monthly daily goals and date into DataUpdated events, and each DataUpdated rebuilds
 * the Data state. The join, screen-load and workouts events log analytics and send effects.
 */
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
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineDispatcher
import java.time.LocalDate
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.fitapps_core_android.extention.findActivity
import tech.torravel.walkfit.features.challenges.di.ViewModelFactoryEntryPoint
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.common.models.user.enums.Gender
import tech.torravel.walkfit.components_compose.StreakDayInfoItem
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

/**
 * Built through the assisted factory below: the challenge type is passed at creation and every
 * other dependency is injected.
 */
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
    /**
     * Each new date re-runs the active challenge lookup below and is also combined into every
     * DataUpdated event.
     */
    private val currentDateFlow = currentLocalDateProvider.dateFlow

    /**
     * Holds null until the first lookup returns. After that it holds a Wrapper whose value is the
     * first active, not completed challenge of this type, or null when there is none, so "not
     * loaded yet" and "no active challenge" stay distinct. Eager sharing starts the lookup
     * together with the view model.
     */
    private val activeChallengeFlow = currentDateFlow.flatMapLatest { date ->
        getActiveNotCompletedChallengesInteractor(
            types = setOf(type),
            date = date,
        )
    }.map { Wrapper<Challenge?>(it.firstOrNull()) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Skips the not-loaded null and unwraps, so every value here is a finished lookup result,
     * possibly a null challenge.
     */
    private val challengeFlow = activeChallengeFlow.filterNotNull().map { it.value as Challenge? }

    init {
        // Starts the data pipeline as soon as the view model exists; no Data state is produced
        // before SetUp runs.
        sendEvent(ChallengePreviewEvent.SetUp)
    }

    override fun ModificationScope.handleEvent() {
        when (val event = this.event) {
            ChallengePreviewEvent.JoinClick -> {
                // The click is tracked before the join is launched, so it is counted whether or
                // not the join completes.
                analyticsTracker.trackEventWithParams("challenge_preview__button__click")
                launchWithProgress(
                    onProgressChange = { isLoading ->
                        changeState {
                            // Only a Data state has a join button; any other state is returned
                            // unchanged.
                            if (this is ChallengePreviewState.Data) {
                                // The button shows progress while joining and becomes Disabled
                                // afterwards, not Enabled; DataUpdated carries the existing button
                                // over, so it stays disabled.
                                copy(joinButton = if (isLoading) ButtonState.Progress else ButtonState.Disabled)
                            } else {
                                this
                            }
                        }
                    },
                ) {
                        joinChallengeInteractor.invoke(type)
                        // Sent only after the join call has returned.
                        sendEffect(ChallengePreviewEffect.OpenChallengeAcceptedScreen)
                }
            }

            ChallengePreviewEvent.ScreenLoaded -> {
                launch {
                        // Suspends until the first finished lookup, so the logged state reflects a
                        // loaded result rather than the initial placeholder.
                        val challenge = challengeFlow.first()
                        val challengeState = if (challenge == null) "inactive" else "active"
                        analyticsTracker.trackEventWithParams(
                            "challenge_preview__screen__load",
                            "state" to challengeState,
                            "challenge_name" to type.key,
                        )
                }
            }

            ChallengePreviewEvent.SeeWorkoutsClick -> {
                analyticsTracker.trackEventWithParams("challenge_preview__see_workouts__click")
                sendEffect(ChallengePreviewEffect.OpenWorkoutsScreen)
            }

            is ChallengePreviewEvent.DataUpdated -> {
                // Replaces the whole state on each update; only the join button carries over from
                // a previous Data state, and it starts as Enabled otherwise.
                changeState {
                    ChallengePreviewState.Data(
                        type = type,
                        isMaleFlow = event.user.gender == Gender.MALE,
                        joinButton = (this as? ChallengePreviewState.Data)?.joinButton ?: ButtonState.Enabled,
                        isActive = event.activeChallenge != null,
                        progress = event.activeChallenge?.toProgressInfo(event.currentDate),
                        calendar = event.activeChallenge?.toCalendarInfo(event.currentDate),
                    )
                }
                if (event.activeChallenge?.progress != null) {
                    // Once progress reaches its goal (for example 30 of 30), the screen asks to go
                    // home, and this repeats on every update while that holds.
                    if (event.activeChallenge.progress.value >= event.activeChallenge.progress.goal) {
                        sendEffect(ChallengePreviewEffect.OpenHomeScreen)
                    }
                }
            }

            ChallengePreviewEvent.SetUp -> {
                // No update is built until a non-null user arrives, because combine below needs a
                // value from each source.
                val userDataFlow = getUserFlowInteractor().filterNotNull()
                // flatMapLatest drops the progress and daily goal subscriptions of the previous
                // challenge as soon as a new lookup result arrives.
                val activeChallengeInfoFlow = challengeFlow.flatMapLatest { challenge ->
                    if (challenge != null) {
                        val dailyGoalsFlow = if (type is ChallengeType.Monthly) {
                            // Daily goals are observed only for monthly challenges, over the
                            // period range containing the last attempt's start.
                            val (from, to) = type.period.getPeriodRange(challenge.lastAttempt.startDateTime)
                            getDailyGoalsByPeriodInteractor.repository.observeGoals(
                                startDate = from.toLocalDate(),
                                endDate = to.toLocalDate()
                            )
                        } else {
                            // Non-monthly challenges emit a single null so combine still produces
                            // values, just without calendar data.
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
                        // With no active challenge a single null is emitted, so the screen still
                        // gets a Data state with isActive false.
                        flowOf(null)
                    }
                }
                // Emits once user, challenge info and date each have a value, then again whenever
                // any of them changes.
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
                // The built DataUpdated events are handed to the base view model's collectEvents;
                // they are handled by the DataUpdated branch above.
                collectEvents(mainFlow)
            }
        }
    }

    /**
     * Lets Hilt build the view model with the type as an assisted argument;
     * ChallengePreviewViewModelFactory calls create.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(
            challengeType: ChallengeType
        ): ChallengePreviewViewModel
    }

    /** Progress towards the goal and the days left in the attempt's period, from currentDate on. */
    private fun ChallengePreviewEvent.DataUpdated.ActiveChallengeInfo.toProgressInfo(currentDate: LocalDate) =
        ChallengePreviewState.Data.ProgressInfo(
            progress = progress,
            daysLeft = type.period.countDaysIn(challenge.lastAttempt.startDateTime, currentDate),
        )

    /**
     * The month of the attempt, each day with a daily goal drawn as a streak day when it reached the
     * challenge's daily steps. Null when there are no daily goals (challenges other than monthly).
     */
    private fun ChallengePreviewEvent.DataUpdated.ActiveChallengeInfo.toCalendarInfo(currentDate: LocalDate) =
        dailyGoals?.let { goals ->
            val dailySteps = (type.goal as? tech.torravel.walkfit.models.challenges.ChallengeGoal.Steps)?.steps ?: 0
            // One calendar day per daily goal, in the order received, shown within the month of
            // the attempt's start.
            ChallengePreviewState.Data.CalendarInfo(
                days = goals.filterIsInstance<HistoryDailyGoal>().map { goal ->
                    val reached = goal.steps >= dailySteps
                    // With a daily goal of 10000 steps, 7500 steps gives progress 0.75, and 12000
                    // gives 1.0 and marks a streak day; without a step goal every day shows full
                    // progress.
                    StreakDayInfoItem(
                        representedDay = goal.date,
                        progress = if (dailySteps > 0) (goal.steps.toFloat() / dailySteps).coerceAtMost(1f) else 1f,
                        isEnabled = true,
                        isToday = goal.date == currentDate,
                        isSelected = false,
                        withStreaksBadge = false,
                        isRestDay = false,
                        isStreak = reached,
                    )
                }.toPersistentList(),
                monthDate = ImmutableHolder(challenge.lastAttempt.startDateTime.toLocalDate()),
            )
        }

    /**
     * Pairs a challenge with its progress and optional daily goals inside SetUp before being
     * copied into the event's own ActiveChallengeInfo; dailyGoals is null for non-monthly
     * challenges.
     */
    data class ActiveChallengeInfo(
        val challenge: Challenge,
        val progress: ChallengeProgress,
        val dailyGoals: List<HistoryDailyGoal>?
    )

    companion object {
        /**
         * The screen's view model for [type], built by the assisted factory of the hosting
         * activity and kept in the nearest view model store under the type's key.
         */
        @androidx.compose.runtime.Composable
        fun inject(type: ChallengeType): ChallengePreviewViewModel {
            val activity = androidx.compose.ui.platform.LocalContext.current.findActivity()
            // Keeps one factory per type across recompositions and rebuilds it only when the type
            // changes.
            val factory = androidx.compose.runtime.remember(type) {
                ChallengePreviewViewModelFactory(
                    dagger.hilt.EntryPoints.get(activity, ViewModelFactoryEntryPoint::class.java),
                    type,
                )
            }
            // Keying by type.key gives each challenge type its own view model in the same store;
            // the factory runs only when no view model exists for that key.
            return androidx.lifecycle.viewmodel.compose.viewModel(key = type.key, factory = factory)
        }
    }
}
