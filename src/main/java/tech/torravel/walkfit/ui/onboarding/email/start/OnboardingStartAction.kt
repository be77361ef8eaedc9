/*
 * Dispatches no-argument click and load callbacks for onboarding, payment, personal plan, welcome
 * and workout screens. The id fixed at construction picks a branch, and the two untyped fields are
 * cast to that branch's types, so a wrong pairing fails with a ClassCastException only when
 * invoked, not when built. Many branches hand the second value to a handler held in the first;
 * where that handler sits in a MutableState, its current lambda is read at call time. Branch 16 is
 * the only one returning something other than Unit: a formatted weight string.
 */
package tech.torravel.walkfit.ui.onboarding.email.start

import android.content.Context
import androidx.activity.OnBackPressedDispatcher
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.MutableState
import tech.torravel.fitapps_analytics.AnalyticsTracker
import tech.torravel.fitapps_analytics.events.product.ScreenLoadEvent
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_core.data.units.weight.Kilograms
import tech.torravel.fitapps_core.extention.roundTo
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.common.models.user.enums.FitnessLevel
import tech.torravel.walkfit.common.models.user.enums.Gender
import tech.torravel.walkfit.common.models.user.enums.UserTag
import tech.torravel.walkfit.core.property.WeightProperty
import tech.torravel.walkfit.core_android.extensions.navigateIfExists
import tech.torravel.walkfit.features.workout.controller.WorkoutController
import tech.torravel.walkfit.models.testania.ScreenData
import tech.torravel.walkfit.models.testania.testania_screen.TestaniaFlowScreen
import tech.torravel.walkfit.models.testania.testania_screen.onboarding.inner.InnerOnBoardingTestaniaFlowScreen
import tech.torravel.walkfit.models.user.FitnessLevelAnswer
import tech.torravel.walkfit.models.user.User
import tech.torravel.walkfit.models.user.enums.Goal
import tech.torravel.walkfit.models.user.enums.HappyWeightFeedback
import tech.torravel.walkfit.models.user.enums.MealsFeedback
import tech.torravel.walkfit.models.user.enums.Occasion
import tech.torravel.walkfit.models.user.enums.SleepTime
import tech.torravel.walkfit.models.user.enums.UnfortunatelyEvent
import tech.torravel.walkfit.models.user.enums.WaterConsumption
import tech.torravel.walkfit.ui.onboarding.SignUpViewModel
import tech.torravel.walkfit.ui.onboarding.utils.OnBoardingActionDelegate
import tech.torravel.walkfit.ui.onboarding.utils.TestaniaFlowAnalyticsTracker
import tech.torravel.walkfit.ui.payment.state.GuidesPaymentScreenState
import tech.torravel.walkfit.ui.payment.state.UpgradePlanPaymentScreenState
import tech.torravel.walkfit.ui.payment.state.app_payment.MutableWalkPaymentScreenState
import tech.torravel.walkfit.ui.payment.state.app_payment.WalkPaymentScreenState
import tech.torravel.walkfit.ui.personal_plan.edit.EditPersonalPlanViewModel
import tech.torravel.walkfit.ui.personal_plan.edit.getNavController
import tech.torravel.walkfit.ui.personal_plan.edit.setBooleanState
import tech.torravel.walkfit.ui.personal_plan.welcome.WelcomeViewModel
import tech.torravel.walkfit.ui.personal_plan.welcome.getNavController as getWelcomeNavController
import tech.torravel.walkfit.ui.workout_tracker.WorkoutControllerAction
import tech.torravel.walkfit.ui.workout_tracker.WorkoutTrackerFragment
import tech.torravel.walkfit.notifications.strategy.LambdaCaseFunction

/**
 * No-argument callbacks of several screens, selected by [switchingId].
 */
class OnboardingStartAction(
    val first: Any?,
    val switchingId: Int,
    val second: Any?
) : () -> Any? {

    /**
     * Fixes the id at 7 so the screen-load branch runs. The cast to Enum throws unless the screen
     * passed in is an enum constant.
     */
    constructor(analyticsTracker: TestaniaFlowAnalyticsTracker, screen: TestaniaFlowScreen) :
        this(analyticsTracker, 7, screen as Enum<*>)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any? {
        return when (switchingId) {
            0 -> {
                val actions = first as OnBoardingActionDelegate
                val screenData = second as ScreenData
                // Tracks the continue click, then opens a copy of the screen data with EMAIL_INPUT
                // as its first property, and only then finishes the current screen.
                actions.trackEvent("%s__button__click", Pair("action", "continue"))
                actions.openScreen(screenData.copy(InnerOnBoardingTestaniaFlowScreen.EMAIL_INPUT))
                actions.finishScreen(null)
                Unit
            }
            1 -> {
                // Branches 1 to 6, 10, 12 and 13 share one shape: the first value is a
                // MutableState holding the handler and the second is the chosen answer. Reading
                // value here calls whichever handler the state holds now, not the one present when
                // this object was built.
                val onAnswerClickSafe = first as MutableState<(FitnessLevelAnswer) -> Unit>
                val answer = second as FitnessLevelAnswer
                onAnswerClickSafe.value.invoke(answer)
                Unit
            }
            2 -> {
                val onFitnessLevelClickSafe = first as MutableState<(FitnessLevel) -> Unit>
                val fitnessLevel = second as FitnessLevel
                onFitnessLevelClickSafe.value.invoke(fitnessLevel)
                Unit
            }
            3 -> {
                val safeOnGenderClick = first as MutableState<(Gender) -> Unit>
                val gender = second as Gender
                safeOnGenderClick.value.invoke(gender)
                Unit
            }
            4 -> {
                val safeOnGoalClick = first as MutableState<(Goal) -> Unit>
                val goal = second as Goal
                safeOnGoalClick.value.invoke(goal)
                Unit
            }
            5 -> {
                val safeOnClick = first as MutableState<(HappyWeightFeedback) -> Unit>
                val key = second as HappyWeightFeedback
                safeOnClick.value.invoke(key)
                Unit
            }
            6 -> {
                val safeOnClick = first as MutableState<(MealsFeedback) -> Unit>
                val key = second as MealsFeedback
                safeOnClick.value.invoke(key)
                Unit
            }
            7 -> {
                // The event carries the id of the screen stored by the secondary constructor.
                val analyticsTracker: AnalyticsTracker = first as TestaniaFlowAnalyticsTracker
                val screen = second as Enum<*>
                analyticsTracker.track(ScreenLoadEvent((screen as TestaniaFlowScreen).id))
                Unit
            }
            8 -> {
                // Branches 8 and 11 receive a plain lambda rather than a MutableState, so the
                // handler is fixed when this object is built.
                val onOccasionClick = first as (Occasion) -> Unit
                val occasion = second as Occasion
                onOccasionClick.invoke(occasion)
                Unit
            }
            9 -> {
                // The new value is the negation of the passed state, not of termsAgreed itself.
                // For example, if the state reads false, termsAgreed becomes true.
                val isTermsAgreed = second as MutableState<Boolean>
                val agreed = !isTermsAgreed.value
                (first as SignUpViewModel).termsAgreed.value = agreed
                Unit
            }
            10 -> {
                val safeOnClick = first as MutableState<(SleepTime) -> Unit>
                val key = second as SleepTime
                safeOnClick.value.invoke(key)
                Unit
            }
            11 -> {
                val onTagClick = first as (UserTag) -> Unit
                val tag = second as UserTag
                onTagClick.invoke(tag)
                Unit
            }
            12 -> {
                val safeOnEventClick = first as MutableState<(UnfortunatelyEvent) -> Unit>
                val event = second as UnfortunatelyEvent
                safeOnEventClick.value.invoke(event)
                Unit
            }
            13 -> {
                val safeOnClick = first as MutableState<(WaterConsumption) -> Unit>
                val key = second as WaterConsumption
                safeOnClick.value.invoke(key)
                Unit
            }
            14 -> {
                val state = second as GuidesPaymentScreenState
                // Nothing happens if the holder is null or holds no product. A held value that is
                // not an InAppProduct makes the cast throw.
                val holder = first as ImmutableHolder<*>?
                if (holder != null) {
                    val product = holder.value as Product.InAppProduct?
                    if (product != null) {
                        state.onPurchaseClick(product)
                    }
                }
                Unit
            }
            15 -> {
                val state = first as MutableWalkPaymentScreenState
                val product = second as Product
                state.selectProduct(product)
                Unit
            }
            16 -> {
                // Builds a weight label from the user in the state. A null user skips all
                // formatting, so text stays null and the branch returns an empty string.
                val userState = first as MutableState<User?>
                val context = second as Context
                var text: String? = null
                val user = userState.value
                if (user != null) {
                    val weight = user.weight
                    val kilograms = Kilograms(weight)
                    val units = user.units
                    // Imperial users get the pound unit and metric users the kilogram unit; the
                    // unit then picks the label resource.
                    val unit = when (units) {
                        Units.IMPERIAL -> WeightProperty.WeightUnit.Pound
                        Units.METRIC -> WeightProperty.WeightUnit.Kilogram
                    }
                    // string resources of the kilogram and pound labels
                    val unitLabelRes = when (unit) {
                        WeightProperty.WeightUnit.Kilogram -> 2132019094
                        WeightProperty.WeightUnit.Pound -> 2132019088
                    }
                    // The stored weight is treated as kilograms. Imperial users see it converted
                    // to pounds, and metric users see it as stored; both pass through roundTo with
                    // 1.
                    val weightText = when (units) {
                        Units.IMPERIAL -> roundTo(1, kilograms.toPounds()).toString()
                        Units.METRIC -> roundTo(1, weight).toString()
                    }
                    // Joins the number and the localized unit label with a single space.
                    text = "$weightText ${context.getString(unitLabelRes)}"
                }
                text ?: ""
            }
            17 -> {
                val state = first as UpgradePlanPaymentScreenState
                val subscription = second as ImmutableHolder<*>
                // The holder must contain a Subscription, else the cast throws.
                state.purchaseSubscription(subscription.value as Product.Subscription, 5)
                Unit
            }
            18 -> {
                // The upgrade-plan state is used through its WalkPaymentScreenState type. The back
                // action is a LambdaCaseFunction with id 15 that carries the dispatcher.
                val state: WalkPaymentScreenState = first as UpgradePlanPaymentScreenState
                val onBackPressedDispatcher = second as OnBackPressedDispatcher
                state.onBackClick(LambdaCaseFunction(15, onBackPressedDispatcher))
                Unit
            }
            19 -> {
                val modalBottomSheetState = first as ModalBottomSheetState
                val isSheetOpened = second as MutableState<Boolean>
                // The opened flag becomes true whenever the value returned by b() differs from
                // Hidden, and false when it equals Hidden.
                setBooleanState(isSheetOpened, modalBottomSheetState.b() != ModalBottomSheetValue.Hidden)
                Unit
            }
            20 -> {
                val isSheetOpened = second as MutableState<Boolean>
                // The sheet flag is cleared before the view model saves the changes.
                setBooleanState(isSheetOpened, false)
                (first as EditPersonalPlanViewModel).saveChanges()
                Unit
            }
            21 -> {
                // Records the daily_goals click on the view model before navigating with the
                // controller unwrapped from the holder. Navigation goes through navigateIfExists
                // with the action id below.
                val navController = second as ImmutableHolder<*>
                (first as EditPersonalPlanViewModel).onItemClick("daily_goals")
                // navigation action id
                getNavController(navController).navigateIfExists(2131361873)
                Unit
            }
            22 -> {
                // Mirrors branch 21, but uses the welcome view model, its own controller lookup
                // and a different action id.
                val navController = second as ImmutableHolder<*>
                (first as WelcomeViewModel).onItemClick("daily_goals")
                // navigation action id
                getWelcomeNavController(navController).navigateIfExists(2131361937)
                Unit
            }
            else -> {
                // Any id outside 0 to 22 lands here: the fragment runs workout controller action 8
                // on the controller, with null as the third argument.
                val fragment = first as WorkoutTrackerFragment
                val controller = second as WorkoutController
                fragment.runControllerAction(controller, WorkoutControllerAction(controller, 8), null)
                Unit
            }
        }
    }
}
