package tech.torravel.walkfit.ui.payment.upgrade_plan.b

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import tech.torravel.fitapps_billing.domain.model.product.BillingPeriod
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_billing.utils.PriceUtils
import tech.torravel.fitapps_compose_core.extensions.AnnotatedStringBuilderKt
import tech.torravel.fitapps_compose_core.extensions.ModifierKt
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.components_compose.ButtonState
import tech.torravel.walkfit.components_compose.theme.AppContentAlphaKt
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.ui.onboarding.weight.target.d.ClickDispatcher
import tech.torravel.walkfit.ui.payment.components.PaymentProgressButtonKt
import tech.torravel.walkfit.utils.ProductUtils

/**
 * Content for a padded layout slot: one full-size column with the plan comparison, title, discount
 * subtitle, price line, billing note, purchase button and a text link.
 */
internal class UpgradePlanBScreenLambda(
    val currentPlan: ImmutableHolder<Product>,
    val newPlan: ImmutableHolder<Product.Subscription>,
    val isLoading: Boolean,
    val dialogVisible: MutableState<Boolean>,
    val sheetVisible: MutableState<Boolean>
) : Function3<PaddingValues, Composer, Int, Unit> {
    override fun invoke(
        paddingValues: PaddingValues,
        composer: Composer,
        changed: Int
    ) {
        // When the masked change flags equal 16 and the composer may skip, the earlier output is
        // kept and nothing below runs.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val base = Modifier
            // The column fills all available space and is inset by the window insets.
            val columnModifier = WindowInsetsPadding_androidKt.b(SizeKt.d(base, 1.0f))
            val columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
            val columnKeyHash = composer.compoundKeyHash
            val columnLocalMap = composer.currentCompositionLocalMap
            val materializedColumnModifier = ComposedModifierKt.d(composer, columnModifier)
            val constructor = ComposeUiNode.Constructor
            // invalidApplier throws, because a layout node can only be emitted under a UI applier.
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            // A node is created on first insertion and reused on later recompositions.
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            Updater.b(composer, columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.SetResolvedCompositionLocals
            Updater.b(composer, columnLocalMap, setLocals)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            // The key hash is only re-applied to the node when it changed
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composer.updateRememberedValue(columnKeyHash)
                composer.apply(columnKeyHash, setKeyHash)
            }
            val setModifier = ComposeUiNode.SetModifier
            Updater.b(composer, materializedColumnModifier, setModifier)
            val horizontalPadding = 16f
            val planModifier = PaddingKt.h(base, horizontalPadding, 0.0f, 2)
            val currentPlan = this.currentPlan
            val newPlan = this.newPlan
            UpgradePlanBFragmentKt.PlanComparison(currentPlan, newPlan, planModifier, composer, 384, 0)
            // This weighted spacer and the one below the price line split the leftover height
            // equally, so the text block sits centred between the comparison and the button.
            SpacerKt.a(composer, ColumnScope.a(base, 1.0f))
            val title = StringResources_androidKt.c(composer, 2132019130)
            MaterialTheme.c(composer)
            val typographyLocal = LocalExtraTypography
            // Throws when the theme does not provide WalkExtraTypography. The same check repeats
            // for each text style below.
            val titleTypography = composer.consume(typographyLocal) as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            TextKt.b(
                title, SizeKt.f(PaddingKt.h(base, horizontalPadding, 0.0f, 2), 1.0f), 0L, 0L, null, null, null, 0L, null,
                TextAlign.Center, 0L, 0, false, 0, 0, null, titleTypography.titleStyle, composer, 48, 0, 65020
            )
            composer.N(-1491725169)
            // Recomputed on first composition or when either plan holder changes. The same
            // whole-number percent feeds both the subtitle and the button label.
            val plansChanged = composer.changed(currentPlan) or composer.changed(newPlan)
            var discount = composer.rememberedValue()
            val empty = Composer.Empty
            val currentProduct = currentPlan.value
            val newProduct = newPlan.value
            if (plansChanged || discount === empty) {
                // Both plans must be subscriptions. A current plan of any other kind fails this
                // cast.
                discount = ProductUtils.calculateDiscount(
                    newProduct,
                    currentProduct as Product.Subscription,
                    true
                ).toInt()
                composer.updateRememberedValue(discount)
            }
            val discountPercent = (discount as Number).toInt()
            composer.H()
            val subtitle = StringResources_androidKt.b(2132018698, arrayOf<Any>(discountPercent), composer)
            MaterialTheme.c(composer)
            val subtitleTypography = composer.consume(typographyLocal) as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            TextKt.b(
                subtitle,
                SizeKt.f(PaddingKt.h(PaddingKt.j(base, 0.0f, 4f, 0.0f, 0.0f, 13), horizontalPadding, 0.0f, 2), 1.0f),
                0L, 0L, null, null, null, 0L, null, TextAlign.Center, 0L, 0, false, 0, 0, null,
                subtitleTypography.subtitleStyle, composer, 48, 0, 65020
            )
            composer.N(-1491703211)
            // Formatted once, when this slot is first composed. Unlike the discount, it is not
            // keyed to the plans.
            var rememberedCurrentPrice = composer.rememberedValue()
            if (rememberedCurrentPrice === empty) {
                rememberedCurrentPrice = PriceUtils.formatProductPrice(currentProduct).toString()
                composer.updateRememberedValue(rememberedCurrentPrice)
            }
            val currentPrice = rememberedCurrentPrice as String
            composer.H()
            composer.N(-1491698138)
            var rememberedNewPrice = composer.rememberedValue()
            if (rememberedNewPrice === empty) {
                val subscription = newProduct
                // The target period comes from the current plan, so both prices in the template
                // refer to the same period.
                val targetPeriod = (currentProduct as Product.Subscription).billingPeriod.period
                val subscriptionPeriod = subscription.billingPeriod.period
                // New plan's price scaled to the current plan's billing period
                val scaledPrice = Product.Subscription.convertPrice(subscription.price, subscriptionPeriod, targetPeriod)
                rememberedNewPrice = PriceUtils.formatPrice(scaledPrice, newProduct.currency).toString()
                composer.updateRememberedValue(rememberedNewPrice)
            }
            val newPrice = rememberedNewPrice as String
            composer.H()
            composer.N(-1491688766)
            var rememberedTemplateId = composer.rememberedValue()
            if (rememberedTemplateId === empty) {
                // Only weekly, monthly and three-month current plans have a price template. Any
                // other period throws when this slot is first composed.
                rememberedTemplateId = when ((currentProduct as Product.Subscription).billingPeriod) {
                    BillingPeriod.WEEKLY -> 2132019127
                    BillingPeriod.MONTHLY -> 2132019126
                    BillingPeriod.THREE_MONTHS -> 2132019128
                    else -> throw IllegalStateException(
                        ("unsupported billing period " + (currentProduct as Product.Subscription).billingPeriod).toString()
                    )
                }
                composer.updateRememberedValue(rememberedTemplateId)
            }
            val priceTemplateId = (rememberedTemplateId as Number).toInt()
            composer.H()
            // The new price fills the template's first argument and the current price the second.
            val priceText = StringResources_androidKt.b(priceTemplateId, arrayOf<Any>(newPrice, currentPrice), composer)
            composer.N(-1491664447)
            val priceTextChanged = composer.changed(priceText)
            var rememberedAnnotatedPrice = composer.rememberedValue()
            // Rebuilt whenever the formatted text changes. currentPrice is inserted verbatim into
            // priceText, so the span can find that part of the text and style it.
            if (priceTextChanged || rememberedAnnotatedPrice === empty) {
                val builder = AnnotatedString.Builder()
                builder.append(priceText)
                AnnotatedStringBuilderKt.styleSubstring(
                    builder,
                    priceText,
                    currentPrice,
                    SpanStyle(textDecoration = TextDecoration.d)
                )
                rememberedAnnotatedPrice = builder.toAnnotatedString()
                composer.updateRememberedValue(rememberedAnnotatedPrice)
            }
            val annotatedPrice = rememberedAnnotatedPrice as AnnotatedString
            composer.H()
            AppContentAlphaKt.AppContentAlpha(
                ComposableLambdaKt.c(284711759, true, UpgradePlanBScreenPrice(annotatedPrice), composer),
                composer,
                6
            )
            SpacerKt.a(composer, ColumnScope.a(base, 1.0f))
            val context: Context = composer.consume(LocalContext)
            composer.N(-1491636007)
            var rememberedBillingInfo = composer.rememberedValue()
            // The remember block is not composable, so it reads strings from the Context consumed
            // above rather than through stringResource. A period without a case yields an empty
            // note.
            if (rememberedBillingInfo === empty) {
                val formattedNewPrice = PriceUtils.formatProductPrice(newProduct)
                val newPeriod = newProduct.billingPeriod
                val price = formattedNewPrice.toString()
                rememberedBillingInfo = when (newPeriod) {
                    BillingPeriod.YEARLY -> context.getString(2132018690, price)
                    BillingPeriod.MONTHLY -> context.getString(2132018685, price)
                    BillingPeriod.THREE_MONTHS -> context.getString(2132018687, price)
                    BillingPeriod.SIX_MONTHS -> context.getString(2132018688, price)
                    BillingPeriod.WEEKLY -> context.getString(2132018689, price)
                    else -> ""
                }
                composer.updateRememberedValue(rememberedBillingInfo)
            }
            val billingInfo = rememberedBillingInfo as String
            composer.H()
            AppContentAlphaKt.AppContentAlpha(
                ComposableLambdaKt.c(-241100986, true, UpgradePlanBScreenBillingInfo(billingInfo), composer),
                composer,
                6
            )
            // While loading, the button shows its progress state.
            val buttonState = if (isLoading) ButtonState.Progress else ButtonState.Enabled
            val buttonModifier = SizeKt.f(PaddingKt.h(base, horizontalPadding, 0.0f, 2), 1.0f)
            val buttonText = StringResources_androidKt.b(2132019129, arrayOf<Any>(discountPercent), composer)
            composer.N(-1491598098)
            val dialogState = this.dialogVisible
            val dialogStateChanged = composer.changed(dialogState)
            var rememberedButtonClick = composer.rememberedValue()
            // Recreated only when the dialog state object changes, so the button keeps one
            // callback instance across recompositions.
            if (dialogStateChanged || rememberedButtonClick === empty) {
                rememberedButtonClick = ClickDispatcher(dialogState, 20)
                composer.updateRememberedValue(rememberedButtonClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onButtonClick = rememberedButtonClick as () -> Unit
            composer.H()
            PaymentProgressButtonKt.PaymentProgressButton(buttonText, onButtonClick, buttonModifier, buttonState, composer, 384)
            val boxAlignment = Alignment.Companion.e
            // The link fills the width and takes the button's height.
            val linkModifier = SizeKt.j(SizeKt.f(PaddingKt.g(base, horizontalPadding, 2), 1.0f), Dimens.Button.height)
            composer.N(-1491586679)
            val sheetState = this.sheetVisible
            val sheetStateChanged = composer.changed(sheetState)
            var rememberedLinkClick = composer.rememberedValue()
            // Keyed the same way as the button callback, but on the sheet state.
            if (sheetStateChanged || rememberedLinkClick === empty) {
                rememberedLinkClick = ClickDispatcher(sheetState, 21)
                composer.updateRememberedValue(rememberedLinkClick)
            }
            @Suppress("UNCHECKED_CAST")
            val onLinkClick = rememberedLinkClick as () -> Unit
            composer.H()
            val clickableModifier = ModifierKt.simpleClickable(7, linkModifier, onLinkClick, false)
            val boxPolicy = BoxKt.e(boxAlignment, false)
            val boxKeyHash = composer.compoundKeyHash
            val boxLocalMap = composer.currentCompositionLocalMap
            val materializedBoxModifier = ComposedModifierKt.d(composer, clickableModifier)
            if (composer.applier == null) {
                ComposablesKt.invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(constructor)
            } else {
                composer.useNode()
            }
            Updater.b(composer, boxPolicy, setMeasurePolicy)
            Updater.b(composer, boxLocalMap, setLocals)
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                composer.updateRememberedValue(boxKeyHash)
                composer.apply(boxKeyHash, setKeyHash)
            }
            Updater.b(composer, materializedBoxModifier, setModifier)
            // The link text takes the ambient content color at this point.
            val contentColor = composer.consume(LocalContentColor).value.toLong()
            val linkText = StringResources_androidKt.c(composer, 2132019125)
            MaterialTheme.c(composer)
            val linkTypography = composer.consume(typographyLocal) as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            TextKt.b(
                linkText, null, contentColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                linkTypography.linkStyle, composer, 0, 0, 65530
            )
            // The first call closes the link box and the second closes the outer column. They pair
            // with the two startReusableNode calls in reverse order.
            composer.endNode()
            composer.endNode()
        }
    }
}
