/*
 * Renders the plan-upgrade screen as a composable callable that a scaffold invokes with its
 * content padding. From top to bottom it shows a comparison of the current and new plans, a title,
 * a savings subtitle, a price line with the current price struck through, a billing note, a
 * purchase button and a terms link. Two equal-weight spacers split leftover height between the
 * comparison and the price block, and between that block and the actions. The current plan is cast
 * to a subscription in several places, so a non-subscription current product fails during first
 * composition. Button and link clicks run whatever lambda the two State objects hold at the time
 * of the click.
 */
package tech.torravel.walkfit.ui.payment.upgrade_plan.b

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_billing.domain.model.BillingPeriod
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_compose_core.extensions.simpleClickable
import tech.torravel.fitapps_compose_core.extensions.styleSubstring
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.ButtonState
import tech.torravel.walkfit.components_compose.theme.AppContentAlphaMedium
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.ui.payment.components.paymentProgressButton
import tech.torravel.walkfit.utils.ProductUtils

/**
 * isLoading only switches the button between progress and enabled states. dialogVisible and
 * sheetVisible hold the button and link actions, and their values are read only inside the click
 * callbacks.
 */
internal class UpgradePlanBScreenLambda(
    val currentPlan: ImmutableHolder<Product>,
    val newPlan: ImmutableHolder<Product.Subscription>,
    val isLoading: Boolean,
    val dialogVisible: State<() -> Unit>,
    val sheetVisible: State<() -> Unit>
) {
    @Composable
    operator fun invoke(paddingValues: PaddingValues) {
        // The column fills all available space and is inset by the scaffold's padding.
        Column(
            modifier = Modifier.fillMaxSize().padding(paddingValues),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Shared inset so the comparison, texts, button and link keep aligned edges.
            val horizontalPadding = 16.dp
            val currentPlan = this@UpgradePlanBScreenLambda.currentPlan
            val newPlan = this@UpgradePlanBScreenLambda.newPlan
            PlanComparison(currentPlan, newPlan, Modifier.padding(horizontal = horizontalPadding))
            // This spacer and the one after the price text split leftover height equally, which
            // keeps the title-to-price block centred in the free space.
            Spacer(Modifier.weight(1.0f))
            val title = stringResource(R.string.upgrade_plan_title)
            MaterialTheme.typography
            // The theme must provide WalkExtraTypography; if it is absent or of another type,
            // composition throws here. The subtitle and link look up the theme the same way.
            val titleTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = horizontalPadding).fillMaxWidth(1.0f),
                textAlign = TextAlign.Center,
                style = titleTypography.titleStyle,
            )
            val currentProduct = currentPlan.value
            val newProduct = newPlan.value
            // Keyed on both holders, so the percent is recomputed only when either holder changes.
            // The cast throws if the current product is not a subscription, and toInt drops any
            // fraction, so a result of 33.9 shows as 33.
            val discountPercent = remember(currentPlan, newPlan) {
                ProductUtils.calculateDiscount(
                    newProduct,
                    currentProduct as Product.Subscription,
                    true
                ).toInt()
            }
            // The same truncated percent also feeds the button label.
            val subtitle = stringResource(R.string.upgrade_plan_save_percent, discountPercent)
            MaterialTheme.typography
            val subtitleTypography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(
                text = subtitle,
                modifier = Modifier.padding(top = 4.dp).padding(horizontal = horizontalPadding).fillMaxWidth(1.0f),
                textAlign = TextAlign.Center,
                style = subtitleTypography.subtitleStyle,
            )
            // The remember has no keys, so this is computed on first composition and kept even if
            // the holders change later. The same holds for newPrice, priceTemplateId and
            // billingInfo.
            val currentPrice = remember { ProductUtils.formatProductPrice(currentPlan).toString() }
            val newPrice = remember {
                val subscription = newProduct
                // The new plan's price is expressed in the current plan's period, so both prices
                // in the line compare per that period.
                val targetPeriod = (currentProduct as Product.Subscription).billingPeriod.period
                val subscriptionPeriod = subscription.billingPeriod.period
                // New plan's price scaled to the current plan's billing period
                val scaledPrice = Product.Subscription.convertPrice(subscription.price, subscriptionPeriod, targetPeriod)
                ProductUtils.formatPrice(scaledPrice, newProduct.currencyCode).toString()
            }
            // Only weekly, monthly and three-month current plans have a template. Any other
            // billing period throws on first composition.
            val priceTemplateId = remember {
                when ((currentProduct as Product.Subscription).billingPeriod) {
                    BillingPeriod.WEEKLY -> R.string.upgrade_plan_price_weekly
                    BillingPeriod.MONTHLY -> R.string.upgrade_plan_price_monthly
                    BillingPeriod.THREE_MONTHS -> R.string.upgrade_plan_price_three_months
                    else -> throw IllegalStateException(
                        ("unsupported billing period " + (currentProduct as Product.Subscription).billingPeriod).toString()
                    )
                }
            }
            // The template receives the scaled new price first and the current price second.
            val priceText = stringResource(priceTemplateId, newPrice, currentPrice)
            // Keyed on the final text so styling is rebuilt only when the wording or prices
            // change. styleSubstring is given the current price to match inside the text, so only
            // that part gets the line-through.
            val annotatedPrice = remember(priceText) {
                val builder = AnnotatedString.Builder()
                builder.append(priceText)
                builder.styleSubstring(
                    priceText,
                    currentPrice,
                    SpanStyle(textDecoration = TextDecoration.LineThrough)
                )
                builder.toAnnotatedString()
            }
            AppContentAlphaMedium { UpgradePlanBScreenTitleLambda(annotatedPrice)() }
            Spacer(Modifier.weight(1.0f))
            val context = LocalContext.current
            // Reads the new plan's own price and period, not the scaled one. It uses
            // context.getString because remember's calculation cannot call composables such as
            // stringResource. A period with no branch yields an empty string, which shows no
            // billing note.
            val billingInfo = remember {
                val formattedNewPrice = ProductUtils.formatProductPrice(newPlan as ImmutableHolder<Product>)
                val newPeriod = newProduct.billingPeriod
                val price = formattedNewPrice.toString()
                when (newPeriod) {
                    BillingPeriod.YEARLY -> context.getString(R.string.upgrade_plan_billing_yearly, price)
                    BillingPeriod.MONTHLY -> context.getString(R.string.upgrade_plan_billing_monthly, price)
                    BillingPeriod.THREE_MONTHS -> context.getString(R.string.upgrade_plan_billing_three_months, price)
                    BillingPeriod.SIX_MONTHS -> context.getString(R.string.upgrade_plan_billing_six_months, price)
                    BillingPeriod.WEEKLY -> context.getString(R.string.upgrade_plan_billing_weekly, price)
                    else -> ""
                }
            }
            AppContentAlphaMedium { UpgradePlanBScreenSubtitleLambda(billingInfo)() }
            // While loading, the button shows progress instead of the enabled state.
            val buttonState = if (isLoading) ButtonState.Progress else ButtonState.Enabled
            val buttonModifier = Modifier.padding(horizontal = horizontalPadding).fillMaxWidth(1.0f)
            val buttonText = stringResource(R.string.upgrade_plan_button, discountPercent)
            val dialogState = this@UpgradePlanBScreenLambda.dialogVisible
            // Recreated only when the state object changes, so the button keeps one callback
            // instance across recompositions.
            val onButtonClick = remember(dialogState) { { dialogState.value() } }
            paymentProgressButton(buttonText, onButtonClick, buttonModifier, buttonState)
            val linkModifier = Modifier.padding(horizontal = horizontalPadding).fillMaxWidth(1.0f).height(Dimens.Button.height)
            val sheetState = this@UpgradePlanBScreenLambda.sheetVisible
            // Keyed the same way as the button callback, but on the link state.
            val onLinkClick = remember(sheetState) { { sheetState.value() } }
            // The clickable area is the full-width, button-height box, not just the text, so the
            // tap target matches the button above.
            Box(modifier = linkModifier.simpleClickable(onClick = onLinkClick), contentAlignment = Alignment.Center) {
                // Passing the ambient color explicitly overrides any color in linkStyle. It also
                // skips the content-alpha reduction that Text applies when no color is given.
                val contentColor = LocalContentColor.current
                val linkText = stringResource(R.string.upgrade_plan_terms_link)
                MaterialTheme.typography
                val linkTypography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                Text(text = linkText, color = contentColor, style = linkTypography.linkStyle)
            }
        }
    }
}
