/*
 * Drives the challenges list screen as an MVI view model: UI events go in, state and one-off
 * navigation effects come out. At construction it queues SetUp, which builds a flow from the
 * current date, the default challenge types, the user, the active and completed challenges, and
 * today's progress. Each combined emission becomes a DataUpdated event, and that event rebuilds
 * the item list in state through buildItems. Click events send analytics through
 * trackChallengeClick and may emit OpenChallengePreview or OpenPreviousChallenges effects. The
 * companion's containsChallenge decides whether an already completed challenge hides its card.
 */
package tech.torravel.walkfit.features.challenges.ui.list

import androidx.compose.runtime.Stable
import dagger.hilt.android.lifecycle.HiltViewModel
import java.time.LocalDate
import java.time.LocalDateTime
import javax.inject.Inject
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.CoroutineDispatcher
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.core.provider.CurrentLocalDateProvider
import tech.torravel.walkfit.core.utils.lazyNone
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
import tech.torravel.walkfit.common.models.user.enums.Gender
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
    /**
     * Sending SetUp here starts the data subscription without the screen having to request it.
     */
    init {
        sendEvent(ChallengesListEvent.SetUp)
    }

    override fun ModificationScope.handleEvent() {
        when (val event = this.event) {
            ChallengesListEvent.ScreenLoaded -> {
                analyticsTracker.trackEventWithParams("challenges__screen__load")
            }

            ChallengesListEvent.SetUp -> {
                // A change of date or of the default type set restarts everything below:
                // flatMapLatest drops the old inner combine and subscribes anew with the new pair.
                val flow = combine(
                    localDateProvider.dateFlow,
                    getDefaultChallengesInteractor(),
                ) { date: LocalDate, challengeTypes: Set<ChallengeType> ->
                    Pair(date, challengeTypes)
                }.flatMapLatest { (date: LocalDate, challengeTypes: Set<ChallengeType>) ->
                    val activeChallengesFlow = getActiveNotCompletedChallengesInteractor.invoke(challengeTypes, date)
                    // Nothing is emitted until all four flows have produced a value, and
                    // filterNotNull holds emissions back while the user is still null.
                    combine(
                        getUserFlowInteractor().filterNotNull(),
                        activeChallengesFlow,
                        getAllCompletedChallengesInteractor.getAllCompletedChallenges(),
                        getTodayActiveChallengesProgressMapInteractor(),
                    ) { values ->
                        val user = values[0] as User
                        // The casts depend on the argument order of combine above; reordering
                        // those flows breaks them at runtime.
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

                // Every DataUpdated produced by the flow goes through collectEvents, and the
                // DataUpdated branch then replaces the items in state.
                collectEvents(flow)
            }

            is ChallengesListEvent.DataUpdated -> changeState { copy(items = buildItems(event)) }

            is ChallengesListEvent.ActiveChallengeCardClick -> {
                // A null progress counts as an inactive challenge; a value at or above the goal
                // counts as completed.
                val progress = event.progress
                trackChallengeClick(
                    challengeType = event.type,
                    action = when {
                        progress == null -> "challenge_inactive"
                        progress.value >= progress.goal -> "challenge_completed"
                        else -> "challenge_active"
                    }
                )
                // The preview opens only when the challenge is not completed. For example, 8000
                // out of 10000 is tracked as active and opens the preview; 10000 out of 10000 is
                // tracked as completed and opens nothing.
                if (progress == null || progress.value < progress.goal) {
                    sendEffect(
                        ChallengesListEffect.OpenChallengePreview(event.type)
                    )
                }
            }

            is ChallengesListEvent.ShowMoreClick -> {
                // Unlike a card click, show-more opens the preview whatever the progress.
                trackChallengeClick(
                    challengeType = event.type,
                    action = "show_more"
                )
                sendEffect(
                    ChallengesListEffect.OpenChallengePreview(event.type)
                )
            }

            is ChallengesListEvent.PreviousChallengeCardClick -> {
                // Only tracked; clicking a previous card emits no effect.
                trackChallengeClick(
                    challengeType = event.type,
                    action = "challenge_completed"
                )
            }

            is ChallengesListEvent.SectionTitleActionClick -> {
                // Only the Previous section's action is handled; actions from other section types
                // are ignored.
                when (event.type) {
                    ChallengeItem.SectionTitle.Type.Previous -> {
                        analyticsTracker.trackEventWithParams("challenges__see_all__click")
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
     * The list's sections in order: special (while available), intro, 28-day, this month's and the
     * weekly challenges, each left out once completed (the periodic ones only for their current
     * period), then the previous (completed) challenges or their placeholder.
     */
    private fun buildItems(event: ChallengesListEvent.DataUpdated): PersistentList<ChallengeItem> {
        // The time comes from the system clock, while the date comes from the event, so the two
        // can disagree around midnight.
        val now = LocalDateTime.now()
        val today = event.today
        val isMaleFlow = event.user.gender == Gender.MALE
        val items = mutableListOf<ChallengeItem>()
        // A type must be among the default types and must have no completed challenge; when
        // canBeUnlocked is true, only a completion in the current period counts.
        fun isShown(type: ChallengeType, canBeUnlocked: Boolean) =
            type in event.types && !containsChallenge(event, type, now, canBeUnlocked)
        // Counts from the start of the last attempt of the matching active challenge, or from now
        // if there is none.
        fun daysLeft(type: ChallengeType): Int {
            val start = event.activeChallenges.firstOrNull { it.type == type }?.lastAttempt?.startDateTime ?: now
            return type.period.countDaysIn(start, today)
        }

        val special = ChallengeType.Special.NewYear
        // Both checks must pass: the special type must be available today and not already
        // completed in its current period.
        if (special.isAvailable(today) && isShown(special, canBeUnlocked = true)) {
            val (start, end) = special.period.getPeriodRange(now)
            items += ChallengeItem.SectionTitle(ChallengeItem.SectionTitle.Type.Special, isActionButtonEnabled = false)
            items += ChallengeItem.Special(
                type = special,
                challengeProgress = event.progress[special],
                daysLeftToEnd = special.period.countDaysIn(now, today),
                dayLeftToNextStart = if (today.isBefore(start.toLocalDate())) {
                    java.time.temporal.ChronoUnit.DAYS.between(today, start.toLocalDate()).toInt()
                } else {
                    0
                },
                isEnabled = !today.isBefore(start.toLocalDate()) && !today.isAfter(end.toLocalDate()),
            )
        }
        // canBeUnlocked is false, so once any Intro challenge is completed, the section stays
        // hidden in every later period.
        if (isShown(ChallengeType.Intro, canBeUnlocked = false)) {
            items += ChallengeItem.SectionTitle(ChallengeItem.SectionTitle.Type.Intro, isActionButtonEnabled = false)
            items += ChallengeItem.Intro(
                ChallengeType.Intro, event.progress[ChallengeType.Intro], daysLeft(ChallengeType.Intro), isMaleFlow,
            )
        }
        if (isShown(ChallengeType.TwentyEightDay, canBeUnlocked = false)) {
            items += ChallengeItem.SectionTitle(ChallengeItem.SectionTitle.Type.TwentyEightDay, isActionButtonEnabled = false)
            items += ChallengeItem.TwentyEightDay(
                ChallengeType.TwentyEightDay,
                event.progress[ChallengeType.TwentyEightDay],
                daysLeft(ChallengeType.TwentyEightDay),
                isMaleFlow,
            )
        }
        // The monthly type is chosen from today's month, so only that month's challenge can
        // appear.
        val monthly = ChallengeType.Monthly.getByMonth(today.month)
        if (isShown(monthly, canBeUnlocked = true)) {
            items += ChallengeItem.SectionTitle(ChallengeItem.SectionTitle.Type.Monthly, isActionButtonEnabled = false)
            items += ChallengeItem.Monthly(monthly, event.progress[monthly], monthly.period.countDaysIn(now, today), true)
        }
        // Each weekly type is shown unless it was completed in its own current period. The first
        // and last flags mark the two ends of the group.
        val weekly = ChallengeType.Weekly.entries.filter { isShown(it, canBeUnlocked = true) }
        if (weekly.isNotEmpty()) {
            items += ChallengeItem.SectionTitle(ChallengeItem.SectionTitle.Type.Weekly, isActionButtonEnabled = false)
            weekly.forEachIndexed { index, type ->
                items += ChallengeItem.Weekly(type, event.progress[type], index == 0, index == weekly.lastIndex)
            }
        }
        // The Previous title is always added; its action button is enabled only when there is at
        // least one completed challenge.
        items += ChallengeItem.SectionTitle(
            ChallengeItem.SectionTitle.Type.Previous,
            isActionButtonEnabled = event.completedChallenges.isNotEmpty(),
        )
        if (event.completedChallenges.isEmpty()) {
            items += ChallengeItem.NoCompletedPlaceholder
        } else {
            // A single completed challenge gets both roundedTop and roundedBottom set to true.
            event.completedChallenges.forEachIndexed { index, challenge ->
                items += ChallengeItem.Completed(
                    type = challenge.type,
                    roundedTop = index == 0,
                    roundedBottom = index == event.completedChallenges.lastIndex,
                    completedTimes = challenge.completedTimes,
                )
            }
        }
        return items.toPersistentList()
    }

    /**
     * Every challenge click sends one event name, with the action and the challenge type's key as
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
            // The period range is computed only when it is read. Because of short-circuiting, that
            // happens only for a completed challenge of the same type when canBeUnlocked is true.
            val challengePeriod = lazyNone { challengeType.period.getPeriodRange(currentLocalDateTime) }
            // The match needs the period start to equal the last attempt's startDateTime exactly.
            // A completion whose attempt began at a different LocalDateTime does not count for the
            // current period, so the card stays visible.
            return event.completedChallenges.any { completedChallenge: Challenge ->
                completedChallenge.type == challengeType &&
                        (!canBeUnlocked || challengePeriod.value.first == completedChallenge.lastAttempt.startDateTime)
            }
        }
    }
}
