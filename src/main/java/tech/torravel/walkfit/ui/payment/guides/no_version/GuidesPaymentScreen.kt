/*
 * Draws a payment screen that lists four guide book names, shows a current and a struck-through
 * price with a discount badge, and offers a purchase button. GuidesPaymentScreen gets a screen
 * state for the given mode, takes the first two products from it and builds the dismiss and
 * purchase actions. GuidesPaymentContent lays out, from top to bottom, the close button, the
 * title, a weighted scrollable bundle card, an optional price row and the purchase button. Each
 * lookup of the extra typography, colors or shapes requires the Walk-specific theme class and
 * throws if it is missing.
 */
package tech.torravel.walkfit.ui.payment.guides.no_version

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import java.util.Locale
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_compose_core.utils.rememberDebouncedActionWithKey
import tech.torravel.fitapps_compose_foundation.auto_size.MultiTextAutoSizeState
import tech.torravel.fitapps_compose_foundation.auto_size.rememberAutoSizeTextStyle
import tech.torravel.fitapps_compose_foundation.auto_size.rememberMultiTextAutoSizeState
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraShapes
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeTextString
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.ButtonState
import tech.torravel.walkfit.components_compose.CloseButton
import tech.torravel.walkfit.components_compose.WhiteThemeSurface
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraShapes
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.models.testania.testania_screen.payment.guides.GuidesPaymentMode
import tech.torravel.walkfit.shared.utils.rememberLambdaState
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.walkfit.ui.payment.guides.discount.ProductPurchaseAction
import tech.torravel.walkfit.ui.payment.components.paymentProgressButton
import tech.torravel.walkfit.ui.payment.guides.discount.PaymentStateAction
import tech.torravel.walkfit.ui.payment.state.rememberGuidesPaymentScreenState
import tech.torravel.walkfit.utils.ProductUtils

@Composable
fun GuidesPaymentScreen(
    mode: GuidesPaymentMode,
    modifier: Modifier = Modifier,
) {
    // When the state holder yields null, the composable returns before drawing anything, so the
    // screen stays empty until a state exists.
    val screenState = rememberGuidesPaymentScreenState(mode) ?: return
    // Products are taken by position: index 0 supplies the current price and index 1 the
    // struck-through one. getOrNull gives null when the list is shorter, so a one-item list leaves
    // secondary null, which hides the price row and disables the button.
    val primary = screenState.products.getOrNull(0)
    val secondary = screenState.products.getOrNull(1)

    // Keyed on screenState, so the same action instance survives recompositions and is rebuilt
    // only when the state object changes.
    val onDismiss = remember(screenState) {
        PaymentStateAction(screenState, 3)
    }
    // The purchase action is remembered per primary product and state, so a different product
    // rebuilds it. The button calls the wrapper returned by rememberDebouncedActionWithKey, not
    // the action directly.
    val onClick = rememberDebouncedActionWithKey(
        remember(primary, screenState) {
            ProductPurchaseAction(primary, screenState, 14)
        }
    )

    // isEnabled uses the same null check that decides whether BillingInfo is drawn, so the button
    // can be enabled only while both prices are shown.
    GuidesPaymentContent(
        modifier = modifier,
        isCompact = screenState.isSubscriptionActive,
        primaryHolder = primary,
        secondaryHolder = secondary,
        showBundleBadge = screenState.isPaymentAvailable,
        onDismiss = onDismiss,
        onSubmit = onClick,
        isEnabled = primary != null && secondary != null,
        isProcessing = screenState.getIsPurchaseInProgress(),
    )
}

/**
 * Takes everything it shows from parameters and holds no payment state of its own.
 */
@Composable
internal fun GuidesPaymentContent(
    showBundleBadge: Boolean,
    primaryHolder: ImmutableHolder<*>?,
    secondaryHolder: ImmutableHolder<*>?,
    isCompact: Boolean,
    onDismiss: () -> Unit,
    onSubmit: () -> Unit,
    isEnabled: Boolean,
    isProcessing: Boolean,
    modifier: Modifier,
) {
    // The wrappers below read currentOnDismiss.value and currentOnClick.value only when tapped.
    // The lambda handed to each button therefore keeps one identity per holder, while the callback
    // invoked is whatever the holder contains at tap time.
    val currentOnDismiss = rememberLambdaState(onDismiss)
    val currentOnClick = rememberLambdaState(onSubmit)
    WhiteThemeSurface(modifier = modifier) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .navigationBarsPadding(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // The caller sets isCompact from isSubscriptionActive; in that case the close button
            // moves to the start edge, otherwise it sits at the end edge.
            CloseButton(
                modifier = Modifier.align(
                    when {
                        isCompact -> Alignment.Start
                        else -> Alignment.End
                    }
                ),
                onClick = remember(currentOnDismiss) {
                    { currentOnDismiss.value() }
                }
            )

            val title = stringResource(R.string.guides_payment_title)
            // The cast requires the theme to provide WalkExtraTypography. Any other instance, or
            // none, throws during composition instead of falling back to a default style.
            val typography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            // The two padding calls add up to 16dp on each side, 16dp on top and 20dp below. The
            // title auto-sizes so it fits in at most three centered lines.
            AutoSizeTextString(
                modifier = Modifier
                    .padding(
                        horizontal = 16.dp,
                    )
                    .padding(
                        top = 16.dp,
                        bottom = 20.dp,
                    )
                    .fillMaxWidth(),
                text = title,
                textAlign = TextAlign.Center,
                maxLines = 3,
                style = typography.titleLarge,
            )

            // weight(1f) gives the card all the height left after the title, price row and button
            // are measured. verticalScroll lets the card's content scroll when it needs more, so
            // the button stays on screen on short displays.
            GuidesBooksBundleInfo(
                showBundleBadge = showBundleBadge,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
            )
            // The price row needs both products. While either one is missing, the row is skipped
            // and the weighted card absorbs the freed height.
            if (primaryHolder != null && secondaryHolder != null) {
                BillingInfo(
                    primaryHolder = primaryHolder,
                    secondaryHolder = secondaryHolder,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(top = 12.dp),
                )
            }
            // buttonState checks isProcessing first, so a purchase in progress shows Progress even
            // when isEnabled is false. With isProcessing false and isEnabled false, the state is
            // Disabled.
            paymentProgressButton(
                text = stringResource(R.string.guides_payment_submit),
                onClick = remember(currentOnClick) {
                    { currentOnClick.value() }
                },
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 32.dp, bottom = 24.dp),
                buttonState = when {
                    isProcessing -> ButtonState.Progress
                    isEnabled -> ButtonState.Enabled
                    else -> ButtonState.Disabled
                }
            )
        }
    }
}

/**
 * Both holders must wrap Product values, and the discount badge further requires
 * Product.InAppProduct. The casts are unchecked because the holders are typed with a star
 * projection.
 */
@Composable
internal fun BillingInfo(
    primaryHolder: ImmutableHolder<*>,
    secondaryHolder: ImmutableHolder<*>,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        MediumContentAlphaProvider {
            Text(text = stringResource(R.string.guides_payment_total))
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The primary product's formatted price is the current price. Unlike the old price
            // below, it is computed again on every recomposition rather than remembered.
            @Suppress("UNCHECKED_CAST")
            val price = ProductUtils.formatProductPrice(primaryHolder as ImmutableHolder<Product>)
            val typography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(
                text = price,
                style = typography.subtitleLarge,
            )
            // Previous price, struck through
            val oldPrice = remember(secondaryHolder) {
                // Rebuilt only when remember sees a different secondaryHolder key.
                buildAnnotatedString {
                    withStyle(SpanStyle(textDecoration = TextDecoration.LineThrough)) {
                        // The leading and trailing spaces sit inside the LineThrough span, so the
                        // strike line extends one space past each end of the price text.
                        append(' ')
                        @Suppress("UNCHECKED_CAST")
                        append(ProductUtils.formatProductPrice(secondaryHolder as ImmutableHolder<Product>))
                        append(' ')
                    }
                }
            }
            MediumContentAlphaProvider {
                val oldPriceTypography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                Text(
                    modifier = Modifier.padding(start = 8.dp),
                    text = oldPrice,
                    style = oldPriceTypography.subtitleLarge,
                )
            }
            // The weighted spacer takes the leftover row width and pushes the badge to the end
            // edge, however long the two prices are.
            Spacer(modifier = Modifier.weight(1f))
            val badgeColor = MaterialTheme.colors.onSurface
            val shapes = LocalExtraShapes.current as? WalkExtraShapes
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraShapes::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            // The badge inverts the page colors: onSurface fills the chip, and surface becomes the
            // content color of its text.
            Surface(
                modifier = Modifier.padding(start = 12.dp),
                shape = shapes.chip,
                color = badgeColor,
                contentColor = MaterialTheme.colors.surface,
            ) {
                // Cached per pair of holders. The minus sign and percent sign are added here, and
                // toInt drops any fraction, so a calculated 33.7 is shown as "-33%".
                val discount = remember(primaryHolder, secondaryHolder) {
                    @Suppress("UNCHECKED_CAST")
                    "-" + ProductUtils.calculateInAppDiscount(primaryHolder as ImmutableHolder<Product.InAppProduct>, secondaryHolder as ImmutableHolder<Product.InAppProduct>).toInt() + "%"
                }
                val discountTypography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                Text(
                    modifier = Modifier.padding(horizontal = 4.dp),
                    text = discount,
                    style = discountTypography.subtitleLarge,
                )
            }
        }
    }
}

/**
 * The caller's modifier carries the weight and the scroll, so the whole card scrolls: header,
 * illustration and name list together.
 */
@Composable
internal fun GuidesBooksBundleInfo(
    showBundleBadge: Boolean,
    modifier: Modifier = Modifier,
) {
    val extraColors = LocalExtraColors.current as? WalkExtraColors
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
        )
    Surface(
        modifier = modifier,
        color = extraColors.cardBackground,
    ) {
        Column(
            modifier = Modifier.padding(
                vertical = 12.dp,
            ),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // Locale.ROOT keeps the uppercasing independent of the device locale; for example, an
            // "i" stays "I" rather than becoming a dotted capital under Turkish rules.
            val header = stringResource(R.string.guides_payment_include).uppercase(Locale.ROOT)
            val typography = LocalExtraTypography.current as? WalkExtraTypography
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            val colors = LocalExtraColors.current as? WalkExtraColors
                ?: throw IllegalStateException(
                    "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                )
            Text(
                modifier = Modifier.fillMaxWidth()
                    .padding(
                        horizontal = 16.dp,
                        vertical = 12.dp,
                    ),
                text = header,
                color = colors.textSecondary,
                textAlign = TextAlign.Center,
                style = typography.subtitleLarge,
            )
            // showBundleBadge, which the screen sets from isPaymentAvailable, selects between two
            // illustrations. Crop scales the image to fill the width left after the 44dp insets
            // and trims whatever overflows.
            Image(
                modifier = Modifier.fillMaxWidth()
                    .padding(horizontal = 44.dp),
                painter = painterResource(
                    id = if (showBundleBadge) {
                        R.drawable.img_guides_full_package_2
                    } else {
                        R.drawable.img_guides_full_package_1
                    }
                ),
                contentDescription = null,
                contentScale = ContentScale.Crop,
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 28.dp)
                    .padding(top = 8.dp),
                verticalArrangement = Arrangement.spacedBy(4.dp),
                horizontalAlignment = Alignment.Start,
            ) {
                // bodyMedium is the starting style handed to the shared auto-size state. All four
                // rows below receive this same instance; creating the state inside GuideBookName
                // would give each row its own.
                val listTypography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                // One state shared by all book names
                val autoSizeState = rememberMultiTextAutoSizeState(listTypography.bodyMedium)
                // The rows are fixed, one per name resource. Another book needs another row that
                // passes the same autoSizeState.
                GuideBookName(
                    bookName = stringResource(R.string.guides_1_name),
                    autoSizeState = autoSizeState,
                )
                GuideBookName(
                    bookName = stringResource(R.string.guides_2_name),
                    autoSizeState = autoSizeState,
                )
                GuideBookName(
                    bookName = stringResource(R.string.guides_3_name),
                    autoSizeState = autoSizeState,
                )
                GuideBookName(
                    bookName = stringResource(R.string.guides_4_name),
                    autoSizeState = autoSizeState,
                )
            }
        }
    }
}

/**
 * Draws one row: a checkmark icon tinted iconAccent, followed by a name whose style comes from the
 * shared auto-size state.
 */
@Composable
internal fun GuideBookName(
    bookName: String,
    autoSizeState: MultiTextAutoSizeState,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_checkmark_6),
            contentDescription = null,
            tint = (
                LocalExtraColors.current as? WalkExtraColors
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )
                ).iconAccent,
        )
        // BoxWithConstraints exposes the space left after the icon and the 12dp inset, and that
        // space is what the style is computed against.
        BoxWithConstraints(
            modifier = Modifier.padding(
                start = 12.dp,
            )
        ) {
            MediumContentAlphaProvider {
                // The style is derived from this name and the box's constraints through the shared
                // state, so it can change when either the text or the available space changes.
                val style = autoSizeState.rememberAutoSizeTextStyle(bookName, constraints)
                // widthIn and heightIn keep the Text within the same minimum and maximum sizes the
                // style was computed for.
                Text(
                    modifier = Modifier
                        .widthIn(minWidth, maxWidth)
                        .heightIn(minHeight, maxHeight),
                    text = bookName,
                    style = style,
                )
            }
        }
    }
}
