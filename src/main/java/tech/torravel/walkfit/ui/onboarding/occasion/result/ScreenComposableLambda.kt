/*
 * Holds a kind code, a modifier and two untyped arguments, and on invoke() dispatches to one of
 * thirteen composables by casting the two arguments back to the types that composable expects. The
 * first constructor fixes kind 1 for the sign-up and occasion-result view models, while the other
 * two take kind from the caller. Every branch passes the stored modifier through unchanged, so
 * only the arguments differ from kind to kind.
 */
package tech.torravel.walkfit.ui.onboarding.occasion.result

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.fitapps_compose_foundation.auto_size.MultiTextAutoSizeState
import tech.torravel.walkfit.models.testania.ScreenConfig
import tech.torravel.walkfit.models.user.enums.Occasion
import tech.torravel.walkfit.models.user.enums.SleepTime
import tech.torravel.walkfit.models.user.enums.WaterConsumption
import tech.torravel.walkfit.ui.onboarding.SignUpViewModel
import tech.torravel.walkfit.ui.onboarding.plan.g.ObPlanGContent
import tech.torravel.walkfit.ui.onboarding.sleep.SleepTimeList
import tech.torravel.walkfit.ui.onboarding.water.WaterConsumptionContent
import tech.torravel.walkfit.ui.payment.guides.no_version.guideBookName
import tech.torravel.walkfit.ui.payment.unlock.c34.ShimmerUnlockC34Product
import tech.torravel.walkfit.ui.payment.unlock.c34.UnlockC34ProductState
import tech.torravel.walkfit.ui.personal_plan.daily_goal_info.DailyGoalsInfoScreen
import tech.torravel.walkfit.ui.personal_plan.daily_goal_info.DailyGoalsInfoViewModel
import tech.torravel.walkfit.ui.personal_plan.edit.EditPersonalPlanScreen
import tech.torravel.walkfit.ui.personal_plan.edit.EditPersonalPlanScreenType
import tech.torravel.walkfit.ui.personal_plan.edit.EditPersonalPlanViewModel
import tech.torravel.walkfit.ui.personal_plan.items.PersonalGoalsItems
import tech.torravel.walkfit.ui.personal_plan.items.WorkoutProgramSection
import tech.torravel.walkfit.ui.settings.guides.GuidesScreenContent
import tech.torravel.walkfit.ui.settings.guides.model.GuidesUiState
import tech.torravel.walkfit.ui.workouts.model.WorkoutsState
import tech.torravel.walkfit.ui.workouts.workoutsScreenContent

// Restart lambda shared by several composables; kind selects which composable is invoked again.
class ScreenComposableLambda {
    /**
     * Selects the branch in invoke(): values 0 to 11 each map to one composable, and any other
     * value falls through to the workouts content.
     */
    val kind: Int
    val modifier: Modifier
    /**
     * The caller must store values whose runtime types match what the chosen kind casts them to,
     * or invoke() fails at that cast.
     */
    val first: Any?
    val second: Any?

    constructor(
        modifier: Modifier,
        signUpViewModel: SignUpViewModel,
        occasionResultViewModel: ObOccasionResultViewModel,
    ) {
        kind = 1
        this.modifier = modifier
        first = signUpViewModel
        second = occasionResultViewModel
    }

    /**
     * Stores viewModel as second, so this form only fits kinds whose branch casts second to a
     * view-model type.
     */
    constructor(
        first: Any?,
        modifier: Modifier,
        viewModel: BaseViewModel,
        kind: Int,
    ) {
        this.kind = kind
        this.first = first
        this.modifier = modifier
        second = viewModel
    }

    /**
     * Most general form, with both arguments untyped, used for kinds whose second argument is a
     * callback or a state object.
     */
    constructor(
        first: Any?,
        second: Any?,
        modifier: Modifier,
        kind: Int,
    ) {
        this.kind = kind
        this.first = first
        this.second = second
        this.modifier = modifier
    }

    /**
     * The casts to function types cannot check their parameter types at runtime, which is what the
     * unchecked warning refers to.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // The bare casts smart-cast first and second for the call below. second may be
                // null because the occasion parameter is nullable.
                first as ScreenConfig.Occasion.NoVersion.Subtitle
                second as Occasion?
                AmazeMessage(first, second, modifier)
            }
            1 -> ObOccasionResultScreen(
                modifier,
                first as SignUpViewModel,
                second as ObOccasionResultViewModel,
            )
            // For example, kind 2 expects first to be an animated weight graph style and second to
            // be a no-argument callback.
            2 -> OccasionWeightGraph(
                first as OccasionWeightGraphStyle.Animated,
                second as () -> Unit,
                modifier,
            )
            3 -> ObPlanGContent(
                first as ScreenConfig.Plan.G.Button,
                second as () -> Unit,
                modifier,
            )
            4 -> SleepTimeList(
                first as SleepTime?,
                second as (SleepTime) -> Unit,
                modifier,
            )
            5 -> WaterConsumptionContent(
                first as WaterConsumption?,
                second as (WaterConsumption) -> Unit,
                modifier,
            )
            6 -> guideBookName(
                first as String,
                second as MultiTextAutoSizeState,
                modifier,
            )
            7 -> ShimmerUnlockC34Product(
                first as UnlockC34ProductState,
                second as () -> Unit,
                modifier,
            )
            // Kinds 8 and 9 put modifier before the view model and pass first as the leading
            // argument, following those screens' parameter order.
            8 -> DailyGoalsInfoScreen(
                first as () -> Unit,
                modifier,
                second as DailyGoalsInfoViewModel,
            )
            9 -> EditPersonalPlanScreen(
                first as EditPersonalPlanScreenType,
                modifier,
                second as EditPersonalPlanViewModel,
            )
            10 -> WorkoutProgramSection(
                first as PersonalGoalsItems.WorkoutProgramData,
                second as () -> Unit,
                modifier,
            )
            // Kind 11 and the else branch cast second to (Any?) -> Unit, so the callback accepts
            // any value those contents hand it.
            11 -> GuidesScreenContent(
                first as GuidesUiState,
                second as (Any?) -> Unit,
                modifier,
            )
            else -> workoutsScreenContent(
                first as WorkoutsState,
                second as (Any?) -> Unit,
                modifier,
            )
        }
    }
}
