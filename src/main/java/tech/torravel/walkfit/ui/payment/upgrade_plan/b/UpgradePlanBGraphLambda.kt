/*
 * Draws an animated two-bar chart inside a caller's ConstraintLayout that compares the current
 * subscription with a cheaper new one. The discount between the two products sets the new bar's
 * height, and two labels sit over the new bar: the discount, stacked above the current plan's
 * billing period. One boolean transition drives both bar heights and the label fade. It starts
 * false, except in inspection mode, and a SideEffect flips it to true after the first composition,
 * so the bars grow from zero. Both products must be Product.Subscription, and LocalExtraTypography
 * must provide WalkExtraTypography, or composition throws.
 */
package tech.torravel.walkfit.ui.payment.upgrade_plan.b

import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.Dimension
import tech.torravel.fitapps_billing.domain.model.BillingPeriod
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_compose_core.utils.ComposeHelpers
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeText
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.utils.ProductUtils

/**
 * Must be invoked from ConstraintLayout content, because every child is placed with references
 * created from constraintScope.
 */
class UpgradePlanBGraphLambda(
    private val constraintScope: ConstraintLayoutScope,
    private val currentSubscription: ImmutableHolder<Product>,
    private val newSubscription: ImmutableHolder<Product>,
) {

    @Composable
    operator fun invoke() {
        val (refArc, refArcContainer, refCurrentSubscriptionText, refNewSubscriptionText) =
            constraintScope.createRefs()
        // Keyed on both holders, so the discount is recomputed only when either product changes;
        // either cast throws ClassCastException if its product is not a Subscription.
        val discountPercentage = remember(newSubscription, currentSubscription) {
            ProductUtils.calculateDiscount(newSubscription.value as Product.Subscription, currentSubscription.value as Product.Subscription, true)
        }
        val isInInspectionMode = LocalInspectionMode.current
        // Starting at the inspection-mode value makes previews render the final state directly,
        // since no enter animation is triggered there.
        val enterTransitionState = remember { mutableStateOf(isInInspectionMode) }
        val enterTransition = updateTransition(
            targetState = enterTransitionState.value,
            label = "enter transition"
        )
        val currentSubscriptionHeightPercentage = enterTransition.animateFloat(
            transitionSpec = { GraphCurrentSubscriptionHeightSpec() },
        ) {
            if (it) 1f else 0f
        }
        val newSubscriptionHeightPercentage = enterTransition.animateFloat(
            transitionSpec = { GraphNewSubscriptionHeightSpec() },
        ) {
            // The discount is treated as a percent of the current bar: with a discount of 25 the
            // target is 1 - 0.25 = 0.75, so the new bar ends three quarters as tall as the current
            // one.
            if (it) 1 - discountPercentage.toFloat() / 100F else 0f
        }
        val newSubscriptionTextAlpha = enterTransition.animateFloat(
            transitionSpec = { SubscriptionTextAlphaSpec()(this) },
        ) {
            if (it) 1f else 0f
        }
        // One shared factor scales both bars, so their heights stay proportional to the two
        // targets above.
        val rotationStartAngles = remember { 0.23780487f }
        Box(
            modifier = with(constraintScope) {
                Modifier.constrainAs(refArc) {
                    start.linkTo(parent.start)
                    end.linkTo(refArcContainer.start)
                    bottom.linkTo(parent.bottom)
                    width = Dimension.fillToConstraints
                    // The height is a fraction of the parent's height; at target 1 this bar
                    // reaches exactly rotationStartAngles of it, and at 0 it has no height.
                    height = Dimension.percent(rotationStartAngles * currentSubscriptionHeightPercentage.value)
                }
            }.background(
                color = colorResource(2131099857),
                shape = RectangleShape
            )
        )
        Box(
            modifier = with(constraintScope) {
                Modifier.constrainAs(refArcContainer) {
                    start.linkTo(refArc.end)
                    end.linkTo(parent.end)
                    // Bottoms are aligned to refArc, so both bars grow upward from the same
                    // baseline.
                    bottom.linkTo(refArc.bottom)
                    width = Dimension.fillToConstraints
                    height = Dimension.percent(rotationStartAngles * newSubscriptionHeightPercentage.value)
                }
            }.background(
                color = colorResource(2131100556),
                shape = RectangleShape
            )
        )
        // The discount is formatted as a whole number, so any fractional part is dropped before it
        // reaches the string.
        val discountText = stringResource(
            2132018698,
            remember(discountPercentage) { discountPercentage.toInt() }
        )
        MaterialTheme.typography
        // A missing or differently typed extra typography fails fast here instead of rendering
        // with a fallback style.
        val discountTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        AutoSizeText(
            text = discountText,
            modifier = with(constraintScope) {
                Modifier.constrainAs(refNewSubscriptionText) {
                    start.linkTo(refCurrentSubscriptionText.start)
                    end.linkTo(refCurrentSubscriptionText.end)
                    // This label sits directly above the billing-period label, so it moves up as
                    // the new bar grows.
                    bottom.linkTo(refCurrentSubscriptionText.top)
                    alpha = newSubscriptionTextAlpha.value
                }
            },
            textAlign = TextAlign.Center,
            style = discountTypography.percentText,
        )
        // Maps the current plan's billing period to a string resource; any period other than
        // weekly, monthly or three months throws during composition.
        val billingPeriodAbbreviation = remember(currentSubscription) {
            when ((currentSubscription.value as Product.Subscription).billingPeriod) {
                BillingPeriod.WEEKLY -> 2132019124
                BillingPeriod.MONTHLY -> 2132019123
                BillingPeriod.THREE_MONTHS -> 2132019122
                else -> throw IllegalStateException("unsupported billing period ${(currentSubscription.value as Product.Subscription).billingPeriod}")
            }
        }
        val billingPeriodText = stringResource(billingPeriodAbbreviation)
        MaterialTheme.typography
        val billingPeriodTypography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        AutoSizeText(
            text = billingPeriodText,
            modifier = with(constraintScope) {
                Modifier.constrainAs(refCurrentSubscriptionText) {
                    start.linkTo(refArcContainer.start)
                    end.linkTo(refArcContainer.end)
                    top.linkTo(refArc.top)
                    // Bounding the label between the current bar's top and the new bar's top
                    // centres it in the gap the discount leaves; as both bars grow, that gap
                    // widens and moves.
                    bottom.linkTo(refArcContainer.top)
                    // Both labels read the same alpha animation, so they fade in together.
                    alpha = newSubscriptionTextAlpha.value
                }
            },
            textAlign = TextAlign.Center,
            style = billingPeriodTypography.periodText,
        )

        // SideEffect runs only after this composition is applied, so the first frame draws the
        // false state and the change to true starts the animation. Once the value is true, this
        // block is no longer composed.
        if (!enterTransitionState.value) {
            SideEffect {
                enterTransitionState.value = true
            }
        }
    }
}
