package tech.torravel.walkfit.features.widgets.ui.daily_goals

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.glance.GlanceModifier
import androidx.glance.action.Action
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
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
    val changedBits: Int,
    val lambdaId: Int,
) : Function2<Composer, Int, Unit> {

    /**
     * Dispatches on lambdaId, which picks both the composable and how the three captured slots are
     * read. The composer's changed argument is ignored; the flags captured at creation are used
     * instead.
     */
    @Suppress("CyclomaticComplexMethod")
    override fun invoke(composer: Composer, changed: Int) {
        // Ids 0 to 28 each have their own branch. Any other value, negatives included, falls
        // through to OccasionList and reads the slots as its arguments.
        when (lambdaId) {
            // Every branch sets bit 0 of the captured flags before passing them to
            // updateChangedFlags, so the restarted call is treated as forced rather than skipped
            // as unchanged. Null is accepted only where the cast is nullable, so capturedSecond
            // and capturedThird must be non-null here.
            0 -> AllDailyGoals(
                capturedFirst as DailyGoalsWidgetData?,
                capturedSecond as Action,
                capturedThird as GlanceModifier,
                composer,
                updateChangedFlags(changedBits or 1),
            )

            // Same slot layout as id 0, with streak data in the first slot instead of daily goals
            // data.
            1 -> streakRow(
                capturedFirst as StreakWidgetData?,
                capturedSecond as Action,
                capturedThird as GlanceModifier,
                composer,
                updateChangedFlags(changedBits or 1),
            )

            // Both feedback options may be null; only the Modifier slot is required.
            2 -> feedbackSection(
                capturedFirst as FeedbackLikeOption?,
                capturedSecond as FeedbackDifficultyOption?,
                capturedThird as Modifier,
                composer,
                updateChangedFlags(changedBits or 1),
            )

            // After erasure, a Function1<Any, Unit> cast checks only that the value is a
            // Function1. A callback expecting a narrower argument fails later, when it is invoked,
            // not here.
            3 -> WorkoutCompleteScreenContent(
                capturedFirst as WorkoutCompleteState,
                capturedSecond as Function1<Any, Unit>,
                capturedThird as Modifier,
                composer,
                updateChangedFlags(changedBits or 1),
            )

            4 -> likeFeedback(
                capturedFirst as FeedbackLikeOption?,
                capturedSecond as Function1<Any, Unit>,
                capturedThird as Modifier,
                composer,
                updateChangedFlags(changedBits or 1),
            )

            5 -> difficultyFeedback(
                capturedFirst as FeedbackDifficultyOption?,
                capturedSecond as Function1<Any, Unit>,
                capturedThird as Modifier,
                composer,
                updateChangedFlags(changedBits or 1),
            )

            // The third slot is a no-argument callback rather than a Modifier, and the second
            // accepts a StableHolder of any content.
            6 -> SetRoutesToMap(
                capturedFirst as CompleteMapState,
                capturedSecond as StableHolder<*>,
                capturedThird as () -> Unit,
                composer,
                updateChangedFlags(changedBits or 1),
            )

            7 -> IndoorSummaryScreenContent(
                capturedFirst as IndoorSummaryState,
                capturedSecond as Function1<Any, Unit>,
                capturedThird as Modifier,
                composer,
                updateChangedFlags(changedBits or 1),
            )

            // Screen entries (ids 8, 12, 19, 21) take the Modifier second and the view model
            // third. Content entries put the Modifier last instead.
            8 -> MusicAppsScreen(
                capturedFirst as () -> Unit,
                capturedSecond as Modifier,
                capturedThird as MusicAppsViewModel,
                composer,
                updateChangedFlags(changedBits or 1),
            )

            9 -> MusicAppsScreenContent(
                capturedFirst as MusicAppsState,
                capturedSecond as Function1<Any, Unit>,
                capturedThird as Modifier,
                composer,
                updateChangedFlags(changedBits or 1),
            )

            // Either duration may be null.
            10 -> PreviewTimer(
                capturedFirst as Duration?,
                capturedSecond as Duration?,
                capturedThird as Modifier,
                composer,
                updateChangedFlags(changedBits or 1),
            )

            // Unlike the other Content entries, the callback comes first and the state second.
            11 -> TrainingPlanScreenContent(
                capturedFirst as Function1<Any, Unit>,
                capturedSecond as TrainingPlanUiState.Data,
                capturedThird as Modifier,
                composer,
                updateChangedFlags(changedBits or 1),
            )

            12 -> TrainingPlanScreen(
                capturedFirst as TrainingPlan,
                capturedSecond as Modifier,
                capturedThird as TrainingPlanViewModel,
                composer,
                updateChangedFlags(changedBits or 1),
            )

            13 -> OutdoorWorkoutItem(
                capturedFirst as WorkoutItem.Outdoor,
                capturedSecond as () -> Unit,
                capturedThird as Modifier,
                composer,
                updateChangedFlags(changedBits or 1),
            )

            // The scroll connection may be null. The view model is second and the Modifier third.
            14 -> PlansListScreen(
                capturedFirst as NestedScrollConnection?,
                capturedSecond as PlansListViewModel,
                capturedThird as Modifier,
                composer,
                updateChangedFlags(changedBits or 1),
            )

            15 -> PlanCard(
                capturedFirst as TrainingPlanItem,
                capturedSecond as () -> Unit,
                capturedThird as Modifier,
                composer,
                updateChangedFlags(changedBits or 1),
            )

            16 -> WorkoutProgramScreenContent(
                capturedFirst as WorkoutProgramState,
                capturedSecond as Function1<Any, Unit>,
                capturedThird as Modifier,
                composer,
                updateChangedFlags(changedBits or 1),
            )

            17 -> LevelIndicator(
                capturedFirst as IndicatorState,
                capturedSecond as IndicatorOrientation,
                capturedThird as Modifier,
                composer,
                updateChangedFlags(changedBits or 1),
            )

            // Uses the same orientation slot as id 17, but the first slot holds a Shimmer instead
            // of an IndicatorState.
            18 -> LevelIndicatorSkeleton(
                capturedFirst as Shimmer,
                capturedSecond as IndicatorOrientation,
                capturedThird as Modifier,
                composer,
                updateChangedFlags(changedBits or 1),
            )

            // The string may be null.
            19 -> AmazonGiftScreen(
                capturedFirst as String?,
                capturedSecond as Modifier,
                capturedThird as AmazonGiftViewModel,
                composer,
                updateChangedFlags(changedBits or 1),
            )

            20 -> CancellationFeedbackScreenContent(
                capturedFirst as CancellationFeedbackState,
                capturedSecond as Function1<Any, Unit>,
                capturedThird as Modifier,
                composer,
                updateChangedFlags(changedBits or 1),
            )

            21 -> CancellationReasonScreen(
                capturedFirst as CancelFlowType,
                capturedSecond as Modifier,
                capturedThird as CancellationReasonViewModel,
                composer,
                updateChangedFlags(changedBits or 1),
            )

            22 -> CancellationReasonScreenContent(
                capturedFirst as CancellationReasonUiState,
                capturedSecond as Function1<Any, Unit>,
                capturedThird as Modifier,
                composer,
                updateChangedFlags(changedBits or 1),
            )

            // The first slot is a nullable Boolean, so null, true and false all pass the cast.
            23 -> feedbackPager(
                capturedFirst as Boolean?,
                capturedSecond as Function1<Any, Unit>,
                capturedThird as Modifier,
                composer,
                updateChangedFlags(changedBits or 1),
            )

            24 -> FitnessLevelContent(
                capturedFirst as FitnessLevel?,
                capturedSecond as Function1<Any, Unit>,
                capturedThird as Modifier,
                composer,
                updateChangedFlags(changedBits or 1),
            )

            25 -> GenderSelector(
                capturedFirst as Gender?,
                capturedSecond as Function1<Any, Unit>,
                capturedThird as Modifier,
                composer,
                updateChangedFlags(changedBits or 1),
            )

            26 -> HappyWeightContent(
                capturedFirst as HappyWeightFeedback?,
                capturedSecond as Function1<Any, Unit>,
                capturedThird as Modifier,
                composer,
                updateChangedFlags(changedBits or 1),
            )

            27 -> MealsFeedbackContent(
                capturedFirst as MealsFeedback?,
                capturedSecond as Function1<Any, Unit>,
                capturedThird as Modifier,
                composer,
                updateChangedFlags(changedBits or 1),
            )

            // Here capturedFirst is the receiver of the call, not an argument. The secondary
            // constructor builds exactly this layout.
            28 -> (capturedFirst as BaseOnBoardingDestinationsProvider)
                .onBoardingScreen(
                    capturedSecond as TestaniaFlowScreen,
                    capturedThird as ComposableLambdaImpl,
                    composer,
                    updateChangedFlags(changedBits or 1),
                )

            else -> OccasionList(
                capturedFirst as Occasion?,
                capturedSecond as Function1<Any, Unit>,
                capturedThird as Modifier,
                composer,
                updateChangedFlags(changedBits or 1),
            )
        }
    }

    /**
     * Pins lambdaId to 28, so the provider, screen and content always land in the slots the
     * onboarding branch reads.
     */
    constructor(
        provider: BaseOnBoardingDestinationsProvider,
        screen: TestaniaFlowScreen,
        content: ComposableLambdaImpl,
        changedBits: Int,
    ) : this(
        capturedFirst = provider,
        capturedSecond = screen,
        capturedThird = content,
        changedBits = changedBits,
        lambdaId = 28,
    )
}
