/*
 * Drives the awards details screen by turning the award states of four categories into a flat list
 * of grid items, tracking which categories the user expanded, and turning clicks into analytics
 * events and navigation effects. Each category's interactor flow is kept hot from a null start.
 * The six-way combine started on SetUp rebuilds the item list whenever any category, the expansion
 * map or the snapshot of new award types changes. The snapshot is taken once, and its arrival
 * triggers acknowledging every award. Because of that, the grid still marks those awards as new
 * for as long as this view model lives.
 */
package tech.torravel.walkfit.features.achievements.ui.details.awards

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Stable
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.math.floor
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentMap
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.persistentMapOf
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.update
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.domain_impl.awards.interactors.AcknowledgeAllAwardsInteractorImpl
import tech.torravel.walkfit.domain_impl.awards.interactors.GetAwardStatesByCategoryFlowInteractorImpl
import tech.torravel.walkfit.features.achievements.ui.details.awards.model.AwardItem
import tech.torravel.walkfit.features.achievements.ui.details.awards.model.AwardsDetailsEffect
import tech.torravel.walkfit.features.achievements.ui.details.awards.model.AwardsDetailsEvent
import tech.torravel.walkfit.features.achievements.ui.details.awards.model.AwardsDetailsState
import tech.torravel.walkfit.models.awards.Award
import tech.torravel.walkfit.models.awards.AwardCategory
import tech.torravel.walkfit.models.awards.AwardState
import tech.torravel.walkfit.models.awards.AwardType

/**
 * The initial state has an empty item list, so the screen shows nothing until all four category
 * flows have emitted and the new-award snapshot exists.
 */
@Stable
@HiltViewModel
class AwardsDetailsViewModel @Inject constructor(
    private val analyticsTracker: AppAnalyticsTracker,
    getAwardStatesByCategoryFlowInteractor: GetAwardStatesByCategoryFlowInteractorImpl,
    private val acknowledgeAllAwardsInteractor: AcknowledgeAllAwardsInteractorImpl,
    dispatcher: CoroutineDispatcher
) : MviViewModel<AwardsDetailsState, AwardsDetailsEvent, AwardsDetailsEffect>(
    AwardsDetailsState(items = persistentListOf()),
    dispatcher
) {
    /**
     * Holds explicit expand or collapse choices per category, and a category absent from the map
     * falls back to the default chosen in addCategoryItems. Persistent put returns a new map
     * instead of mutating, which is what lets update publish the change.
     */
    private val expandedCategories = MutableStateFlow(persistentMapOf<AwardCategory, Boolean>())

    /**
     * Started eagerly with null as the not-loaded marker, so the interactor is collected from
     * construction and readers can tell a loaded empty list from no data yet.
     */
    private val streaksStates = getAwardStatesByCategoryFlowInteractor(AwardCategory.STREAKS)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val stepsStates = getAwardStatesByCategoryFlowInteractor(AwardCategory.STEPS)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val workoutsStates = getAwardStatesByCategoryFlowInteractor(AwardCategory.WORKOUTS)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val challengesStates = getAwardStatesByCategoryFlowInteractor(AwardCategory.CHALLENGES)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // Types of activated awards that were not acknowledged yet, captured once on the first full load
    private val cachedNewAwardTypes = combine(
        streaksStates.filterNotNull(),
        stepsStates.filterNotNull(),
        workoutsStates.filterNotNull(),
        challengesStates.filterNotNull()
    ) { streaks, steps, workouts, challenges ->
        (streaks + steps + workouts + challenges)
            .filterIsInstance<AwardState.Activated>()
            .filterNot { state -> state.award.acknowledged }
            .map { state -> state.award.type }
    }.take(1).stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Sending SetUp here starts the flow collections as soon as the view model is created.
     */
    init {
        sendEvent(AwardsDetailsEvent.SetUp)
    }

    override fun ModificationScope.handleEvent() {
        when (val event = this.event) {
            AwardsDetailsEvent.SetUp -> {
                // Raises NewAwardTypesCached once the one-shot snapshot is available; since the
                // snapshot is already fixed by then, acknowledging the awards afterwards can't
                // erase which types were new.
                collectEvents(
                    { AwardsDetailsEvent.NewAwardTypesCached },
                    cachedNewAwardTypes.filterNotNull()
                )
                // With six flows, combine uses the array overload, so values arrive untyped and
                // are cast back by position; reordering the flows above requires reordering the
                // indices. Nothing is emitted until every flow has a value.
                collectFlow(
                    combine(
                        streaksStates.filterNotNull(),
                        stepsStates.filterNotNull(),
                        workoutsStates.filterNotNull(),
                        challengesStates.filterNotNull(),
                        expandedCategories,
                        cachedNewAwardTypes.filterNotNull()
                    ) { args: Array<Any> ->
                        @Suppress("UNCHECKED_CAST") AwardsDetailsEvent.DataUpdated(
                            args[0] as List<AwardState>,
                            args[1] as List<AwardState>,
                            args[2] as List<AwardState>,
                            args[3] as List<AwardState>,
                            args[4] as PersistentMap<AwardCategory, Boolean>,
                            args[5] as List<AwardType>,
                        )
                    }
                )
            }
            // Screen-load analytics waits for the first non-null state of each category, which may
            // suspend, so it runs in a transaction.
            AwardsDetailsEvent.ScreenLoaded -> {
                launchTransaction { trackScreenLoad() }
            }
            is AwardsDetailsEvent.DataUpdated -> {
                // Rebuilds the whole item list on every update, always in the order streaks,
                // steps, workouts, challenges.
                changeState { state ->
                    val items = persistentListOf<AwardItem>().builder()
                    addCategoryItems(items, event, this@AwardsDetailsViewModel, AwardCategory.STREAKS, event.streaksAchievementStates)
                    addCategoryItems(items, event, this@AwardsDetailsViewModel, AwardCategory.STEPS, event.stepsAchievementStates)
                    addCategoryItems(items, event, this@AwardsDetailsViewModel, AwardCategory.WORKOUTS, event.workoutsAchievementStates)
                    addCategoryItems(items, event, this@AwardsDetailsViewModel, AwardCategory.CHALLENGES, event.challengesAchievementStates)
                    state.copy(items = items.build())
                }
            }
            is AwardsDetailsEvent.ExpandAwardsClick -> {
                analyticsTracker.trackEventWithParams(
                    "awards__see_all__click",
                    "type" to event.category.analyticsKey
                )
                // Only the map changes here; the combine from SetUp sees the new map and produces
                // a DataUpdated that redraws the category with all its badges.
                expandedCategories.update { categories ->
                    categories.put(event.category, true)
                }
            }
            is AwardsDetailsEvent.CollapseAwardsClick -> {
                analyticsTracker.trackEventWithParams(
                    "awards__hide__click",
                    "type" to event.category.analyticsKey
                )
                expandedCategories.update { categories ->
                    categories.put(event.category, false)
                }
            }
            is AwardsDetailsEvent.AchievementClick -> {
                // Only an activated state carries an Award with a last-achieved date; any other
                // state opens the locked screen with just its type.
                val effect = when (event.state) {
                    is AwardState.Activated -> {
                        val award = event.state.award
                        trackBadgeClick(event.state, award)
                        AwardsDetailsEffect.OpenStreakAchievementUnlocked(
                            type = award.type,
                            date = award.lastAchievedAt
                        )
                    }
                    else -> {
                        trackBadgeClick(event.state, award = null)
                        AwardsDetailsEffect.OpenStreakAchievementLocked(event.state.type)
                    }
                }
                sendEffect(effect)
            }
            // Acknowledging all awards happens only after the snapshot exists, so it cannot affect
            // which types were captured as new.
            AwardsDetailsEvent.NewAwardTypesCached -> {
                launchTransaction {
                    acknowledgeAllAwardsInteractor()
                }
            }
        }
    }

    /**
     * Sends one event per badge click, using the category's analytics key both as the value of
     * type and as the key under which the award type's own key is stored. For a locked badge award
     * is null, which gives times_achieved 0 and is_new false.
     */
    private fun trackBadgeClick(state: AwardState, award: Award?) {
        analyticsTracker.trackEvent(
            "awards__badge__click",
            buildMap<String, Any> {
                put("type", state.type.category.analyticsKey)
                put(state.type.category.analyticsKey, state.type.analyticsKey)
                put(
                    "state",
                    when (state) {
                        is AwardState.Activated -> "unlocked"
                        is AwardState.InProgress -> "locked"
                        is AwardState.Inactive -> "locked"
                    }
                )
                put("times_achieved", award?.timesAchieved ?: 0)
                // An award counts as new only on its first achievement while still unacknowledged;
                // an unacknowledged award with timesAchieved 2 reports false.
                put("is_new", award != null && !award.acknowledged && award.timesAchieved == 1)
            }
        )
    }

    /**
     * For each tracked category, picks the highest activated award type by its own measure (streak
     * duration, step amount, goal percentage, workout completions). A category with no matching
     * activated award sends null for its parameter.
     */
    private suspend fun trackScreenLoad() {
        val streaks = streaksStates.firstNotNull()
            .filterIsInstance<AwardState.Activated>()
            .map { it.award.type }
            .filterIsInstance<AwardType.StreakAwardType>()
            .maxByOrNull { it.duration }
        val steps = stepsStates.firstNotNull()
            .filterIsInstance<AwardState.Activated>()
            .map { it.award.type }
            .filterIsInstance<AwardType.StepsAwardType.Amount>()
            .maxByOrNull { it.stepsAmount }
        // Steps states hold two kinds of award type, so the same first value is filtered twice,
        // once for amount awards and once for goal awards.
        val goal = stepsStates.firstNotNull()
            .filterIsInstance<AwardState.Activated>()
            .map { it.award.type }
            .filterIsInstance<AwardType.StepsAwardType.Goal>()
            .maxByOrNull { it.goalPercentage }
        val workouts = workoutsStates.firstNotNull()
            .filterIsInstance<AwardState.Activated>()
            .map { it.award.type }
            .filterIsInstance<AwardType.WorkoutAwardType>()
            .maxByOrNull { it.completesAmount }

        analyticsTracker.trackEventWithParams(
            "awards__screen__load",
            "max_streaks_award" to streaks?.analyticsKey,
            "max_steps_award" to steps?.analyticsKey,
            "max_goal_award" to goal?.analyticsKey,
            "max_workouts_award" to workouts?.analyticsKey,
        )
    }

    companion object {
        /**
         * Number of badges shown per category before it is expanded, which is two rows of three.
         */
        private const val maxAwardsOnStart = 6

        /**
         * Appends one category's title, badges and optional expand button to builder. A category
         * with an empty state list adds nothing, not even its title.
         */
        fun addCategoryItems(
            builder: PersistentList.Builder<AwardItem>,
            updated: AwardsDetailsEvent.DataUpdated,
            model: AwardsDetailsViewModel,
            category: AwardCategory,
            list: List<AwardState>
        ) {
            if (list.isNotEmpty()) {
                builder.add(AwardItem.CategoryTitle(category = category))

                // A stored user choice wins; without one, a category starts expanded when it has
                // more than six activated awards. For example, 10 states with 7 activated show all
                // 10, while 10 states with 3 activated show only the first 6.
                val isExpanded = updated.awardExpandStates[category]
                    ?: (list.count { item -> item is AwardState.Activated } > maxAwardsOnStart)
                val categoryItems = when (isExpanded) {
                    true -> list
                    false -> list.take(maxAwardsOnStart) // show only first items before expanding
                }
                // Row index of the last badge in a three-column grid: 6 items give floor(5/3) = 1
                // and 7 items give 2. Because list is non-empty here, categoryItems is too, so the
                // value is at least 0.
                val lastY = floor(((categoryItems.size - 1).toFloat() / 3)).toInt()
                val awards = categoryItems.mapIndexed { index, state ->
                    val freshState = when {
                        // Awards in the snapshot were new when the screen opened. Once
                        // acknowledge-all marks them acknowledged, they are copied back as
                        // unacknowledged so their badges keep showing as new.
                        state is AwardState.Activated
                                && state.award.acknowledged == true
                                && state.award.type in updated.cachedNewAwardTypes ->
                            AwardState.Activated(state.award.copy(acknowledged = false))

                        else -> state
                    }
                    // Grid position with three columns, so index 4 lands at column 1, row 1.
                    val x = index % 3
                    val y = index / 3
                    AwardItem.AwardBadge(
                        freshState,
                        PaddingValues(
                            start = when (x) {
                                // Horizontal padding gives 16 dp outer margins and 8 dp gutters:
                                // column 0 gets 16 start and 0 end, column 1 gets 8 and 8, column
                                // 2 gets 0 and 16. Each gap between neighbouring badges therefore
                                // totals 8 dp.
                                0 -> 16.dp
                                1 -> 8.dp
                                else -> 0.dp
                            },
                            top = when (y) {
                                // The first row gets a 16 dp top margin and later rows 24 dp
                                // spacing, while only the row at lastY gets bottom padding.
                                0 -> 16.dp
                                else -> 24.dp
                            },
                            end = when (x) {
                                0 -> 0.dp
                                1 -> 8.dp
                                else -> 16.dp
                            },
                            bottom = if (y == lastY) 16.dp else 0.dp
                        )
                    )
                }

                builder.addAll(awards)

                // The button is added whenever the category has more than six states, whether
                // expanded or not, and it carries isExpanded so one item can toggle in either
                // direction.
                if (list.size > maxAwardsOnStart) {
                    val button = AwardItem.ExpandListButton(category, isExpanded)

                    builder.add(button)
                }
            }
        }
    }
}
