/*
 * Shows one paywall variant: a video header, a scrolling list of subscription cards, a continue
 * button and a restore button. The entry composable gets a payment state holder from UnlockParams
 * and casts its config to the C34 variant. It then hands plain values and callbacks to
 * UnlockC34ScreenContent. That content keeps the selected product as local state, lets
 * UnlockProductList change it and reads it when continue is tapped. Callbacks are held in
 * remembered or updated state objects, so click handlers call the newest lambda at tap time rather
 * than the one captured when they were first composed.
 */
package tech.torravel.walkfit.ui.payment.unlock.c34

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import java.time.LocalTime
import java.util.Locale
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_compose_core.extensions.styleSubstring
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_compose_core.utils.debounceAction
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeText
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeTextString
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.BackButton
import tech.torravel.walkfit.components_compose.ButtonState
import tech.torravel.walkfit.components_compose.CloseButton
import tech.torravel.walkfit.components_compose.WhiteThemeSurface
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.core.locale.SupportedLocale
import tech.torravel.walkfit.models.testania.ScreenConfig
import tech.torravel.walkfit.models.testania.ScreenConfig.Payment.Unlock.C34.ButtonTitle
import tech.torravel.walkfit.models.testania.ScreenConfig.Payment.Unlock.C34.Subtitle
import tech.torravel.walkfit.models.testania.testania_screen.payment.unlock.UnlockParams
import tech.torravel.walkfit.shared.utils.rememberActionState
import tech.torravel.walkfit.shared.utils.rememberLambdaState
import tech.torravel.walkfit.ui.payment.components.paymentProgressButton
import tech.torravel.walkfit.ui.payment.components.RestoreProgressButton
import tech.torravel.walkfit.ui.payment.components.UnlockVideoPlayer
import tech.torravel.walkfit.ui.payment.state.rememberUnlockPaymentScreenState
import tech.torravel.walkfit.utils.ProductUtils

@Composable
fun UnlockC34Screen(unlockParams: UnlockParams, modifier: Modifier = Modifier) {
    // The early return leaves the screen empty when no payment state can be built for these
    // params, so nothing below runs without a state holder.
    val paymentState = rememberUnlockPaymentScreenState(unlockParams) ?: return
    // The cast throws ClassCastException if the resolved config is any other screen variant, so
    // this screen only works when the config is C34.
    val config = paymentState.resolvePaymentConfig() as ScreenConfig.Payment.Unlock.C34
    val formattedText = paymentState.formattedText
    // When isPaymentAvailable is true this picks videoLinkMale, otherwise videoLinkFemale;
    // videoResId below stays the same in both cases.
    val videoUrl = if (paymentState.isPaymentAvailable) config.videoLinkMale else config.videoLinkFemale
    val videoResId = R.raw.default_payment_video_male
    val uiProductList = paymentState.benefits
    UnlockC34ScreenContent(
        formattedText = formattedText,
        title = config.buttonTitle,
        subtitle = config.subtitle,
        videoUrl = videoUrl,
        videoResId = videoResId,
        productHolders = uiProductList,
        productConfigs = config.products.toPersistentList(),
        onContinueClick = debounceAction<ImmutableHolder<Product.Subscription>>(
            remember(paymentState) { { product: ImmutableHolder<Product.Subscription> -> paymentState.selectSubscription(product.value) } }
        ),
        onRestoreClick = remember(paymentState) { { paymentState.dismiss() } },
        onCloseClick = if (paymentState.isPurchaseInProgress) {
            debounceAction(remember(paymentState) { { paymentState.setOnBackPressListener(null) } })
        } else {
            null
        },
        isProgress = paymentState.isProcessing,
        isRestoreLoading = paymentState.isTrialAvailable,
        showBackButton = paymentState.isBackPressEnabled,
        modifier = modifier
            .navigationBarsPadding()
            .fillMaxSize()
    )
}

@Composable
fun UnlockC34ScreenContent(
    formattedText: AnnotatedString?,
    title: ButtonTitle,
    subtitle: Subtitle,
    videoUrl: String?,
    videoResId: Int,
    productHolders: PersistentList<ImmutableHolder<Product.Subscription>>,
    productConfigs: PersistentList<ScreenConfig.Payment.Unlock.C34.ProductConfig>,
    onContinueClick: (product: ImmutableHolder<Product.Subscription>) -> Unit,
    onRestoreClick: () -> Unit,
    onCloseClick: (() -> Unit)?,
    isProgress: Boolean,
    isRestoreLoading: Boolean,
    showBackButton: Boolean,
    modifier: Modifier,
) {
    // Both callbacks are held in state objects so click lambdas created once still reach whatever
    // callback the latest recomposition passed in.
    val restoreClickState = rememberLambdaState(onRestoreClick)
    val onCloseClickState = rememberUpdatedState(onCloseClick)
    // The second product is preselected
    val selectedUnlockProduct = remember(productHolders) {
        // Keyed on productHolders, so a new list resets the choice; with fewer than two products
        // getOrNull returns null, which leaves the continue button Disabled until a card is
        // tapped.
        mutableStateOf(productHolders.getOrNull(1))
    }
    // The lambda reads selectedUnlockProduct at call time, not when remembered, so a card tapped
    // later is the one submitted; when nothing is selected it does nothing.
    val onContinueClickDebounced = remember(selectedUnlockProduct, onContinueClick) {
        { selectedUnlockProduct.value?.let(onContinueClick) }
    }
    val continueClickState = rememberUpdatedState(onContinueClickDebounced)
    WhiteThemeSurface {
        Column(
            modifier = modifier
                .fillMaxSize(),
        ) {
            // The Box stacks the buttons over the video: the back button sits at the default
            // top-start and the close button is aligned TopEnd, both pushed below the status bar.
            Box(modifier = Modifier) {
                UnlockVideoPlayer(
                    modifier = Modifier
                        .fillMaxWidth(),
                    playerIndex = videoResId,
                    videoUrl = videoUrl,
                )

                if (showBackButton) {
                    BackButton(
                        tint = MaterialTheme.colors.onBackground,
                        modifier = Modifier
                            .statusBarsPadding(),
                    )
                }
                // Reading through the updated state means the button appears or disappears as soon
                // as the caller switches between a callback and null.
                if (onCloseClickState.value != null) {
                    CloseButton(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .statusBarsPadding(),
                        color = MaterialTheme.colors.onBackground,
                        onClick = { onCloseClickState.value?.invoke() },
                    )
                }
            }
            // Vertical scrolling keeps every element reachable on short screens where the minimum
            // spacer heights plus content exceed the viewport.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
            ) {
                // Each weighted spacer takes an equal share of any leftover height but never drops
                // below its minimum, so content spreads out on tall screens and packs tightly on
                // short ones.
                Spacer(modifier = Modifier
                    .heightIn(min = 12.dp)
                    .weight(1f)
                )

                AutoSizeTextString(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    text = stringResource(id = R.string.payment_unlock_c29_title),
                    style = when {
                        // For example, a 760 dp tall screen in English gets titleLarge, while the
                        // same screen in another language, or any screen under 740 dp tall, gets
                        // titleMedium.
                        LocalConfiguration.current.screenHeightDp >= 740 -> {
                            // Display large in EN language
                            if (SupportedLocale.getCurrent().language == Locale.ENGLISH.language) {
                                walkExtraTypography().titleLarge
                            } else {
                                walkExtraTypography().titleMedium
                            }
                        }
                        else -> walkExtraTypography().titleMedium
                    },
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                )
                // Two subtitle options reuse formattedText, which may be null; in that case the
                // subtitle and its spacer are left out entirely.
                val subtitleString = when (subtitle) {
                    Subtitle.YOUR_TARGET_WEIGHT_IS,
                    Subtitle.DEFAULT -> formattedText

                    Subtitle.YOUR_PERSONAL_WALKING_PLAN -> {
                        val context = LocalContext.current
                        // Remembered without keys, so the string is resolved once and kept while
                        // this branch stays in composition.
                        remember {
                            AnnotatedString(context.getString(R.string.payment_unlock_subtitle_personal))
                        }
                    }

                    Subtitle.USERS_CHOOSE_THE_YEARLY_PLAN_TODAY -> {
                        val extraTypography = walkExtraTypography()
                        val contentColor = LocalContentColor.current
                        val context = LocalContext.current
                        remember {
                            // The count is fixed when this branch first enters composition: before
                            // 12:00 it is 73, before 18:00 it is 128, and otherwise 176. At 15:30,
                            // for example, it yields 128, and the value does not change while the
                            // screen stays open.
                            val now = LocalTime.now()
                            val todayDownloads = when {
                                now.isBefore(LocalTime.NOON) -> 73
                                now.isBefore(LocalTime.of(18, 0)) -> 128
                                else -> 176
                            }
                            buildAnnotatedString {
                                val subtitle = context.getString(
                                    R.string.payment_unlock_subtitle_c33_yearly_users_choice,
                                    todayDownloads,
                                )
                                append(subtitle)
                                // The span is only applied if the formatted string contains the
                                // number's toString() exactly; it gets the subtitleLarge style in
                                // the current content color so the count stands out.
                                styleSubstring(
                                    subtitle,
                                    todayDownloads.toString(),
                                    extraTypography.subtitleLarge.toSpanStyle().copy(
                                        color = contentColor,
                                    ),
                                )
                            }
                        }
                    }
                }
                // The spacer is created inside the let so that, when there is no subtitle, no
                // extra gap is left in the layout.
                subtitleString?.let {
                    Spacer(modifier = Modifier
                        .heightIn(min = 8.dp)
                        .weight(1f)
                    )
                    MediumContentAlphaProvider {
                        AutoSizeText(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth(),
                            text = it,
                            style = walkExtraTypography().bodyLarge,
                            textAlign = TextAlign.Center,
                            maxLines = 2,
                        )
                    }
                }
                Spacer(modifier = Modifier
                    .heightIn(min = 8.dp)
                    .weight(1f)
                )
                // Tapping a card writes into selectedUnlockProduct, which recomposes the
                // description text, the card highlight and the continue button state.
                UnlockProductList(
                    selectedProduct = selectedUnlockProduct.value,
                    products = productHolders,
                    productConfigs = productConfigs,
                    onProductSelect = { selectedUnlockProduct.value = it },
                    modifier = Modifier,
                )
                Spacer(modifier = Modifier
                    .heightIn(min = 4.dp)
                    .weight(1f)
                )

                // The description follows the current selection and receives null when no product
                // is selected.
                AutoSizeTextString(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .fillMaxWidth(),
                    text = ProductUtils.describeSubscription(selectedUnlockProduct.value),
                    style = walkExtraTypography().captionMedium,
                    minTextSize = 8.sp,
                    textAlign = TextAlign.Center,
                    maxLines = 2,
                )
                // Progress is checked first, so an ongoing operation shows the progress state even
                // when nothing is selected.
                val isCTAEnabled = when {
                    isProgress -> ButtonState.Progress
                    selectedUnlockProduct.value == null -> ButtonState.Disabled
                    else -> ButtonState.Enabled
                }
                // The click reads continueClickState at tap time, so the latest debounced handler
                // and selection are used.
                UnlockButton(
                    title = title,
                    modifier = Modifier.padding(
                        start = 16.dp,
                        top = 12.dp,
                        end = 16.dp,
                    ),
                    onClick = { continueClickState.value() },
                    state = isCTAEnabled,
                )
                // The enabled flag comes straight from isRestoreLoading, so the restore button is
                // tappable only when the caller passes true.
                RestoreProgressButton(
                    enabled = isRestoreLoading,
                    onClick = { restoreClickState.value() },
                    modifier = Modifier.padding(
                        horizontal = 16.dp,
                        vertical = 12.dp
                    ),
                )
            }
        }
    }
}

@Composable
fun UnlockButton(
    title: ButtonTitle,
    onClick: () -> Unit,
    modifier: Modifier,
    state: ButtonState = ButtonState.Enabled,
) {
    // The state holder lets the click lambda below always call the newest onClick without
    // recreating the button.
    val onClickState = rememberLambdaState(onClick)
    // The resource id is recomputed only when the title enum changes; stringResource then resolves
    // it on each recomposition.
    val textRes = remember(title) {
        when (title) {
            // DEFAULT and CONTINUE share the same label.
            ButtonTitle.DEFAULT,
            ButtonTitle.CONTINUE,
            -> R.string.button_indexCont

            ButtonTitle.IMPROVE_YOUR_HEALTH -> R.string.payment_unlock_button_health
            ButtonTitle.START_NOW -> R.string.payment_unlock_button_start_now
            ButtonTitle.START_LOSING_WEIGHT -> R.string.payment_unlock_button_start_loosing_weight
        }
    }
    paymentProgressButton(
        text = stringResource(textRes),
        modifier = modifier,
        buttonState = state,
        onClick = { onClickState.value() }
    )
}

@Composable
fun UnlockProductList(
    selectedProduct: ImmutableHolder<Product.Subscription>?,
    products: PersistentList<ImmutableHolder<Product.Subscription>>,
    productConfigs: PersistentList<ScreenConfig.Payment.Unlock.C34.ProductConfig>,
    onProductSelect: (ImmutableHolder<Product.Subscription>) -> Unit,
    modifier: Modifier,
) {
    // The click handler is held in a state object so each card's lambda calls the latest
    // onProductSelect.
    val onProductSelectState = rememberActionState(onProductSelect)

    Row(
        modifier = modifier
            .fillMaxWidth()
            .animateContentSize()
            .padding(
                horizontal = 16.dp,
                vertical = 8.dp
            ),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Bottom
    ) {
        // Card i uses productConfigs[i], so productConfigs must have at least as many entries as
        // products or the lookup throws IndexOutOfBoundsException. A card is marked visible only
        // when its holder equals the current selection by ==.
        products.forEachIndexed { index, uiProduct ->
            UnlockC34Product(
                productState = UnlockC34ProductState.createUnlockC34ProductState(
                    productConfigs[index],
                    uiProduct,
                    products,
                ),
                modifier = Modifier.weight(1f, fill = true),
                visible = selectedProduct == uiProduct,
                onProductClick = { onProductSelectState.value(uiProduct) },
            )
        }
    }
}

/**
 * This fails immediately with error() if the extra typography in the theme is missing or is not a
 * WalkExtraTypography, instead of falling back to other text styles.
 */
@Composable
private inline fun walkExtraTypography(): WalkExtraTypography =
    LocalExtraTypography.current as? WalkExtraTypography
        ?: error("No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration")
