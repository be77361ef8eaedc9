/*
 * Holds up to three untyped arguments and a Modifier, and when invoked inside composition casts
 * them back and calls one of ten composables, with caseIndex choosing which. The constructors
 * store the same four fields and differ only in parameter order and types, so each call site can
 * pass its values in the order it has them. The casts in invoke have to match what was stored for
 * that index. If they don't, a ClassCastException is thrown when the call replays.
 */
package tech.torravel.walkfit.features.workout_plan.ui.list.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import kotlin.Function
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_compose_material2.state.MultiTypeModalBottomSheetState
import tech.torravel.walkfit.components_compose.ButtonState
import tech.torravel.walkfit.features.home.ui.home.model.HomeScreenItem
import tech.torravel.walkfit.features.workout_plan.ui.list.model.RecentActivities
import tech.torravel.walkfit.models.history.activities.HistoryActivityListInfo
import tech.torravel.walkfit.ui.cancellation.feedback.CancellationFeedbackScreen
import tech.torravel.walkfit.ui.cancellation.feedback.CancellationFeedbackViewModel
import tech.torravel.walkfit.ui.cancellation.models.CancellationOfferType
import tech.torravel.walkfit.ui.onboarding.age.d.ObAgeDScreen
import tech.torravel.walkfit.ui.onboarding.body_type_feedback.FeatureItem
import tech.torravel.walkfit.ui.payment.components.paymentProgressButton
import tech.torravel.walkfit.ui.payment.guides.discount.billingInfo
import tech.torravel.walkfit.ui.provider.ChallengeSmallCardUiProviderImpl
import tech.torravel.walkfit.ui.settings.guides.GuideItem
import tech.torravel.walkfit.ui.settings.guides.GuideItemData
import tech.torravel.walkfit.ui.start.LegalLinks
import tech.torravel.walkfit.ui.start.StartScreenContent
import tech.torravel.walkfit.ui.start.model.StartAction
import tech.torravel.walkfit.ui.start.model.StartUiState

/**
 * Restart callback that re-invokes one of several composables with the captured
 * arguments; [caseIndex] selects which composable is called.
 */
class ComposableCallAdapter {

    /**
     * Values 0 to 8 each map to one composable in invoke. Any other value, such as 9 or -1, falls
     * through to StartScreenContent.
     */
    val caseIndex: Int

    /**
     * This overload takes the Modifier before the third argument. That position is what separates
     * it from the next constructor.
     */
    constructor(
        first: Any?,
        second: Any?,
        modifier: Modifier,
        third: Any?,
        index: Int,
    ) {
        this.caseIndex = index
        this.firstArg = first
        this.secondArg = second
        this.thirdArg = third
        this.modifier = modifier
    }

    /**
     * This constructor is identical to the one above except that the Modifier comes after the
     * third argument.
     */
    constructor(
        first: Any?,
        second: Any?,
        third: Any?,
        modifier: Modifier,
        index: Int,
    ) {
        this.caseIndex = index
        this.firstArg = first
        this.secondArg = second
        this.thirdArg = third
        this.modifier = modifier
    }

    /**
     * The second argument is typed Function<*> and appears after third. That typing keeps this
     * overload apart from the others, while each value is still stored in the field named after
     * it.
     */
    constructor(
        first: Any?,
        third: Any?,
        second: Function<*>,
        modifier: Modifier,
        index: Int,
    ) {
        this.caseIndex = index
        this.firstArg = first
        this.thirdArg = third
        this.secondArg = second
        this.modifier = modifier
    }

    /**
     * This constructor is only for LegalLinks, so it fixes caseIndex at 8. Its parameters are
     * listed second, first, third, and branch 8 passes them back in that same order.
     */
    constructor(
        second: () -> Unit,
        first: () -> Unit,
        third: () -> Unit,
        modifier: Modifier,
    ) {
        this.caseIndex = 8
        this.secondArg = second
        this.firstArg = first
        this.thirdArg = third
        this.modifier = modifier
    }

    /**
     * Every constructor assigns these fields exactly once. Invoke reads them each time it runs.
     */
    val secondArg: Any?

    val firstArg: Any?

    val thirdArg: Any?

    val modifier: Modifier

    @Composable
    operator fun invoke() {
        // Each branch casts the stored values to the parameter types of its target. The argument
        // order differs per branch to match how the values were stored.
        when (caseIndex) {
            0 -> RecentActivitiesItem(
                firstArg as RecentActivities,
                secondArg as () -> Unit,
                thirdArg as (RecentActivities.ActivityData) -> Unit,
                modifier,
            )

            1 -> CancellationFeedbackScreen(
                firstArg as CancellationOfferType,
                secondArg as String?,
                modifier,
                thirdArg as CancellationFeedbackViewModel?,
            )

            // The third argument is passed before the second here. This matches a caller that used
            // the constructor with parameters ordered first, third, second.
            2 -> ObAgeDScreen(
                firstArg as Int?,
                thirdArg as (Int) -> Unit,
                secondArg as () -> Unit,
                modifier,
            )

            3 -> FeatureItem(
                firstArg as String,
                secondArg as String,
                thirdArg as Painter,
                modifier,
            )

            4 -> paymentProgressButton(
                firstArg as String,
                secondArg as () -> Unit,
                modifier,
                thirdArg as ButtonState?,
            )

            5 -> billingInfo(
                firstArg as ImmutableHolder<String>,
                secondArg as ImmutableHolder<String?>,
                thirdArg as ImmutableHolder<String?>,
                modifier,
            )

            // The first argument is the receiver here, so this branch calls the card as a member
            // of that provider.
            6 -> (firstArg as ChallengeSmallCardUiProviderImpl).ChallengeSmallCard(
                thirdArg as HomeScreenItem.ChallengeItem,
                secondArg as () -> Unit,
                modifier,
            )

            // The callbacks are passed third then second. Swapping them would exchange which
            // handler each GuideItem slot gets.
            7 -> GuideItem(
                firstArg as GuideItemData,
                thirdArg as (GuideItemData) -> Unit,
                secondArg as (GuideItemData) -> Unit,
                modifier,
            )

            8 -> LegalLinks(
                secondArg as () -> Unit,
                firstArg as () -> Unit,
                thirdArg as () -> Unit,
                modifier,
            )

            else -> StartScreenContent(
                firstArg as StartUiState,
                secondArg as MultiTypeModalBottomSheetState,
                thirdArg as (StartAction) -> Unit,
                modifier,
            )
        }
    }
}
