package tech.torravel.walkfit.ui.payment.unlock.c34

import androidx.compose.animation.core.animateDp
import androidx.compose.animation.core.updateTransition
import androidx.compose.animation.animateColor
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Icon
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_compose_foundation.pulse_animation.PulseAnimationConfiguration
import tech.torravel.fitapps_compose_foundation.pulse_animation.createPulseAnimationConfiguration
import tech.torravel.fitapps_compose_foundation.pulse_animation.pulseAnimation
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeTextString
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.models.testania.ScreenConfig.Payment.Unlock.C33.ProductConfig.BadgeType
import tech.torravel.walkfit.models.testania.ScreenConfig.Payment.Unlock.C34.ProductConfig.AnimationType
import tech.torravel.walkfit.shared.utils.rememberLambdaState
import tech.torravel.walkfit.utils.ProductUtils

/**
 * Chooses one of three card renderings from the state's animationType. It passes the original
 * productState on, and uses the cast value only to read the animation type.
 */
@Composable
internal fun UnlockC34Product(
    visible: Boolean,
    productState: UnlockC34ProductState,
    onProductClick: () -> Unit,
    modifier: Modifier,
) {
    // The caller must pass an UnlockC34ProductStateImpl; any other UnlockC34ProductState
    // implementation makes this cast throw ClassCastException.
    val state = productState as UnlockC34ProductStateImpl

    when (state.animationType) {
        AnimationType.PULSAR -> PulsarUnlockC34Product(
            visible = visible,
            state = productState,
            onProductClick = onProductClick,
            modifier = modifier,
        )

        // The LIGHT branch does not receive visible, so this card's styling does not follow the
        // selection flag here.
        AnimationType.LIGHT -> ShimmerUnlockC34Product(
            state = productState,
            onProductClick = onProductClick,
            modifier = modifier,
        )

        // NO_ANIMATION and DEFAULT share one branch and draw the same transition-driven card.
        AnimationType.NO_ANIMATION,
        AnimationType.DEFAULT,
        -> NoAnimationUnlockC34Product(
            visible = visible,
            state = productState,
            onProductClick = onProductClick,
            modifier = modifier,
        )
    }
}

/**
 * Draws the card with every color and the border width animated between a selected look and an
 * unselected look, keyed on visible. The lambdas name the transition state isSelected, so visible
 * acts as the selection flag.
 */
@Composable
private fun NoAnimationUnlockC34Product(
    visible: Boolean,
    state: UnlockC34ProductState,
    onProductClick: () -> Unit,
    modifier: Modifier,
) {
    // A single transition drives all five colors and the border width, so they start and finish
    // together whenever visible flips.
    val transition = updateTransition(visible, label = "Product card animations")

    val titleColor by transition.animateColor { isSelected ->
        if (isSelected) MaterialTheme.colors.primary else colorResource(id = R.color.black)
    }
    val subtitleColor by transition.animateColor { isSelected ->
        if (isSelected) MaterialTheme.colors.surface else colorResource(id = R.color.gray_special_22)
    }
    val dividerColor by transition.animateColor { isSelected ->
        if (isSelected) MaterialTheme.colors.onSurface else MaterialTheme.colors.onBackground.copy(alpha = 0.8f)
    }
    val backgroundColor by transition.animateColor { isSelected ->
        if (isSelected) MaterialTheme.colors.primary else MaterialTheme.colors.surface
    }

    // When unselected, the border color is Color.Unspecified, paired below with a border width
    // that animates to 0.dp.
    val borderColor by transition.animateColor { isSelected ->
        if (isSelected) {
            MaterialTheme.colors.surface
        } else {
            androidx.compose.ui.graphics.Color.Unspecified
        }
    }
    // InnerUnlockC34Product passes subtitleColor on as the card background color and titleColor on
    // as the text color.
    InnerUnlockC34Product(
        modifier = modifier,
        onProductClick = onProductClick,
        state = state,
        borderWidth = transition.animateDp {
            // For example, visible = true targets 2.dp and false targets 0.dp. Reading .value
            // during composition picks up the animated width on each frame.
            if (it) 2.dp else 0.dp
        }.value,
        borderColor = borderColor,
        backgroundColor = backgroundColor,
        dividerColor = dividerColor,
        subtitleColor = subtitleColor,
        titleColor = titleColor
    )
}

/**
 * Draws a card with pulsing waves around it. Only the subtitle and divider colors follow visible.
 * The border, background and title colors stay fixed at MaterialTheme.colors.surface, and the
 * border width stays at 2.dp.
 */
@Composable
internal fun PulsarUnlockC34Product(
    visible: Boolean,
    state: UnlockC34ProductState,
    onProductClick: () -> Unit,
    modifier: Modifier,
) {
    val transition = updateTransition(visible, label = "Product card animations")

    val subtitleColor by transition.animateColor { isSelected ->
        if (isSelected) MaterialTheme.colors.surface else colorResource(id = R.color.gray_special_22)
    }

    val dividerColor by transition.animateColor { isSelected ->
        if (isSelected) MaterialTheme.colors.onSurface else MaterialTheme.colors.onBackground.copy(alpha = 0.8f)
    }

    // Sets the corner size of the pulse waves; the same value goes into the wave configuration
    // below.
    val cornerRadius = CornerSize(Dimens.Shapes.cornerLarge)
    // The pulse is chained onto the caller's modifier. It uses two waves in the primary color,
    // drawn 8.dp out with large corners, and passes duration = 2000 unchanged to
    // createPulseAnimationConfiguration.
    val pulseAnimationModifier = modifier.pulseAnimation(
        PulseAnimationConfiguration.createPulseAnimationConfiguration(
            duration = 2000,
            wavesAmount = 2,
            waveColor = MaterialTheme.colors.primary,
            waveCorners = cornerRadius,
            waveOffset = 8.dp,
        ),
    )
    // The pulse-carrying modifier replaces the caller's one, so the card's own modifiers follow
    // the pulse in the chain.
    InnerUnlockC34Product(
        modifier = pulseAnimationModifier,
        onProductClick = onProductClick,
        state = state,
        borderWidth = 2.dp,
        borderColor = MaterialTheme.colors.surface,
        backgroundColor = MaterialTheme.colors.surface,
        dividerColor = dividerColor,
        subtitleColor = subtitleColor,
        titleColor = MaterialTheme.colors.surface
    )
}

/**
 * Puts the caller's modifier on an outer BoxWithConstraints. The shimmer content inside gets no
 * modifier of its own, only the state and the click callback.
 */
@Composable
internal fun ShimmerUnlockC34Product(
    state: UnlockC34ProductState,
    onProductClick: () -> Unit,
    modifier: Modifier,
) {
    BoxWithConstraints(
        modifier = modifier,
    ) {
        ShimmerUnlockC34ProductContent(
            state = state,
            onProductClick = onProductClick,
        )
    }
}

/**
 * Shared card body for the animated variants. It supplies contentColor as LocalContentColor to
 * everything inside. Because the default is LocalContentColor.current, leaving it out provides the
 * same value the caller already has.
 */
@Composable
internal fun InnerUnlockC34Product(
    state: UnlockC34ProductState,
    onProductClick: () -> Unit,
    borderWidth: Dp,
    borderColor: Color,
    backgroundColor: Color,
    dividerColor: Color,
    subtitleColor: Color,
    titleColor: Color,
    modifier: Modifier,
    contentColor: Color = LocalContentColor.current,
) {
    // The click callback is wrapped by rememberLambdaState, and that wrapper is what goes down to
    // the content instead of the raw lambda.
    val lambdaState = rememberLambdaState(onProductClick)
    CompositionLocalProvider(
        LocalContentColor provides contentColor
    ) {
        // The parameter names change here: subtitleColor becomes cardBackgroundColor and
        // titleColor becomes textColor.
        InnerUnlockC34ProductContent(
            lambdaState = lambdaState,
            state = state,
            borderWidth = borderWidth,
            borderColor = borderColor,
            backgroundColor = backgroundColor,
            dividerColor = dividerColor,
            cardBackgroundColor = subtitleColor,
            textColor = titleColor,
            modifier = modifier
        )
    }
}

/**
 * Picks the line shown under a product from the badge type and from how the selected product
 * compares with the default one. It draws nothing when the two share a billing period, when type
 * is null, or for any other badge value.
 */
@Composable
internal fun UnlockC34ProductBadge(
    type: BadgeType?,
    defaultProductHolder: ImmutableHolder<Product.Subscription>,
    selectedProductHolder: ImmutableHolder<Product.Subscription>,
    modifier: Modifier,
) {
    // Only billingPeriod is compared, so two distinct subscriptions with equal periods count as
    // the same product and get no badge.
    val isSameProduct =
        selectedProductHolder.value.billingPeriod == defaultProductHolder.value.billingPeriod
    if (isSameProduct) return
    when (type) {
        // Order matters here: a free trial wins over any discount. For example, a trial product
        // with a discount of 30.0 still shows the feature row.
        BadgeType.DEFAULT -> when {
            selectedProductHolder.value.hasFreeTrial -> {
                UnlockC34ProductFeatureRow(modifier)
            }

            // A discount of 10.0 or more shows the hint text. For example, 12.5 shows the hint,
            // while 9.9 falls through to the popular footer.
            ProductUtils.calculateSubscriptionDiscount(
                productHolder = selectedProductHolder,
                fromProductHolder = defaultProductHolder,
            ) >= 10.0 -> {
                UnlockC34ProductSubtitle(
                    text = ProductUtils.getProductHint(
                        context = LocalContext.current,
                        productHolder = selectedProductHolder,
                        alternativeProductHolder = defaultProductHolder
                    ),
                    modifier = modifier,
                )
            }

            else -> UnlockC34ProductFooter(modifier)
        }

        // POPULAR always shows the footer and does not check trial or discount.
        BadgeType.POPULAR -> UnlockC34ProductFooter(modifier)

        // TRIAL shows the no-commitment row even when the selected product has no free trial.
        BadgeType.TRIAL -> UnlockC34ProductFeatureRow(modifier)

        // SAVE shows the hint with no 10.0 threshold, unlike the DEFAULT branch.
        BadgeType.SAVE -> {
            UnlockC34ProductSubtitle(
                text = ProductUtils.getProductHint(
                    context = LocalContext.current,
                    productHolder = selectedProductHolder,
                    alternativeProductHolder = defaultProductHolder
                ),
                modifier = modifier,
            )
        }

        else -> Unit
    }
}

/**
 * Full-width row with 8.dp side padding and 2.dp top padding that centers the string resource
 * purchase_most_popular. It uses the same layout as the subtitle and feature row.
 */
@Composable
internal fun UnlockC34ProductFooter(modifier: Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth(1f)
            .padding(start = 8.dp, top = 2.dp, end = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        UnlockC34ProductText(
            text = stringResource(R.string.purchase_most_popular)
        )
    }
}

/**
 * Same centered, padded layout as the footer, but it shows the caller's text, which here comes
 * from ProductUtils.getProductHint.
 */
@Composable
internal fun UnlockC34ProductSubtitle(text: String, modifier: Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth(1f)
            .padding(start = 8.dp, top = 2.dp, end = 8.dp),
        contentAlignment = Alignment.Center,
    ) {
        UnlockC34ProductText(
            text = text
        )
    }
}

/**
 * Lays out the items from the start edge, vertically centered: a 16.dp check icon, then the
 * no-commitment string.
 */
@Composable
internal fun UnlockC34ProductFeatureRow(modifier: Modifier) {
    Row(
        modifier = modifier
            .fillMaxWidth(1f)
            .padding(start = 8.dp, top = 2.dp, end = 8.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // contentDescription is null, so accessibility services treat the icon as decorative.
        Icon(
            painter = painterResource(id = R.drawable.ic_check),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colors.onSurface
        )

        UnlockC34ProductText(
            text = stringResource(id = R.string.purchase_no_commitment)
        )
    }
}

/**
 * Shared single-line text for the badge variants. It is centered, drawn in onSurface and shrunk by
 * AutoSizeTextString to fit.
 */
@Composable
private fun UnlockC34ProductText(text: String) {
    // LocalExtraTypography must hold a WalkExtraTypography. Any other value, including a different
    // typography subtype, throws IllegalStateException during composition.
    val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    AutoSizeTextString(
        text = text,
        color = MaterialTheme.colors.onSurface,
        textAlign = TextAlign.Center,
        maxLines = 1,
        style = extraTypography.subtitleLarge,
    )
}
