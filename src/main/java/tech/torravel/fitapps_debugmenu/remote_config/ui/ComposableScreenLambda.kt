/*
 * Holds three untyped argument slots, a Modifier and an integer selector, and calls one of many
 * composables from them when invoked inside a composition. Construction only stores values, and
 * every type check happens in invoke. There, the selector picks a case, each slot is cast to the
 * parameter type the chosen composable expects, and the stored Modifier is passed through
 * unchanged. The secondary constructors place their arguments into the same slots in different
 * orders, and one of them fixes the selector to the scaffold case. The fields are read-only, so
 * repeated invocations of one instance call the same composable with the same argument references.
 */
package tech.torravel.fitapps_debugmenu.remote_config.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.paging.compose.LazyPagingItems
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.PersistentSet
import tech.torravel.exoplayer_compose.ExoPlayerState
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_compose_foundation.value_picker.ValuePickerPostfix
import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState
import tech.torravel.walkfit.common.models.free_walk.FreeWalkStrategyType
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.components_compose.appScaffold
import tech.torravel.walkfit.components_compose.pickers.OneValuePicker
import tech.torravel.walkfit.components_compose.theme.ThemeType
import tech.torravel.walkfit.components_compose.web_view.WebViewNavigator
import tech.torravel.walkfit.features.achievements.ui.details.AchievementsDetailsScreenContent
import tech.torravel.walkfit.features.achievements.ui.details.model.AchievementsDetailsState
import tech.torravel.walkfit.features.challenges.ui.components.IntroChallengeCard
import tech.torravel.walkfit.features.challenges.ui.components.MonthlyChallengeCard
import tech.torravel.walkfit.features.challenges.ui.components.SpecialChallengeCard
import tech.torravel.walkfit.features.challenges.ui.components.TwentyEightDayChallengeCard
import tech.torravel.walkfit.features.challenges.ui.list.model.ChallengeItem
import tech.torravel.walkfit.features.challenges.ui.preview.ChallengeMainDataSection
import tech.torravel.walkfit.features.challenges.ui.preview.model.ChallengePreviewState
import tech.torravel.walkfit.features.free_walk.ui.tracker.FreeWalkTrackerScreenContent
import tech.torravel.walkfit.features.free_walk.ui.tracker.components.SecondaryGoalInfo
import tech.torravel.walkfit.features.free_walk.ui.tracker.model.FreeWalkTrackerState
import tech.torravel.walkfit.features.history.ui.list.HistoryActivityList
import tech.torravel.walkfit.features.home.ui.home.components.TodayWorkoutItem
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem
import tech.torravel.walkfit.features.legal.ui.ConsentLegalScreenContent
import tech.torravel.walkfit.features.legal.ui.model.ConsentLegalState
import tech.torravel.walkfit.features.reminder.create.DaysSection
import tech.torravel.walkfit.features.reminder.create.EditableReminderState
import tech.torravel.walkfit.features.reminder.create.TimeSection
import tech.torravel.walkfit.features.settings.account.ui.change_password.ChangePasswordScreenContent
import tech.torravel.walkfit.features.settings.account.ui.change_password.model.ChangePasswordState
import tech.torravel.walkfit.features.settings.account.ui.edit.EditAccountScreenContent
import tech.torravel.walkfit.features.settings.account.ui.edit.model.EditAccountState
import tech.torravel.walkfit.features.settings.blog.ui.BlogScreenContent
import tech.torravel.walkfit.features.settings.blog.ui.model.BlogState
import tech.torravel.walkfit.features.settings.integrations.ui.list.IntegrationsScreenContent
import tech.torravel.walkfit.features.settings.integrations.ui.list.model.IntegrationsListState
import tech.torravel.walkfit.features.settings.personal_details.ui.components.items.DropDownItem
import tech.torravel.walkfit.features.settings.personal_details.ui.components.items.PersonalDetailItemData
import tech.torravel.walkfit.features.statistics.components.best_results.BestResultsItem
import tech.torravel.walkfit.features.statistics.components.my_day.MyDayItem
import tech.torravel.walkfit.features.statistics.components.trends.TrendItem
import tech.torravel.walkfit.features.statistics.ui.insights.model.InsightsItem
import tech.torravel.walkfit.features.workout.ui.player.WorkoutPlayerScreenContent
import tech.torravel.walkfit.features.workout.ui.player.model.WorkoutPlayerState
import tech.torravel.walkfit.features.workout.ui.preview.components.WorkoutInfoBottomSheet
import tech.torravel.walkfit.features.workout_plan.ui.detail.components.IndoorWorkoutItem
import tech.torravel.walkfit.features.workout_plan.ui.detail.model.WorkoutItem
import tech.torravel.walkfit.features.workout_plan.ui.list.TrainingPlanCategory
import tech.torravel.walkfit.features.workout_plan.ui.list.model.WorkoutListItem
import tech.torravel.walkfit.models.challenges.ChallengeType

/**
 * Recompose callback that re-invokes one of several composables, selected by [id],
 * with the arguments it captured.
 */
class ComposableScreenLambda(
    @JvmField val firstArg: Any?,
    @JvmField val secondArg: Any?,
    @JvmField val thirdArg: Any?,
    @JvmField val modifier: Modifier,
    @JvmField val id: Int,
) {

    /**
     * Positional order here is first, third, second: the second parameter lands in thirdArg and
     * the third in secondArg. This matches cases whose callee takes thirdArg before secondArg. For
     * example, a call with (data, showMoreClick, onItemClick, modifier, 6) stores showMoreClick as
     * thirdArg, and IntroChallengeCard then receives it as its second argument. Named arguments
     * keep the two apart, since both slots may hold lambdas of the same class.
     */
    constructor(
        firstArg: Any?,
        thirdArg: Function0<*>?,
        secondArg: Function<*>?,
        modifier: Modifier,
        id: Int,
    ) : this(
        firstArg = firstArg,
        secondArg = secondArg,
        thirdArg = thirdArg,
        modifier = modifier,
        id = id,
    )

    /**
     * Places modifier before thirdArg, mirroring callees that take the Modifier ahead of one
     * trailing value, as in ids 4, 15, 20 and 21. In those cases thirdArg is a nullable picker
     * postfix, web view navigator or bottom sheet state. The parameter types only narrow secondArg
     * to a one-argument function; thirdArg stays untyped, so any value is accepted until invoke
     * casts it.
     */
    constructor(
        firstArg: Any?,
        secondArg: Function1<*, *>?,
        modifier: Modifier,
        thirdArg: Any?,
        id: Int,
    ) : this(
        firstArg = firstArg,
        secondArg = secondArg,
        thirdArg = thirdArg,
        modifier = modifier,
        id = id,
    )

    /**
     * Always produces id 3, so the scaffold case is the only one built without passing a selector.
     * topBar may be null because invoke substitutes an empty bar. content, however, must be
     * non-null by the time invoke runs: case 3 casts it to a non-nullable function type, and a
     * null there throws.
     */
    constructor(
        themeType: ThemeType?,
        modifier: Modifier,
        topBar: (@Composable () -> Unit)?,
        content: (@Composable (PaddingValues) -> Unit)?,
    ) : this(
        firstArg = themeType,
        secondArg = topBar,
        thirdArg = content,
        modifier = modifier,
        id = 3,
    )

    /**
     * Each cast checks only the raw class, because generic arguments are erased. So a PersistentList or
     * lambda with the wrong element or parameter type passes here and fails later inside the
     * callee. A value of the wrong class for the chosen id throws during recomposition, so id and
     * the three argument slots must always be set together.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        // The three fields are read-only, so copying them into locals reads the same values as
        // using the fields directly, whatever the order of the reads.
        val first = firstArg
        val third = thirdArg
        val second = secondArg
        // Ids 0 through 28 each match one case. Any other value, including negatives or 29 and
        // above, falls into else and is handled as the training plan category case. An
        // out-of-range id built with other arguments therefore fails a cast there instead of doing
        // nothing.
        when (id) {
            // Ids 0 to 2 share one slot layout: a String key in firstArg, the model in secondArg
            // and the removal callback in thirdArg. Only the model's subclass differs, so a model
            // of the wrong subclass under one of these ids fails its cast.
            0 -> {
                val key = first as String
                val content = second as RemoteConfigUiModel.Array
                val onRemove = third as () -> Unit
                RemoteConfigArrayItem(key, content, onRemove, modifier)
            }

            1 -> {
                val key = first as String
                val content = second as RemoteConfigUiModel.Object
                val onRemove = third as () -> Unit
                RemoteConfigObjectItem(key, content, onRemove, modifier)
            }

            2 -> {
                val key = first as String
                val content = second as RemoteConfigUiModel.Primitive
                val onRemove = third as () -> Unit
                RemoteConfigPrimitiveItem(key, content, onRemove, modifier)
            }

            // secondArg holds the optional top bar and thirdArg the content; the secondary
            // constructor taking theme, modifier, topBar and content fills exactly this layout.
            3 -> {
                val themeType = first as ThemeType
                val content = third as @Composable (PaddingValues) -> Unit
                // The top bar is cast as nullable, so a missing one reaches appScaffold as an empty bar.
                appScaffold(
                    themeType,
                    modifier,
                    (second as (@Composable () -> Unit)?) ?: {},
                    content,
                )
            }

            // thirdArg is cast as nullable, so a null postfix reaches OneValuePicker as null,
            // while firstArg and secondArg must be non-null.
            4 -> {
                val items = first as PersistentList<Any?>
                val onSelect = second as (Any?) -> Unit
                OneValuePicker(items, onSelect, modifier, third as ValuePickerPostfix?)
            }

            // Here the event callback sits in secondArg and the bottom sheet state in thirdArg.
            // Ids 18 and 19 store the same two kinds of value the other way round, so reusing a
            // construction between these screens needs the slots swapped.
            5 -> {
                val state = first as AchievementsDetailsState
                val onNewEvent = second as (Any?) -> Unit
                val bottomSheetState = third as MultiTypeModalBottomSheetState
                AchievementsDetailsScreenContent(state, onNewEvent, bottomSheetState, modifier)
            }

            // Ids 6 to 9 share a layout: the card data in firstArg, the show-more callback in
            // thirdArg and the item click in secondArg. Because both callbacks are () -> Unit,
            // swapping the slots passes every cast and only shows up as the two clicks doing each
            // other's work.
            6 -> {
                val data = first as ChallengeItem.Intro
                val showMoreClick = third as () -> Unit
                val onItemClick = second as () -> Unit
                IntroChallengeCard(data, showMoreClick, onItemClick, modifier)
            }

            7 -> {
                val data = first as ChallengeItem.Monthly
                val onShowMoreClick = third as () -> Unit
                val onItemClick = second as () -> Unit
                MonthlyChallengeCard(data, onShowMoreClick, onItemClick, modifier)
            }

            8 -> {
                val data = first as ChallengeItem.Special
                val onShowMoreClick = third as () -> Unit
                val onItemClick = second as () -> Unit
                SpecialChallengeCard(data, onShowMoreClick, onItemClick, modifier)
            }

            9 -> {
                val data = first as ChallengeItem.TwentyEightDay
                val showMoreClick = third as () -> Unit
                val onItemClick = second as () -> Unit
                TwentyEightDayChallengeCard(data, showMoreClick, onItemClick, modifier)
            }

            // ProgressInfo in secondArg and CalendarInfo in thirdArg are both cast as nullable, so
            // either may be null; only the challenge type in firstArg is required.
            10 -> {
                val type = first as ChallengeType
                val calendarInfo = third as ChallengePreviewState.Data.CalendarInfo?
                ChallengeMainDataSection(
                    type,
                    second as ChallengePreviewState.Data.ProgressInfo?,
                    calendarInfo,
                    modifier,
                )
            }

            11 -> {
                val uiState = first as FreeWalkTrackerState
                val onNewEvent = second as (Any?) -> Unit
                val bottomSheetState = third as MultiTypeModalBottomSheetState
                FreeWalkTrackerScreenContent(uiState, onNewEvent, bottomSheetState, modifier)
            }

            // secondArg is cast to Int?, so it must be a boxed Int or null; a Long or Double
            // holding the same number, such as 5L, fails the cast.
            12 -> {
                val type = first as FreeWalkStrategyType
                val units = third as Units
                SecondaryGoalInfo(type, second as Int?, units, modifier)
            }

            // The paging items, list state and click callback occupy the slots in the callee's own
            // order, with no crossing over.
            13 -> {
                val items = first as LazyPagingItems<Any>
                val lazyListState = second as LazyListState
                val onActivityClick = third as (Any?) -> Unit
                HistoryActivityList(items, lazyListState, onActivityClick, modifier)
            }

            // As in ids 6 to 9, the callee's second argument comes from thirdArg: the start
            // callback is read from thirdArg and the completed-workout callback from secondArg.
            14 -> {
                val item = first as HomeScreenItem.TodayWorkout.Data
                val onStartClick = third as () -> Unit
                val onCompletedWorkoutClick = second as () -> Unit
                TodayWorkoutItem(item, onStartClick, onCompletedWorkoutClick, modifier)
            }

            // firstArg and secondArg are required, while the web view navigator in thirdArg is
            // cast as nullable; id 20 uses the same layout for the blog screen.
            15 -> {
                val state = first as ConsentLegalState
                val onNewEvent = second as (Any?) -> Unit
                ConsentLegalScreenContent(state, onNewEvent, modifier, third as WebViewNavigator?)
            }

            // Ids 16 and 17 both take the reminder state in firstArg. Only the class of secondArg
            // separates the days set from the time holder, so passing the wrong one under an id
            // fails that cast.
            16 -> {
                val state = first as EditableReminderState
                val days = second as PersistentSet<Any?>
                val onDayClick = third as (Any?) -> Unit
                DaysSection(state, days, onDayClick, modifier)
            }

            17 -> {
                val state = first as EditableReminderState
                val time = second as ImmutableHolder<Any?>
                val onTimeClick = third as () -> Unit
                TimeSection(state, time, onTimeClick, modifier)
            }

            // Unlike ids 5 and 11, the bottom sheet state is in secondArg and the event callback
            // in thirdArg; id 19 uses this same layout.
            18 -> {
                val state = first as ChangePasswordState
                val bottomSheetState = second as MultiTypeModalBottomSheetState
                val onNewEvent = third as (Any?) -> Unit
                ChangePasswordScreenContent(state, bottomSheetState, onNewEvent, modifier)
            }

            19 -> {
                val state = first as EditAccountState
                val bottomSheetState = second as MultiTypeModalBottomSheetState
                val onNewEvent = third as (Any?) -> Unit
                EditAccountScreenContent(state, bottomSheetState, onNewEvent, modifier)
            }

            20 -> {
                val state = first as BlogState
                val onNewEvent = second as (Any?) -> Unit
                BlogScreenContent(state, onNewEvent, modifier, third as WebViewNavigator?)
            }

            // Only here is the bottom sheet state cast as nullable, so this screen may receive
            // null where ids 5, 11, 18 and 19 would throw.
            21 -> {
                val state = first as IntegrationsListState
                val onNewEvent = second as (Any?) -> Unit
                IntegrationsScreenContent(
                    state,
                    onNewEvent,
                    modifier,
                    third as MultiTypeModalBottomSheetState?,
                )
            }

            // The click callback is read from thirdArg and the selection callback from secondArg.
            // This is the same crossing as ids 6 to 9, but with a one-argument callback in
            // secondArg.
            22 -> {
                val data = first as PersonalDetailItemData.DropDownData
                val onClick = third as () -> Unit
                val onItemSelect = second as (Any?) -> Unit
                DropDownItem(data, onClick, onItemSelect, modifier)
            }

            // Ids 23 and 25 put both change callbacks in secondArg and thirdArg as (Any?) -> Unit,
            // so a swap passes the casts and only exchanges period and goal type handling. Id 24
            // instead keeps the goal type callback in secondArg and a no-argument info callback in
            // thirdArg.
            23 -> {
                val data = first as InsightsItem.BestResults
                val onSelectedPeriodChange = second as (Any?) -> Unit
                val onSelectedGoalTypeChange = third as (Any?) -> Unit
                BestResultsItem(data, onSelectedPeriodChange, onSelectedGoalTypeChange, modifier)
            }

            24 -> {
                val data = first as InsightsItem.MyDay
                val onSelectedGoalTypeChange = second as (Any?) -> Unit
                val onInfoClick = third as () -> Unit
                MyDayItem(data, onSelectedGoalTypeChange, onInfoClick, modifier)
            }

            25 -> {
                val data = first as InsightsItem.Trends
                val onSelectedPeriodChange = second as (Any?) -> Unit
                val onSelectedGoalTypeChange = third as (Any?) -> Unit
                TrendItem(data, onSelectedPeriodChange, onSelectedGoalTypeChange, modifier)
            }

            // firstArg holds the player state and secondArg the workout data. This differs from
            // the screen cases, which start with their own state in firstArg.
            26 -> {
                val exoPlayerState = first as ExoPlayerState
                val state = second as WorkoutPlayerState.Data
                val onNewEvent = third as (Any?) -> Unit
                WorkoutPlayerScreenContent(exoPlayerState, state, onNewEvent, modifier)
            }

            // Title and description are both String, so exchanging firstArg and secondArg passes
            // both casts and only swaps the displayed text.
            27 -> {
                val title = first as String
                val description = second as String
                val onClick = third as () -> Unit
                WorkoutInfoBottomSheet(title, description, onClick, modifier)
            }

            // The item click comes from thirdArg and the info click from secondArg, again crossed
            // relative to the callee's parameter order.
            28 -> {
                val item = first as WorkoutItem.Indoor
                val onClick = third as () -> Unit
                val onInfoClick = second as () -> Unit
                IndoorWorkoutItem(item, onClick, onInfoClick, modifier)
            }

            else -> {
                // This branch is the only one whose firstArg is cast as nullable: the nested
                // scroll connection may be null, while the category item in secondArg and the
                // callback in thirdArg must not be.
                val item = second as WorkoutListItem.TrainingPlanCategoryItem
                val onPlanItemClick = third as (Any?) -> Unit
                TrainingPlanCategory(
                    first as NestedScrollConnection?,
                    item,
                    onPlanItemClick,
                    modifier,
                )
            }
        }
    }
}
