package tech.torravel.walkfit.features.challenges.ui.list

import androidx.compose.runtime.Stable
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.CoroutineDispatcher
import app.lambdas3.CapturedLambda
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.core.provider.CurrentLocalDateProvider
import tech.torravel.walkfit.core.utils.lazyNone
import tech.torravel.walkfit.data.workout.db.workout_to_block.DataUpdatedModification
import tech.torravel.walkfit.domain_impl.challenges.interactors.GetActiveNotCompletedChallengesInteractorImpl
import tech.torravel.walkfit.domain_impl.challenges.interactors.GetAllCompletedChallengesInteractorImpl
import tech.torravel.walkfit.domain_impl.challenges.interactors.GetDefaultChallengesInteractorImpl
import tech.torravel.walkfit.domain_impl.challenges.interactors.GetTodayActiveChallengesProgressMapInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserFlowInteractorImpl
import tech.torravel.walkfit.features.challenges.ui.list.model.ChallengeItem
import tech.torravel.walkfit.features.challenges.ui.list.model.ChallengesListEffect
import tech.torravel.walkfit.features.challenges.ui.list.model.ChallengesListEvent
import tech.torravel.walkfit.features.challenges.ui.list.model.ChallengesListState
import tech.torravel.walkfit.models.challenges.Challenge
import tech.torravel.walkfit.models.challenges.ChallengeProgress
import tech.torravel.walkfit.models.challenges.ChallengeType
import tech.torravel.walkfit.models.user.User

@HiltViewModel
@Stable
class ChallengesListViewModel @Inject constructor(
    val analyticsTracker: AppAnalyticsTracker,
    val localDateProvider: CurrentLocalDateProvider,
    val getActiveNotCompletedChallengesInteractor: GetActiveNotCompletedChallengesInteractorImpl,
    val getTodayActiveChallengesProgressMapInteractor: GetTodayActiveChallengesProgressMapInteractorImpl,
    val getUserFlowInteractor: GetUserFlowInteractorImpl,
    val getAllCompletedChallengesInteractor: GetAllCompletedChallengesInteractorImpl,
    val getDefaultChallengesInteractor: GetDefaultChallengesInteractorImpl,
    dispatcher: CoroutineDispatcher,
) : MviViewModel<ChallengesListState, ChallengesListEvent, ChallengesListEffect>(
    ChallengesListState(persistentListOf()),
    dispatcher,
) {
    init {
        // SetUp is dispatched once, at construction, so data loading starts before the screen
        // sends any event.
        dispatchEvent(ChallengesListEvent.SetUp)
    }

    override fun ModificationScope.handleEvent() {
        when (val event = this.event) {
            ChallengesListEvent.ScreenLoaded -> {
                analyticsTracker.trackEvent("challenges__screen__load")
            }

            ChallengesListEvent.SetUp -> {
                // flatMapLatest drops the inner subscription whenever the date or the default
                // challenge types change. Active challenges are then queried again for the new
                // pair.
                val flow = combine(
                    localDateProvider.dateFlow(),
                    getDefaultChallengesInteractor.observeChallenges(),
                ) { date: LocalDate, challengeTypes: Set<ChallengeType> ->
                    Pair(date, challengeTypes)
                }.flatMapLatest { (date: LocalDate, challengeTypes: Set<ChallengeType>) ->
                    val activeChallengesFlow = getActiveNotCompletedChallengesInteractor.invoke(challengeTypes, date)
                    // combine emits only after all four flows have emitted at least once. Because
                    // null users are filtered out, no DataUpdated is produced until a user exists.
                    combine(
                        getUserFlowInteractor.repository.observeUser().filterNotNull(),
                        activeChallengesFlow,
                        getAllCompletedChallengesInteractor.getAllCompletedChallenges(),
                        getTodayActiveChallengesProgressMapInteractor.buildProgressMapFlow(),
                    ) { values ->
                        val user = values[0] as User
                        // The indices follow the argument order of combine above. Reordering those
                        // flows breaks these casts at runtime.
                        @Suppress("UNCHECKED_CAST")
                        val activeChallenges = values[1] as List<Challenge>
                        @Suppress("UNCHECKED_CAST")
                        val completedChallenges = values[2] as List<Challenge>
                        @Suppress("UNCHECKED_CAST")
                        val activeChallengesProgress = values[3] as Map<ChallengeType, ChallengeProgress>
                        ChallengesListEvent.DataUpdated(
                            date,
                            user,
                            completedChallenges,
                            challengeTypes,
                            activeChallenges,
                            activeChallengesProgress,
                        )
                    }
                }

                // Each DataUpdated produced by the flow is handled as an event and reaches the
                // state through the DataUpdated branch.
                collectEvents(flow)
            }

            is ChallengesListEvent.DataUpdated -> changeState(DataUpdatedModification(this@ChallengesListViewModel, 11, event))

            is ChallengesListEvent.ActiveChallengeCardClick -> {
                val progress = event.progress
                trackChallengeClick(
                    challengeType = event.type,
                    action = when {
                        // A null progress counts as inactive. A value at or above the goal counts
                        // as completed; for example, value 5000 with goal 5000 gives
                        // "challenge_completed".
                        progress == null -> "challenge_inactive"
                        progress.value >= progress.goal -> "challenge_completed"
                        else -> "challenge_active"
                    }
                )
                // This test is the negation of the completed case above. Completed cards are only
                // tracked, while inactive or unfinished cards also open the preview.
                if (progress == null || progress.value < progress.goal) {
                    sendEffect(
                        ChallengesListEffect.OpenChallengePreview(event.type)
                    )
                }
            }

            is ChallengesListEvent.ShowMoreClick -> {
                trackChallengeClick(
                    challengeType = event.type,
                    action = "show_more"
                )
                sendEffect(
                    ChallengesListEffect.OpenChallengePreview(event.type)
                )
            }

            is ChallengesListEvent.PreviousChallengeCardClick -> {
                // Previous cards are tracked as completed and open nothing.
                trackChallengeClick(
                    challengeType = event.type,
                    action = "challenge_completed"
                )
            }

            is ChallengesListEvent.SectionTitleActionClick -> {
                when (event.type) {
                    // Only the Previous section title has an action. Every other type is ignored.
                    ChallengeItem.SectionTitle.Type.Previous -> {
                        analyticsTracker.trackEvent("challenges__see_all__click")
                        sendEffect(
                            ChallengesListEffect.OpenPreviousChallenges
                        )
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * Every challenge click shares one event name. The action and the challenge key go in as
     * parameters.
     */
    fun trackChallengeClick(challengeType: ChallengeType, action: String) {
        analyticsTracker.trackEventWithParams(
            "challenges__any__click",
            "action" to action,
            "challenge_name" to challengeType.key,
        )
    }

    companion object {
        /**
         * Whether [event] holds a completed challenge of [challengeType]; with [canBeUnlocked] its last attempt
         * must also match the value resolved lazily for [challengeType] and [currentLocalDateTime].
         */
        @JvmStatic
        fun containsChallenge(
            event: ChallengesListEvent.DataUpdated,
            challengeType: ChallengeType,
            currentLocalDateTime: LocalDateTime,
            canBeUnlocked: Boolean,
        ): Boolean {
            // The lazy value is resolved at most once. It is only needed when canBeUnlocked is
            // true and a completed challenge of the same type is found. Otherwise it is never
            // computed, and an empty completedChallenges list returns false.
            val challengePeriod = lazyNone(CapturedLambda(challengeType, 19, currentLocalDateTime))
            return event.completedChallenges.any { completedChallenge: Challenge ->
                completedChallenge.type == challengeType &&
                        (!canBeUnlocked || (challengePeriod.value as Pair<*, *>).first == completedChallenge.lastAttempt.periodStart)
            }
        }
    }
}
