/*
 * Drives the award info popup for a locked award, a single unlocked award or several unlocked
 * awards at once. Construction queues a SetUp event, which builds the screen state from the popup
 * type and then either marks the shown awards or acknowledges the single one. Streak awards also
 * get up to seven recent non-rest dates. Click events emit close, share or navigation effects, and
 * most of them log analytics. Every analytics call reads the times-achieved count, which is
 * computed once and shared.
 */
package tech.torravel.walkfit.features.achievements.ui.info

import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.CoroutineDispatcher
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.core.utils.Wrapper
import tech.torravel.walkfit.domain.awards.extensions.getAwardAnimation
import tech.torravel.walkfit.domain_impl.awards.interactors.AcknowledgeAwardInteractorImpl
import tech.torravel.walkfit.domain_impl.awards.interactors.GetAwardTypeTimesAchievedInteractorImpl
import tech.torravel.walkfit.domain_impl.awards.interactors.SetAwardsShownInteractorImpl
import tech.torravel.walkfit.domain_impl.awards.interactors.animations.GetAwardAnimationFileInteractorImpl
import tech.torravel.walkfit.domain_impl.streaks.interactors.GetStreakByDateInteractorImpl
import tech.torravel.walkfit.domain_impl.streaks.interactors.GetStreakRestDaysByPeriodInteractorImpl
import tech.torravel.walkfit.features.achievements.ui.info.model.AwardAnimationData
import tech.torravel.walkfit.features.achievements.ui.info.model.AwardInfoEffect
import tech.torravel.walkfit.features.achievements.ui.info.model.AwardInfoEvent
import tech.torravel.walkfit.features.achievements.ui.info.model.AwardInfoScreenType
import tech.torravel.walkfit.features.achievements.ui.info.model.AwardInfoState
import tech.torravel.walkfit.models.awards.AwardAnimation
import tech.torravel.walkfit.models.awards.AwardType
import java.time.temporal.ChronoUnit

@Stable
@HiltViewModel(assistedFactory = AwardInfoViewModel.AssistedFactory::class)
class AwardInfoViewModel @AssistedInject constructor(
    @Assisted private val popupType: AwardInfoScreenType,
    @Assisted private val source: String,
    private val analyticsTracker: AppAnalyticsTracker,
    private val getAwardTypeTimesAchievedInteractor: GetAwardTypeTimesAchievedInteractorImpl,
    private val acknowledgeAwardInteractor: AcknowledgeAwardInteractorImpl,
    private val getAwardAnimationFileInteractor: GetAwardAnimationFileInteractorImpl,
    private val setAwardsShownInteractor: SetAwardsShownInteractorImpl,
    private val getStreakByDateInteractor: GetStreakByDateInteractorImpl,
    private val getStreakRestDaysByPeriodInteractor: GetStreakRestDaysByPeriodInteractorImpl,
    dispatcher: CoroutineDispatcher,
) : MviViewModel<AwardInfoState, AwardInfoEvent, AwardInfoEffect>(
    initialState = AwardInfoState.Initial,
    dispatcher = dispatcher
) {

    /**
     * Times-achieved count computed at most once, on first collection, and kept for the lifetime
     * of viewModelScope. The null initial value of stateIn means "not loaded yet", and
     * filterNotNull drops it, so first() suspends until the real value arrives and then unwraps
     * it.
     */
    private val awardTimesAchieved: Flow<Int?> = flow {
        val timesAchieved = when (popupType) {
            is AwardInfoScreenType.LockedAward -> 0 // Для заблокированной награды всегда 0
            is AwardInfoScreenType.UnlockedMultipleAwards -> null
            is AwardInfoScreenType.UnlockedAward -> getAwardTypeTimesAchievedInteractor.getTimesAchieved(popupType.awardType)
        }
        // The result is wrapped because it can itself be null for multiple awards. A bare null
        // would be filtered out as "not loaded", and every first() call would then suspend
        // forever.
        emit(Wrapper<Int?>(timesAchieved))
    }
        .stateIn(viewModelScope, SharingStarted.Lazily, null)
        .filterNotNull()
        .map { it.value as Int? }

    init {
        // Starts loading as soon as the ViewModel is created, so the screen does not need to send
        // SetUp itself.
        onEvent(AwardInfoEvent.SetUp)
    }

    /**
     * Maps the popup type onto its state. Only single unlocked awards need suspending work: streak
     * lookups and animation file checks.
     */
    private suspend fun createState(screenType: AwardInfoScreenType): AwardInfoState {
        return when (screenType) {
            is AwardInfoScreenType.UnlockedMultipleAwards -> AwardInfoState.UnlockedMultipleAwards
            is AwardInfoScreenType.LockedAward -> AwardInfoState.LockedAward(screenType.awardType)
            is AwardInfoScreenType.UnlockedAward -> {
                val awardType = screenType.awardType
                if (awardType is AwardType.StreakAwardType) {
                    val achievedAt = screenType.achievedAt
                    // May return no streak. In that case rest days stay empty and the streak
                    // length falls back to the award's own duration.
                    val startStreak = getStreakByDateInteractor(achievedAt)
                    val restDays = startStreak?.let {
                        // first() takes one snapshot of the rest days from the streak start up to
                        // the achievement date, rather than observing changes.
                        getStreakRestDaysByPeriodInteractor(
                            startDate = it.startDate,
                            endDate = achievedAt
                        )
                            .first()
                    }.orEmpty()
                    // Counts days inclusively and excludes rest days. For example, a streak
                    // starting nine days before achievedAt gives 9 + 1 = 10 days; with 2 rest days
                    // the result is 8.
                    val currentStreakDuration = startStreak?.let {
                        ChronoUnit.DAYS.between(
                            it.startDate,
                            achievedAt
                        ).plus(1).minus(restDays.size)
                            .toInt()
                    } ?: awardType.duration
                    // Walks back from the achievement date, skipping rest days, up to 7 dates
                    val last7DaysUntilAchievedAtDate =
                        buildList {
                            var plusDays = 0L
                            // Stops at seven dates or at the streak length, whichever is smaller.
                            // A length of zero or less yields an empty list. Because rest days are
                            // skipped without counting, the walk can reach further back than seven
                            // calendar days. For example, with length 3 and a rest day yesterday,
                            // it collects today, two days ago and three days ago.
                            while (size < currentStreakDuration && size < 7) {
                                val date = achievedAt.minusDays(plusDays)
                                plusDays += 1

                                // Linear scan of the rest days for each candidate date; the
                                // rest-day list is bounded by the streak period.
                                val isRestDate = restDays.any { it.date == date }
                                if (!isRestDate) {
                                    add(ImmutableHolder(date))
                                }
                            }
                        }
                            .reversed()
                            .toPersistentList()
                    // The list was built newest first and then reversed, so lastDates runs from
                    // oldest to achievedAt.
                    AwardInfoState.UnlockedStreakAward(
                        awardType = awardType,
                        lastDates = last7DaysUntilAchievedAtDate,
                        showConfetti = screenType.showConfetti,
                        awardAnimation = if (screenType.showConfetti) getAwardAnimationData(awardType) else null
                    )
                } else {
                    AwardInfoState.UnlockedAward(
                        awardType = awardType,
                        showConfetti = screenType.showConfetti,
                        awardAnimation = if (screenType.showConfetti) getAwardAnimationData(awardType) else null
                    )
                }
            }
        }
    }

    override fun ModificationScope.handleEvent() {
        when (event) {
            AwardInfoEvent.SetUp -> launchTransaction {
                val screenState = createState(screenType = popupType)
                // The state is published before the acknowledge or mark-shown calls run inside the
                // same transaction, so the content does not wait on those writes.
                changeState { screenState }
                when (val screenType = popupType) {
                    is AwardInfoScreenType.UnlockedMultipleAwards -> {
                        // All awards in the batch are marked as shown together. A locked award has
                        // nothing to record.
                        setAwardsShownInteractor.setAwardsShown(screenType.awardTypes)
                    }

                    is AwardInfoScreenType.UnlockedAward -> {
                        acknowledgeAwardInteractor(screenType.awardType)
                    }

                    is AwardInfoScreenType.LockedAward -> Unit
                }
            }

            AwardInfoEvent.ScreenLoaded -> launchTransaction {
                trackProductEvent("award_pop_up__screen__load")
            }

            // Both buttons behave the same: they log one close event and then ask the screen to
            // close.
            AwardInfoEvent.GotItClick,
            AwardInfoEvent.NotNowClick,
                -> launchTransaction {
                trackProductEvent("award_pop_up__close__click")
                sendEffect(AwardInfoEffect.Close)
            }

            AwardInfoEvent.ShareClick -> {
                val screenType = popupType
                // Share is only acted on for a single unlocked award; for other popup types the
                // click is ignored without logging.
                if (screenType is AwardInfoScreenType.UnlockedAward) {
                    launchTransaction {
                        trackProductEvent(eventName = "award_pop_up__share__click")
                        sendEffect(
                            AwardInfoEffect.OpenShare(
                                type = screenType.awardType,
                                achievedDate = screenType.achievedAt,
                                source = source,
                            )
                        )
                    }
                }
            }

            AwardInfoEvent.ViewAwardsClick -> {
                // Emits the effect directly, outside a transaction, and logs no analytics event.
                sendEffect(AwardInfoEffect.OpenAwards)
            }
        }
    }

    /**
     * Returns null unless both the confetti file and the award's own animation file are readable,
     * so a missing file disables the animation instead of failing.
     */
    private fun getAwardAnimationData(type: AwardType): AwardAnimationData? {
        val confettiFile = getAwardAnimationFileInteractor.getAwardAnimationFile(AwardAnimation.Confetti)
        val awardFile = getAwardAnimationFileInteractor.getAwardAnimationFile(type.getAwardAnimation())
        return if (confettiFile.canRead() && awardFile.canRead()) {
            AwardAnimationData(
                confettiAnimationPath = confettiFile.path,
                awardAnimationPath = awardFile.path
            )
        } else {
            null
        }
    }

    /**
     * Suspends until the times-achieved count is ready, so the first tracked event may trigger
     * that lookup.
     */
    private suspend fun trackProductEvent(eventName: String) {
        val screenType = popupType
        analyticsTracker.trackEvent(
            event = eventName,
            params = buildMap<String, Any?> {
                put(
                    "type",
                    when (screenType) {
                        is AwardInfoScreenType.UnlockedAward -> screenType.awardType.category.analyticsKey
                        is AwardInfoScreenType.LockedAward -> screenType.awardType.category.analyticsKey
                        is AwardInfoScreenType.UnlockedMultipleAwards -> "multiple_awards"
                    }
                )
                // When the popup exposes an award type, an extra entry is added, keyed by the
                // category's analytics key, whose value is the award's analytics key.
                screenType.awardType?.let { put(it.category.analyticsKey, it.analyticsKey) }
                put(
                    "state",
                    when (screenType) {
                        is AwardInfoScreenType.UnlockedAward -> "unlocked"
                        is AwardInfoScreenType.LockedAward -> "locked"
                        is AwardInfoScreenType.UnlockedMultipleAwards -> null
                    }
                )
                put("times_achieved", awardTimesAchieved.first())
                put("source", source)
            }
        )
    }

    /**
     * Supplies the popup type and source at creation time; source is forwarded to every analytics
     * event and to the share effect.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(screenType: AwardInfoScreenType, source: String): AwardInfoViewModel
    }
}
