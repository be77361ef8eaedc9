/*
 * Renders the full UnlockC34ScreenContent in an IDE preview with three sample subscriptions and
 * three product configs, plus the default subtitle and default button title.
 * TextFormatter.formatWeight builds the daily goal message from a 75.0 metric weight, using the
 * app's highlight style. No product is selected and every callback is a no-op, so only the initial
 * layout can be inspected.
 */
package tech.torravel.walkfit.ui.payment.unlock.c34

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.collections.immutable.persistentListOf
import tech.torravel.fitapps_billing.domain.model.product.BillingPeriod
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.models.testania.ScreenConfig
import tech.torravel.walkfit.utils.TextFormatter
import java.time.Period

/**
 * The theme must provide WalkExtraTypography through LocalExtraTypography. Otherwise the safe cast
 * returns null and error throws IllegalStateException, so the preview fails instead of drawing
 * with the wrong styles.
 */
@Preview
@Composable
private fun UnlockC34ScreenPreview2() {
    // The provided extra typography must be the app's own implementation
    val typography = LocalExtraTypography.current as? WalkExtraTypography
        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
    // The flags at the end describe no loading, no purchase running, products available and no
    // selection. Change them to preview the other states the content accepts.
    UnlockC34ScreenContent(
        modifier = Modifier.fillMaxWidth(),
        dailyGoalMessage = TextFormatter.formatWeight(
            weight = 75.0,
            units = Units.METRIC,
            typography = typography.highlightStyle,
        ),
        products = remember {
            // Each sample product is wrapped in ImmutableHolder inside a persistent list, and
            // remember keeps that list instance across recompositions. The second product
            // overrides its period and billing period, and the third also sets a price of 500.0
            // with a two-week period.
            persistentListOf(
                ImmutableHolder(
                    Product.Subscription.preview(),
                ),
                ImmutableHolder(
                    Product.Subscription.preview(
                        period = Period.ofMonths(1),
                        billingPeriod = BillingPeriod.SIX_MONTHS,
                    )
                ),
                ImmutableHolder(
                    Product.Subscription.preview(
                        price = 500.0,
                        period = Period.ofWeeks(2),
                        billingPeriod = BillingPeriod.THREE_MONTHS,
                    )
                )
            )
        },
        productsOrder = persistentListOf(
            ScreenConfig.Payment.Unlock.C34.ProductConfig(),
            ScreenConfig.Payment.Unlock.C34.ProductConfig(
                badgeType = ScreenConfig.Payment.Unlock.C33.ProductConfig.BadgeType.POPULAR,
            ),
            ScreenConfig.Payment.Unlock.C34.ProductConfig(
                badgeType = ScreenConfig.Payment.Unlock.C33.ProductConfig.BadgeType.TRIAL,
            ),
        ),
        productsSubtitleType = ScreenConfig.Payment.Unlock.C34.Subtitle.DEFAULT,
        buttonTitleType = ScreenConfig.Payment.Unlock.C34.ButtonTitle.DEFAULT,
        imageRes = 2131951621,
        selectedProductId = null,
        onProductSelect = remember { {} },
        onProductDetailsClick = remember { {} },
        onPurchaseClick = remember { {} },
        isPurchaseInProgress = false,
        isLoading = false,
        areProductsAvailable = true,
    )
}
