/*
 * Builds sample inputs and renders UnlockScreenContent with them. The inputs are a 75 kg weight
 * formatted as the price-per-week text, three sample subscriptions, and three badge configs in the
 * same order. All callbacks are no-ops, loading is off and the shimmer is shown. The theme must
 * provide a WalkExtraTypography, or composition fails before anything is drawn.
 */
package tech.torravel.walkfit.ui.payment.unlock.c33

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.persistentListOf
import java.time.Period
import tech.torravel.fitapps_billing.domain.model.product.BillingPeriod
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.models.testania.ScreenConfig
import tech.torravel.walkfit.utils.TextFormatter

internal class UnlockC33ScreenLambda1 {
    @Composable
    operator fun invoke() {
        val modifier = Modifier.fillMaxWidth()
        val weightUnit = Units.METRIC
        // If the theme supplies any other typography type, the safe cast yields null and the
        // IllegalStateException stops composition.
        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )
        // The weight is formatted in metric units with subtitleLarge as the starting span style,
        // and the result fills the shimmeredPricePerWeek slot.
        val value = TextFormatter.formatWeight(
            weightInKilograms = 75.0,
            weightUnit = weightUnit,
            initialSpanStyle = typography.subtitleLarge
        )
        // remember keeps this list across recompositions, so the holders are built only once. The
        // three products differ in trial price, trial period and billing period; the first uses
        // the defaults of create.
        val subscriptions = remember {
            persistentListOf(
                ImmutableHolder(Product.Subscription.create()),
                ImmutableHolder(
                    Product.Subscription.create(
                        trialPeriod = Period.ofMonths(1),
                        period = BillingPeriod.SIX_MONTHS
                    )
                ),
                ImmutableHolder(
                    Product.Subscription.create(
                        trialPrice = 500.0,
                        trialPeriod = Period.ofWeeks(2),
                        period = BillingPeriod.THREE_MONTHS
                    )
                )
            )
        }

        // This list is not remembered, so it is rebuilt on every recomposition. Its entries are
        // the default badge type, then POPULAR, then TRIAL.
        val badges = persistentListOf(
            ScreenConfig.Payment.Unlock.C33.ProductConfig(),
            ScreenConfig.Payment.Unlock.C33.ProductConfig(
                ScreenConfig.Payment.Unlock.C33.ProductConfig.BadgeType.POPULAR
            ),
            ScreenConfig.Payment.Unlock.C33.ProductConfig(
                ScreenConfig.Payment.Unlock.C33.ProductConfig.BadgeType.TRIAL
            )
        )
        // goalAchievedBodyType is null and every callback is empty, so taps and ruler changes here
        // have no effect.
        UnlockScreenContent(
            shimmeredPricePerWeek = value,
            goalAchievedBodyType = null,
            goalStrRes = R.string.unlock__compensation_mode_weight_loss_title,
            subscriptions = subscriptions,
            badges = badges,
            onRulerChange = {},
            onWhyChooseUsClick = {},
            onCheckboxClick = {},
            isLoading = false,
            isK12PlanWarningVisible = false,
            isShimmerVisible = true,
            modifier = modifier
        )
    }
}
