/*
 * Wraps three untyped captured values and an integer id so one class can stand in for many
 * different no-argument composable lambdas. Calling invoke() inside composition switches on
 * lambdaId, casts each slot to the type the chosen composable expects, and renders it. Ids 0 to 28
 * each map to one call, and every other id falls through to OccasionList. Whoever builds an
 * instance must pair the id with values of matching types in matching slots, because nothing
 * checks this until invoke() runs. The secondary constructor is the only one that fixes the id
 * itself, binding its three arguments to case 28.
 */
package tech.torravel.walkfit.features.widgets.ui.daily_goals

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.glance.GlanceModifier
import androidx.glance.action.Action
import kotlin.jvm.functions.Function1
import kotlin.time.Duration
import tech.torravel.fitapps_compose_core.utils.StableHolder
import tech.torravel.fitapps_compose_foundation.shimmer.Shimmer
import tech.torravel.walkfit.common.models.user.enums.FitnessLevel
import tech.torravel.walkfit.common.models.user.enums.Gender
import tech.torravel.walkfit.domain.widgets.models.DailyGoalsWidgetData
import tech.torravel.walkfit.domain.widgets.models.StreakWidgetData
import tech.torravel.walkfit.features.widgets.ui.streak.streakRow
import tech.torravel.walkfit.features.workout.ui.activity_summary.feedbackSection
import tech.torravel.walkfit.features.workout.ui.complete.WorkoutCompleteScreenContent
import tech.torravel.walkfit.features.workout.ui.complete.model.WorkoutCompleteState
import tech.torravel.walkfit.features.workout.ui.components.SetRoutesToMap
import tech.torravel.walkfit.features.workout.ui.components.CompleteMapState
import tech.torravel.walkfit.features.workout.ui.components.difficultyFeedback
import tech.torravel.walkfit.features.workout.ui.components.likeFeedback
import tech.torravel.walkfit.features.workout.ui.indoor_summary.IndoorSummaryScreenContent
import tech.torravel.walkfit.features.workout.ui.indoor_summary.model.IndoorSummaryState
import tech.torravel.walkfit.features.workout.ui.music.MusicAppsScreen
import tech.torravel.walkfit.features.workout.ui.music.MusicAppsScreenContent
import tech.torravel.walkfit.features.workout.ui.music.MusicAppsViewModel
import tech.torravel.walkfit.features.workout.ui.music.model.MusicAppsState
import tech.torravel.walkfit.features.workout.ui.player.components.PreviewTimer
import tech.torravel.walkfit.features.workout_plan.ui.detail.TrainingPlanScreen
import tech.torravel.walkfit.features.workout_plan.ui.detail.TrainingPlanScreenContent
import tech.torravel.walkfit.features.workout_plan.ui.detail.TrainingPlanViewModel
import tech.torravel.walkfit.features.workout_plan.ui.detail.components.OutdoorWorkoutItem
import tech.torravel.walkfit.features.workout_plan.ui.detail.model.TrainingPlanUiState
import tech.torravel.walkfit.features.workout_plan.ui.detail.model.WorkoutItem
import tech.torravel.walkfit.features.workout_plan.ui.list.PlansListScreen
import tech.torravel.walkfit.features.workout_plan.ui.list.PlansListViewModel
import tech.torravel.walkfit.features.workout_plan.ui.list.components.PlanCard
import tech.torravel.walkfit.features.workout_plan.ui.list.model.TrainingPlanItem
import tech.torravel.walkfit.features.workout_plan.ui.program.WorkoutProgramScreenContent
import tech.torravel.walkfit.features.workout_plan.ui.program.components.IndicatorOrientation
import tech.torravel.walkfit.features.workout_plan.ui.program.components.IndicatorState
import tech.torravel.walkfit.features.workout_plan.ui.program.components.LevelIndicator
import tech.torravel.walkfit.features.workout_plan.ui.program.components.items.LevelIndicatorSkeleton
import tech.torravel.walkfit.features.workout_plan.ui.program.models.WorkoutProgramState
import tech.torravel.walkfit.models.history.activities.enums.FeedbackDifficultyOption
import tech.torravel.walkfit.models.history.activities.enums.FeedbackLikeOption
import tech.torravel.walkfit.models.remote_configs.enums.CancelFlowType
import tech.torravel.walkfit.models.testania.testania_screen.TestaniaFlowScreen
import tech.torravel.walkfit.models.user.enums.HappyWeightFeedback
import tech.torravel.walkfit.models.user.enums.MealsFeedback
import tech.torravel.walkfit.models.user.enums.Occasion
import tech.torravel.walkfit.models.workout.TrainingPlan
import tech.torravel.walkfit.ui.cancellation.amazon.gift.AmazonGiftScreen
import tech.torravel.walkfit.ui.cancellation.amazon.gift.AmazonGiftViewModel
import tech.torravel.walkfit.ui.cancellation.feedback.CancellationFeedbackScreenContent
import tech.torravel.walkfit.ui.cancellation.feedback.models.CancellationFeedbackState
import tech.torravel.walkfit.ui.cancellation.reason.CancellationReasonScreen
import tech.torravel.walkfit.ui.cancellation.reason.CancellationReasonScreenContent
import tech.torravel.walkfit.ui.cancellation.reason.CancellationReasonViewModel
import tech.torravel.walkfit.ui.cancellation.reason.models.CancellationReasonUiState
import tech.torravel.walkfit.ui.onboarding.creating.d.feedbackPager
import tech.torravel.walkfit.ui.onboarding.fitness_level.no_version.FitnessLevelContent
import tech.torravel.walkfit.ui.onboarding.gender.a.GenderSelector
import tech.torravel.walkfit.ui.onboarding.happy_weight.HappyWeightContent
import tech.torravel.walkfit.ui.onboarding.meals.MealsFeedbackContent
import tech.torravel.walkfit.ui.onboarding.navigation.destinations.BaseOnBoardingDestinationsProvider
import tech.torravel.walkfit.ui.onboarding.occasion.OccasionList

// ! - composable lambdas
class ComposeScreenLambda(
    val capturedFirst: Any?,
    val capturedSecond: Any?,
    val capturedThird: Any?,
    val lambdaId: Int,
) {

    /**
     * Dispatches on lambdaId, which picks both the composable and how the three captured slots are
     * read.
     * instead.
     */
    @Suppress("CyclomaticComplexMethod")
    @Composable
    operator fun invoke() {
        // Every branch uses plain as casts, so a wrong type in a slot throws ClassCastException
        // during composition, and a null in a slot cast to a non-null type throws too; only casts
        // written with ? accept null. Function1<Any, Unit> is checked only as Function1 because
        // generic arguments are erased, so a callback taking another parameter type passes the
        // cast and fails later, when it is called.
        when (lambdaId) {
            // Ids 0 and 1 share one slot layout: nullable widget data first, a Glance Action
            // second and a GlanceModifier third, with a null first slot passed straight through.
            0 -> AllDailyGoals(
                capturedFirst as DailyGoalsWidgetData?,
                capturedSecond as Action,
                capturedThird as GlanceModifier,
            )

            1 -> streakRow(
                capturedFirst as StreakWidgetData?,
                capturedSecond as Action,
                capturedThird as GlanceModifier,
            )

            // Both feedback slots are nullable casts, so an instance with null in the first two
            // slots still renders; only the third slot must be a Modifier.
            2 -> feedbackSection(
                capturedFirst as FeedbackLikeOption?,
                capturedSecond as FeedbackDifficultyOption?,
                capturedThird as Modifier,
            )

            // From here most content and item cases use the order state, event callback, Modifier;
            // the branches that differ are noted where they occur.
            3 -> WorkoutCompleteScreenContent(
                capturedFirst as WorkoutCompleteState,
                capturedSecond as Function1<Any, Unit>,
                capturedThird as Modifier,
            )

            // Ids 4 and 5 mirror each other and differ only in the option type, so a
            // FeedbackDifficultyOption placed in slot one of id 4 throws at the cast.
            4 -> likeFeedback(
                capturedFirst as FeedbackLikeOption?,
                capturedSecond as Function1<Any, Unit>,
                capturedThird as Modifier,
            )

            5 -> difficultyFeedback(
                capturedFirst as FeedbackDifficultyOption?,
                capturedSecond as Function1<Any, Unit>,
                capturedThird as Modifier,
            )

            // Id 6 takes no Modifier: the second slot is a star-projected StableHolder, so any
            // StableHolder passes the cast, and the third slot is a no-argument function.
            6 -> SetRoutesToMap(
                capturedFirst as CompleteMapState,
                capturedSecond as StableHolder<*>,
                capturedThird as () -> Unit,
            )

            // Same layout as id 3 but with IndoorSummaryState, so a WorkoutCompleteState left in
            // slot one fails here.
            7 -> IndoorSummaryScreenContent(
                capturedFirst as IndoorSummaryState,
                capturedSecond as Function1<Any, Unit>,
                capturedThird as Modifier,
            )

            // The screen cases 8, 12, 19 and 21 use another order: the screen's own argument
            // first, the Modifier second and the view model third. A Modifier placed in slot
            // three, as the content cases expect, throws at the cast.
            8 -> MusicAppsScreen(
                capturedFirst as () -> Unit,
                capturedSecond as Modifier,
                capturedThird as MusicAppsViewModel,
            )

            9 -> MusicAppsScreenContent(
                capturedFirst as MusicAppsState,
                capturedSecond as Function1<Any, Unit>,
                capturedThird as Modifier,
            )

            // Both durations are nullable casts, so PreviewTimer receives a null for either one
            // unchanged.
            10 -> PreviewTimer(
                capturedFirst as Duration?,
                capturedSecond as Duration?,
                capturedThird as Modifier,
            )

            // Id 11 swaps the first two slots relative to the other content cases, putting the
            // callback first. Only the Data subtype of TrainingPlanUiState passes the second cast;
            // any other subtype throws.
            11 -> TrainingPlanScreenContent(
                capturedFirst as Function1<Any, Unit>,
                capturedSecond as TrainingPlanUiState.Data,
                capturedThird as Modifier,
            )

            12 -> TrainingPlanScreen(
                capturedFirst as TrainingPlan,
                capturedSecond as Modifier,
                capturedThird as TrainingPlanViewModel,
            )

            // Only the Outdoor subtype of WorkoutItem is accepted, and the second slot is a
            // no-argument handler, not a Function1.
            13 -> OutdoorWorkoutItem(
                capturedFirst as WorkoutItem.Outdoor,
                capturedSecond as () -> Unit,
                capturedThird as Modifier,
            )

            // Id 14 follows neither pattern: a nullable NestedScrollConnection first, the view
            // model second and the Modifier last. A null scroll connection is allowed, but a null
            // view model is not.
            14 -> PlansListScreen(
                capturedFirst as NestedScrollConnection?,
                capturedSecond as PlansListViewModel,
                capturedThird as Modifier,
            )

            15 -> PlanCard(
                capturedFirst as TrainingPlanItem,
                capturedSecond as () -> Unit,
                capturedThird as Modifier,
            )

            16 -> WorkoutProgramScreenContent(
                capturedFirst as WorkoutProgramState,
                capturedSecond as Function1<Any, Unit>,
                capturedThird as Modifier,
            )

            // Ids 17 and 18 both take IndicatorOrientation in slot two. They differ in slot one:
            // an IndicatorState for LevelIndicator and a Shimmer for LevelIndicatorSkeleton.
            17 -> LevelIndicator(
                capturedFirst as IndicatorState,
                capturedSecond as IndicatorOrientation,
                capturedThird as Modifier,
            )

            18 -> LevelIndicatorSkeleton(
                capturedFirst as Shimmer,
                capturedSecond as IndicatorOrientation,
                capturedThird as Modifier,
            )

            // The String slot is a nullable cast, so null passes through, while the view model
            // must be non-null.
            19 -> AmazonGiftScreen(
                capturedFirst as String?,
                capturedSecond as Modifier,
                capturedThird as AmazonGiftViewModel,
            )

            20 -> CancellationFeedbackScreenContent(
                capturedFirst as CancellationFeedbackState,
                capturedSecond as Function1<Any, Unit>,
                capturedThird as Modifier,
            )

            // CancelFlowType is cast as non-null here, unlike the nullable first slots of the
            // onboarding cases below.
            21 -> CancellationReasonScreen(
                capturedFirst as CancelFlowType,
                capturedSecond as Modifier,
                capturedThird as CancellationReasonViewModel,
            )

            22 -> CancellationReasonScreenContent(
                capturedFirst as CancellationReasonUiState,
                capturedSecond as Function1<Any, Unit>,
                capturedThird as Modifier,
            )

            // Ids 23 to 27 and the fallback share the layout nullable selection, Function1
            // callback, Modifier; id 23's selection is a nullable Boolean.
            23 -> feedbackPager(
                capturedFirst as Boolean?,
                capturedSecond as Function1<Any, Unit>,
                capturedThird as Modifier,
            )

            24 -> FitnessLevelContent(
                capturedFirst as FitnessLevel?,
                capturedSecond as Function1<Any, Unit>,
                capturedThird as Modifier,
            )

            25 -> GenderSelector(
                capturedFirst as Gender?,
                capturedSecond as Function1<Any, Unit>,
                capturedThird as Modifier,
            )

            26 -> HappyWeightContent(
                capturedFirst as HappyWeightFeedback?,
                capturedSecond as Function1<Any, Unit>,
                capturedThird as Modifier,
            )

            27 -> MealsFeedbackContent(
                capturedFirst as MealsFeedback?,
                capturedSecond as Function1<Any, Unit>,
                capturedThird as Modifier,
            )

            // Id 28 is the only branch that calls a member, using slot one as the receiver for
            // onBoardingScreen. Any id outside 0 to 28, such as 29 or -1, reaches the else branch
            // and renders OccasionList. An unknown id does not throw on its own; it throws only if
            // its slots fail the Occasion?, Function1 and Modifier casts.
            28 -> (capturedFirst as BaseOnBoardingDestinationsProvider)
                .onBoardingScreen(
                    capturedSecond as TestaniaFlowScreen,
                    capturedThird as @Composable () -> Unit,
                )

            else -> OccasionList(
                capturedFirst as Occasion?,
                capturedSecond as Function1<Any, Unit>,
                capturedThird as Modifier,
            )
        }
    }

    /**
     * Builds the id-28 instance from typed arguments, so callers cannot mismatch slot types or the
     * id. Any change to case 28's slot order must be repeated here.
     */
    constructor(
        provider: BaseOnBoardingDestinationsProvider,
        screen: TestaniaFlowScreen,
        content: @Composable () -> Unit,
    ) : this(
        capturedFirst = provider,
        capturedSecond = screen,
        capturedThird = content,
        lambdaId = 28,
    )
}
