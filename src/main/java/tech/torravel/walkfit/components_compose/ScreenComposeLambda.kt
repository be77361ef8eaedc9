/*
 * Stores the arguments of one of seven screen or button composables in four untyped slots plus a
 * Boolean and a Modifier, then calls the chosen composable again from invoke. Each constructor
 * fixes which slot holds which argument and, except the generic one, also fixes the variant;
 * invoke casts the slots back in that same layout. Slot names do not match their contents:
 * modifier may hold a String or a holder, largeIcon holds the Modifier, and shouldBeVisible holds
 * the enabled flag.
 */
package tech.torravel.walkfit.components_compose

import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.features.home.ui.home.components.HomeHeader
import tech.torravel.walkfit.features.home.ui.home.model.HomeState
import tech.torravel.walkfit.features.nps.ui.components.NpsEmailScreen
import tech.torravel.walkfit.features.nps.ui.components.NpsFeedbackScreen
import tech.torravel.walkfit.features.workout.ui.components.CompleteMapState
import tech.torravel.walkfit.features.workout.ui.components.PrepareImageWithMapToShare
import tech.torravel.walkfit.models.history.activities.HistoryActivity
import tech.torravel.walkfit.ui.onboarding.email.start.OnboardingStartAction
import tech.torravel.walkfit.ui.payment.guides.email.GuidesEmailContent
import tech.torravel.walkfit.ui.payment.upgrade_plan.b.UpgradePlanBScreen

// Recomposition callback; [variant] selects which composable is restarted.
@Suppress("UNCHECKED_CAST")
class ScreenComposeLambda {
    /**
     * Values 0 to 5 each pick their own branch of invoke; any other value reaches
     * UpgradePlanBScreen.
     */
    val variant: Int
    /**
     * first, second, modifier and horizontalDiv have no fixed meaning; what each holds is set by
     * the constructor that built the object.
     */
    val first: Any?
    val shouldBeVisible: Boolean
    val second: Any?
    val modifier: Any?
    val largeIcon: Modifier
    val horizontalDiv: Any?

    constructor(
        progress: Float?,
        enabled: Boolean,
        onClick: () -> Unit,
        text: String,
        largeIcon: Modifier,
        colors: ButtonColors,
    ) {
        // Variant 0, LinearProgressButton: progress in first, click in second, text in modifier,
        // colors in horizontalDiv.
        this.variant = 0
        this.first = progress
        this.shouldBeVisible = enabled
        this.second = onClick
        this.modifier = text
        this.largeIcon = largeIcon
        this.horizontalDiv = colors
    }

    /**
     * Generic form taking the variant from the caller; it is the only constructor that can build
     * variants 1 and 4, with third landing in modifier and the function in horizontalDiv.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        function: Function1<*, *>,
        shouldBeVisible: Boolean,
        largeIcon: Modifier,
        variant: Int,
    ) {
        this.variant = variant
        this.first = first
        this.second = second
        this.modifier = third
        this.horizontalDiv = function
        this.shouldBeVisible = shouldBeVisible
        this.largeIcon = largeIcon
    }

    constructor(
        email: String,
        enabled: Boolean,
        onEmailChange: Function1<*, *>,
        onClearClick: () -> Unit,
        onContinueClick: () -> Unit,
        largeIcon: Modifier,
    ) {
        // Variant 2, NpsEmailScreen: email text goes to modifier, the change callback to first,
        // clear to second, continue to horizontalDiv.
        this.variant = 2
        this.modifier = email
        this.shouldBeVisible = enabled
        this.first = onEmailChange
        this.second = onClearClick
        this.horizontalDiv = onContinueClick
        this.largeIcon = largeIcon
    }

    constructor(
        feedback: String,
        enabled: Boolean,
        onFeedbackChange: Function1<*, *>,
        onCheckChange: Function1<*, *>,
        onContinueClick: () -> Unit,
        largeIcon: Modifier,
    ) {
        // Unlike variant 2, the second callback (check change) goes to horizontalDiv and continue
        // goes to second, matching the argument order of the NpsFeedbackScreen call.
        this.variant = 3
        this.modifier = feedback
        this.shouldBeVisible = enabled
        this.first = onFeedbackChange
        this.horizontalDiv = onCheckChange
        this.second = onContinueClick
        this.largeIcon = largeIcon
    }

    constructor(
        onSkipClick: () -> Unit,
        onContinueClick: Function1<*, *>,
        emailInputState: EmailInputState,
        email: String?,
        enabled: Boolean,
        largeIcon: Modifier,
    ) {
        // Variant 5 accepts a null email, so invoke casts modifier to String? for this branch and
        // not to String.
        this.variant = 5
        this.second = onSkipClick
        this.first = onContinueClick
        this.horizontalDiv = emailInputState
        this.modifier = email
        this.shouldBeVisible = enabled
        this.largeIcon = largeIcon
    }

    constructor(
        enabled: Boolean,
        currentSubscription: ImmutableHolder<*>,
        newSubscription: ImmutableHolder<*>,
        onUpgradeClick: () -> Unit,
        onNoClick: OnboardingStartAction,
        largeIcon: Modifier,
    ) {
        // Variant 6 keeps both subscription holders wrapped; UpgradePlanBScreen receives them as
        // ImmutableHolder, and onNoClick sits in horizontalDiv.
        this.variant = 6
        this.shouldBeVisible = enabled
        this.first = currentSubscription
        this.modifier = newSubscription
        this.second = onUpgradeClick
        this.horizontalDiv = onNoClick
        this.largeIcon = largeIcon
    }

    @Composable
    operator fun invoke() {
        // Each branch must cast back exactly the types its constructor stored; a mismatched slot
        // throws ClassCastException when this composable runs.
        when (variant) {
            0 -> {
                LinearProgressButton((first as Float), shouldBeVisible, (second as () -> Unit), (modifier as String), largeIcon, (horizontalDiv as ButtonColors))
            }
            1 -> {
                HomeHeader((first as HomeState.Data.Header), (second as () -> Unit), (modifier as () -> Unit), (horizontalDiv as (Any?) -> Unit), shouldBeVisible, largeIcon)
            }
            2 -> {
                NpsEmailScreen((modifier as String), shouldBeVisible, (first as (Any?) -> Unit), (second as () -> Unit), (horizontalDiv as () -> Unit), largeIcon)
            }
            3 -> {
                NpsFeedbackScreen((modifier as String), shouldBeVisible, (first as (Any?) -> Unit), (horizontalDiv as (Any?) -> Unit), (second as () -> Unit), largeIcon)
            }
            4 -> {
                // Variant 4 expects first to be a HistoryActivity, second Units and modifier a
                // CompleteMapState, all passed in through the generic constructor.
                PrepareImageWithMapToShare((first as HistoryActivity), (second as Units), (modifier as CompleteMapState), (horizontalDiv as (Any?) -> Unit), shouldBeVisible, largeIcon)
            }
            5 -> {
                GuidesEmailContent((second as () -> Unit), (first as (Any?) -> Unit), (horizontalDiv as EmailInputState), (modifier as String?), shouldBeVisible, largeIcon)
            }
            else -> {
                UpgradePlanBScreen(shouldBeVisible, (first as ImmutableHolder<*>), (modifier as ImmutableHolder<*>), (second as () -> Unit), (horizontalDiv as OnboardingStartAction), largeIcon)
            }
        }
    }
}
