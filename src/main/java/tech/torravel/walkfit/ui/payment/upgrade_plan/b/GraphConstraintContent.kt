/*
 * Lays out an upgrade comparison chart inside an enclosing ConstraintLayout scope. A nested
 * ConstraintLayout holds the bars and sits above a divider, with a period label and a "now" label
 * below the divider. Each child gets its constraints from a constrain-block object that receives
 * the refs it links to. Because all refs are created up front, a block can point at a child
 * declared later, such as the divider pointing at periodLabel. The period text depends on the
 * current subscription's billing period, and both labels need a WalkExtraTypography to be
 * provided.
 */
package tech.torravel.walkfit.ui.payment.upgrade_plan.b

import androidx.compose.foundation.layout.Box
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintLayoutScope
import tech.torravel.fitapps_billing.domain.model.BillingPeriod
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.HorizontalDivider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography

/**
 * Defines the content of the graph visualization
 */
@Composable
internal fun ConstraintLayoutScope.GraphConstraintContent(
    currentSubscription: ImmutableHolder<Product>,
    newSubscription: ImmutableHolder<Product>
) {
    // Destructuring assigns the six refs by position, so reordering these names changes which
    // child each ref constrains.
    val (currentSubscriptionArea, periodLabel, newSubscriptionArea, nowLabel, subsDivider, graphArea) = createRefs()
    ConstraintLayout(
        modifier = Modifier
            .constrainAs(
                ref = graphArea,
                constrainBlock = GraphConstrainAnchorLambda(anchorRef = subsDivider)
            )
    ) {
        // The graph lambda is built with the nested layout's scope and invoked immediately, so the
        // bars are constrained within the inner layout rather than the outer one.
        UpgradePlanBGraphLambda(this, currentSubscription = currentSubscription, newSubscription = newSubscription)()
    }

    HorizontalDivider(
        modifier = Modifier
            .constrainAs(ref = subsDivider, constrainBlock = ConstraintBlock3(anchorRef = periodLabel)),
        color = colorResource(id = R.color.grey_light)
    )


    // These two Boxes have no content and each is given the other's ref, so they exist only as
    // positioned areas that the labels anchor to.
    Box(modifier = Modifier.constrainAs(ref = currentSubscriptionArea, constrainBlock = ConstraintBlock4(anchorRef = newSubscriptionArea)))

    Box(modifier = Modifier.constrainAs(ref = newSubscriptionArea, constrainBlock = ConstraintBlock5(anchorRef = currentSubscriptionArea)))

    // Keyed on currentSubscription, so the period is only recomputed when that holder changes. A
    // product that is not a Product.Subscription fails the cast. Any billing period other than
    // weekly, monthly or three months throws during composition.
    val currentPeriodText = remember(currentSubscription) {
        val subscription = currentSubscription.value as Product.Subscription
        when (subscription.billingPeriod) {
            BillingPeriod.WEEKLY -> R.string.per_week
            BillingPeriod.MONTHLY -> R.string.per_month
            BillingPeriod.THREE_MONTHS -> R.string.per_3_months
            else -> throw IllegalStateException("unsupported billing period ${subscription.billingPeriod}")
        }
    }
    // The string is resolved outside remember, so only the resource id is cached and the text
    // still comes from the current resources on each composition.
    val periodText = stringResource(id = currentPeriodText)
    // The theme's typography is read before its extra typography
    MaterialTheme.typography
    // The as? cast yields null for any other extra-typography type, and the elvis operator then
    // throws, so this content must run under a theme that provides WalkExtraTypography.
    val periodTypography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    Text(
        text = periodText,
        modifier = Modifier.constrainAs(
            ref = periodLabel,
            constrainBlock = ConstraintBlock6(anchorRef = currentSubscriptionArea)
        ),
        style = periodTypography.captionLarge,
        textAlign = TextAlign.Center,
        maxLines = 1
    )

    val nowText = stringResource(id = R.string.now)
    MaterialTheme.typography
    // Same lookup and failure rule as for the period label.
    val nowTypography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    // The "now" label is constrained against both the period label and the new-subscription area.
    Text(
        text = nowText,
        modifier = Modifier.constrainAs(
            ref = nowLabel,
            constrainBlock = ConstraintBlock7(periodLabel, newSubscriptionArea)
        ),
        style = nowTypography.captionLarge,
        textAlign = TextAlign.Center,
        maxLines = 1
    )
}
