/*
 * Builds one variant of the unlock payment screen in Compose: a video header, a title, an optional
 * formatted line, a row of subscription cards, a description of the chosen plan and continue and
 * restore buttons. UnlockScreen reads state from rememberUnlockPaymentScreenState and the screen
 * config, then hands plain values and debounced callbacks to UnlockC33ScreenContent. That content
 * keeps the selected subscription as local state. Taps on the cards only change this selection. A
 * purchase is asked for only through the continue button, which passes the current selection to
 * onProductClick. SubscriptionOptions pairs each subscription with the product config at the same
 * index to draw one card per plan.
 */
package tech.torravel.walkfit.ui.payment.unlock.c33

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.collections.immutable.PersistentList
import kotlinx.collections.immutable.toPersistentList
import tech.torravel.fitapps_billing.domain.model.product.Product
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
import tech.torravel.walkfit.models.testania.ScreenConfig
import tech.torravel.walkfit.models.testania.testania_screen.payment.unlock.UnlockParams
import tech.torravel.walkfit.shared.utils.rememberActionState
import tech.torravel.walkfit.shared.utils.rememberLambdaState
import tech.torravel.walkfit.ui.payment.components.UnlockVideoPlayer
import tech.torravel.walkfit.ui.payment.components.paymentProgressButton
import tech.torravel.walkfit.ui.payment.components.RestoreProgressButton
import tech.torravel.walkfit.ui.payment.state.rememberUnlockPaymentScreenState
import tech.torravel.walkfit.utils.ProductUtils

/**
 * Entry point that reads everything from the payment screen state. Only the current back, dismiss
 * and processing flags and the chosen video URL reach the content.
 */
@Composable
fun UnlockScreen(
    unlockParams: UnlockParams,
    modifier: Modifier = Modifier,
) {
    // If no state can be built for these params, nothing is composed and the function returns
    // early.
    val state = rememberUnlockPaymentScreenState(unlockParams)
        ?: return

    // The cast needs the resolved config to be the C33 unlock variant. Any other ScreenConfig type
    // throws ClassCastException here.
    val paymentConfig = state.resolvePaymentConfig() as ScreenConfig.Payment.Unlock.C33

    // videoResId is always the same raw resource, whichever URL is chosen. The restore and dismiss
    // actions differ only in the second argument passed to PaymentDismissAction.
    UnlockC33ScreenContent(
        formattedText = state.formattedText,
        videoUrl = if (state.isPaymentAvailable) paymentConfig.videoLinkMale else paymentConfig.videoLinkFemale,
        videoResId = R.raw.default_payment_video_male,
        subscriptions = state.benefits,
        productConfigs = paymentConfig.products.toPersistentList(),
        onRestoreClick = debounceAction(PaymentDismissAction(state, 0)),
        onProductClick = debounceAction { subscription: ImmutableHolder<Product.Subscription> ->
            state.selectSubscription(subscription.value)
        },
        onDismissClick = state.takeIf { it.isPurchaseInProgress }?.let {
            // A dismiss handler is built only while the screen may be skipped. Otherwise it is
            // null, and the content then shows no close button.
            debounceAction(PaymentDismissAction(it, 1))
        },
        isProcessing = state.isProcessing,
        isTrialAvailable = state.isTrialAvailable,
        showBackButton = state.isBackPressEnabled,
        modifier = modifier
            .navigationBarsPadding()
            .fillMaxSize(),
    )
}

/**
 * Stateless apart from the selected subscription. Callbacks are held in remembered state so that
 * click handlers created once still call the latest lambdas after recomposition.
 */
@Composable
fun UnlockC33ScreenContent(
    formattedText: AnnotatedString?,
    videoUrl: String?,
    videoResId: Int,
    subscriptions: PersistentList<ImmutableHolder<Product.Subscription>>,
    productConfigs: PersistentList<ScreenConfig.Payment.Unlock.C33.ProductConfig>,
    onProductClick: (ImmutableHolder<Product.Subscription>) -> Unit,
    onRestoreClick: () -> Unit,
    onDismissClick: (() -> Unit)?,
    isProcessing: Boolean,
    isTrialAvailable: Boolean,
    showBackButton: Boolean,
    modifier: Modifier,
) {
    // Wrapped so the restore button's onClick can read the latest callback through value.
    val currentOnRestoreClick = rememberLambdaState(onRestoreClick)
    // Kept as state because the dismiss handler can switch between a lambda and null. The close
    // button's presence and its click both read this value.
    val currentOnDismissClick = rememberUpdatedState(onDismissClick)

    // The second subscription is preselected
    val selectedSubscription = remember(subscriptions) {
        mutableStateOf(
            subscriptions.getOrNull(index = 1),
        )
    }
    // The lambda reads selectedSubscription when it is invoked, so continue always buys the plan
    // selected at tap time. With no selection, the tap does nothing.
    val currentOnContinueClick = rememberUpdatedState {
        selectedSubscription.value?.let { onProductClick(it) }
    }

    WhiteThemeSurface {
        Column(
            modifier = modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The back and close buttons are drawn over the top of the video, at TopStart and
            // TopEnd. statusBarsPadding keeps them below the status bar.
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.TopStart,
            ) {
                UnlockVideoPlayer(
                    playerIndex = videoResId,
                    modifier = Modifier.fillMaxWidth(),
                    videoUrl = videoUrl,
                )

                if (showBackButton) {
                    BackButton(
                        modifier = Modifier.statusBarsPadding(),
                        tint = MaterialTheme.colors.onSurface,
                    )
                }

                // A null dismiss handler removes the close button entirely; it does not just
                // disable it.
                if (currentOnDismissClick.value != null) {
                    CloseButton(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .statusBarsPadding(),
                        color = MaterialTheme.colors.onSurface,
                        onClick = { currentOnDismissClick.value?.invoke() },
                    )
                }
            }

            // Everything below the video scrolls, so a long description or a small screen does not
            // push the buttons off the screen.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Spacer(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .weight(1f),
                )

                // Each text block here casts LocalExtraTypography to WalkExtraTypography. If the
                // theme provides another type, composition throws IllegalStateException.
                AutoSizeTextString(
                    text = stringResource(R.string.unlock_screen_title),
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    textAlign = TextAlign.Center,
                    maxLines = 3,
                    style = (
                        LocalExtraTypography.current as? WalkExtraTypography
                            ?: throw IllegalStateException(
                                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration",
                            )
                        ).headline,
                )

                Spacer(
                    modifier = Modifier
                        .padding(top = 8.dp)
                        .weight(1f),
                )

                // When formattedText is null, this single-line text and its alpha wrapper are
                // skipped. The spacers around it stay.
                formattedText?.let {
                    MediumContentAlphaProvider {
                        AutoSizeText(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .fillMaxWidth(),
                            text = it,
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                            style = (
                                LocalExtraTypography.current as? WalkExtraTypography
                                    ?: throw IllegalStateException(
                                        "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration",
                                    )
                                ).body,
                        )
                    }
                }

                Spacer(
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .weight(1f),
                )

                // Card taps only write the local selection. No purchase callback is fired until
                // continue is pressed.
                SubscriptionOptions(
                    selectedSubscription = selectedSubscription.value,
                    subscriptions = subscriptions,
                    productConfigs = productConfigs,
                    modifier = Modifier,
                    onProductClick = { selectedSubscription.value = it },
                )

                Spacer(
                    modifier = Modifier
                        .padding(top = 12.dp)
                        .weight(1f),
                )

                MediumContentAlphaProvider {
                    // Recomposes with the selection, so the description always matches the
                    // highlighted card. minTextSize lets a long description shrink down to 8 sp
                    // within two lines.
                    AutoSizeTextString(
                        text = ProductUtils.describeSubscription(selectedSubscription.value),
                        modifier = Modifier
                            .padding(horizontal = 16.dp)
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        maxLines = 2,
                        style = (
                            LocalExtraTypography.current as? WalkExtraTypography
                                ?: throw IllegalStateException(
                                    "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration",
                                )
                            ).caption,
                        minTextSize = 8.sp,
                    )
                }

                // The when branches are checked in order, so processing wins over selection. For
                // example, while processing with a plan selected the button shows Progress. When
                // not processing and nothing is selected it is Disabled.
                paymentProgressButton(
                    text = stringResource(R.string.continue_),
                    onClick = { currentOnContinueClick.value() },
                    modifier = Modifier.padding(top = 12.dp, start = 16.dp, end = 16.dp),
                    buttonState = when {
                        isProcessing -> ButtonState.Progress
                        selectedSubscription.value != null -> ButtonState.Enabled
                        else -> ButtonState.Disabled
                    },
                )

                // The restore button is shown only when a trial is available; it shows progress
                // while billing is busy.
                if (isTrialAvailable) RestoreProgressButton(
                    onClick = { currentOnRestoreClick.value() },
                    modifier = Modifier.padding(horizontal = 16.dp, vertical = 12.dp),
                    enabled = isProcessing,
                )
            }
        }
    }
}

/**
 * Draws one equally weighted card per subscription in a single row and reports which card was
 * tapped. productConfigs must hold at least as many entries as subscriptions, since each card
 * reads its config by the same index and a shorter list throws IndexOutOfBoundsException.
 */
@Composable
fun SubscriptionOptions(
    selectedSubscription: ImmutableHolder<Product.Subscription>?,
    subscriptions: PersistentList<ImmutableHolder<Product.Subscription>>,
    productConfigs: PersistentList<ScreenConfig.Payment.Unlock.C33.ProductConfig>,
    onProductClick: (ImmutableHolder<Product.Subscription>) -> Unit,
    modifier: Modifier,
) {
    // Lets each card's click lambda reach the latest onProductClick without rebuilding the cards.
    val currentOnProductClick = rememberActionState(onProductClick)
    Row(
        modifier = modifier
            .padding(horizontal = 16.dp)
            .fillMaxWidth()
            .animateContentSize(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A card is marked selected when its holder equals the selected holder. Period and badge
        // come from the config at the same position, so configs must be listed in subscription
        // order. The full list is passed to each product state along with its own subscription.
        subscriptions.forEachIndexed { index, subscription ->
            val productState = UnlockC33ProductState.rememberUnlockC33ProductState(
                periodType = productConfigs[index].periodType,
                badgeType = productConfigs[index].badgeType,
                subscription = subscription,
                subscriptions = subscriptions,
            )
            UnlockC33Product(
                modifier = Modifier.weight(1f),
                selected = selectedSubscription == subscription,
                productState = productState,
                onProductClick = { currentOnProductClick.value(subscription) },
            )
        }
    }
}
