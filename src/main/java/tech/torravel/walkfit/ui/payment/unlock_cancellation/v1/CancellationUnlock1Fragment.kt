/*
 * Shows a cancellation offer screen with the first subscription option: a discount badge, the
 * struck-through full price, the introductory price and billing period, two benefit rows and a
 * continue button. The fragment reads CancelUnlockParams from its arguments and passes them to
 * CancellationUnlock1Screen. That composable builds the payment screen state for the
 * UNLOCK_CANCELLATION_1 flow screen and passes plain values down to CancellationUnlock1Content.
 * The content adds the title and image header, and BaseCancellationUnlock1ScreenContent lays
 * everything out. Continue taps run a SubscriptionSelectionAction, which calls selectSubscription
 * on that same shared state object.
 */
package tech.torravel.walkfit.ui.payment.unlock_cancellation.v1

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.core.os.BundleCompat
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.walkfit.core.extensions.requireNotNullValue
import tech.torravel.walkfit.models.testania.testania_screen.payment.cancel.CancelUnlockParams
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_compose_core.utils.debounceAction
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraColors
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.fitapps_compose_material2.ui.auto_size.AutoSizeText
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.ButtonState
import tech.torravel.walkfit.components_compose.WalkTopAppBar
import tech.torravel.walkfit.components_compose.greyScaffold
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraColors
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.models.testania.testania_screen.payment.cancel.InnerCancelUnlockTestaniaFlowScreen
import tech.torravel.walkfit.ui.payment.components.paymentProgressButton
import tech.torravel.walkfit.ui.payment.state.cancellation.rememberCancellationUnlockPaymentScreenState
import tech.torravel.walkfit.utils.ProductUtils

/**
 * Fragment whose Compose content is driven entirely by the "params" entry of its arguments bundle;
 * Hilt generates the base class it extends.
 */
@AndroidEntryPoint
@Stable
class CancellationUnlock1Fragment : Hilt_CancellationUnlock1Fragment() {
    @Composable
    override fun Content() {
        // remember with no keys reads the bundle once for this composition instead of on every
        // recomposition; BundleCompat.getParcelable takes the explicit class so the typed lookup
        // works across Android versions, and it returns null when the key is absent or holds
        // another type.
        val params = remember {
            BundleCompat.getParcelable(
                requireArguments(),
                "params",
                CancelUnlockParams::class.java
            ).requireNotNullValue()
        }
        CancellationUnlock1Screen(params)
    }
}

/**
 * Stateful entry point: it turns params into screen state and maps that state to plain values, so
 * the stateless content composable below can be called directly with fixed values.
 */
@Composable
fun CancellationUnlock1Screen(
    params: CancelUnlockParams?,
    modifier: Modifier = Modifier,
) {
    val screenState = rememberCancellationUnlockPaymentScreenState(
        params,
        InnerCancelUnlockTestaniaFlowScreen.UNLOCK_CANCELLATION_1
    )
    val formattedTargetWeight = screenState.formattedTargetWeight
    val subscriptions = screenState.subscriptionOptions
    // Keyed on screenState, so the same action object survives recompositions and is rebuilt only
    // when the state instance changes; kind 0 selects the first branch of the action.
    val onContinueClick = remember(screenState) { SubscriptionSelectionAction(screenState, 0) }

    CancellationUnlock1Content(
        formattedTargetWeight = formattedTargetWeight,
        onContinueClick = debounceAction(onContinueClick),
        isLoading = screenState.isTrialAvailable,
        subscriptions = subscriptions,
        modifier = modifier
    )
}

/**
 * Adds this screen's title string and image header to the shared layout and holds no state of its
 * own.
 */
@Composable
fun CancellationUnlock1Content(
    formattedTargetWeight: String,
    onContinueClick: () -> Unit,
    isLoading: Boolean,
    subscriptions: PersistentList<ImmutableHolder<Product.Subscription>>,
    modifier: Modifier,
) {
    val screenTitle = stringResource(R.string.unlock_cancellation_1_title)

    BaseCancellationUnlock1ScreenContent(
        formattedTargetWeight = formattedTargetWeight,
        onContinueClick = onContinueClick,
        isLoading = isLoading,
        subscriptions = subscriptions,
        header = {
            image()
        },
        title = screenTitle,
        modifier = modifier
    )
}


/**
 * Only the first entry of subscriptions is ever shown; an empty list hides the offer card and
 * leaves the continue button disabled unless isLoading is true.
 */
@Composable
fun BaseCancellationUnlock1ScreenContent(
    formattedTargetWeight: String,
    onContinueClick: () -> Unit,
    isLoading: Boolean,
    subscriptions: PersistentList<ImmutableHolder<Product.Subscription>>,
    header: @Composable ColumnScope.() -> Unit,
    title: String,
    modifier: Modifier,
) {
    val selectedSubscription = subscriptions.firstOrNull()

    // navigationBarsPadding on the caller's modifier keeps the bottom button clear of the system
    // navigation bar.
    greyScaffold(
        modifier = modifier.navigationBarsPadding(),
        topBar = {
            WalkTopAppBar()
        },
    ) {
        Column {
            // weight(1f) gives this scrolling column all the height left after the disclaimer and
            // button, so those two stay pinned at the bottom while the header, offer and benefits
            // scroll.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .verticalScroll(rememberScrollState())
            ) {
                header()

                // If the theme provides extra typography of any other type, as? yields null and
                // the elvis throws IllegalStateException; the same lookup is repeated inside each
                // nested block below.
                val typography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )

                Text(
                    text = title,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp)
                        .padding(top = 24.dp),
                    textAlign = TextAlign.Center,
                    style = typography.headline
                )

                MediumContentAlphaProvider {
                    subtitle()
                }

                // The card animates in when the list gains its first item and animates out when
                // the list becomes empty.
                AnimatedVisibility(visible = selectedSubscription != null) {
                    // AnimatedVisibility keeps composing its content while the exit animation
                    // runs, when selectedSubscription may already be null, so this check keeps the
                    // card from reading a missing product and lets the compiler smart-cast it.
                    if (selectedSubscription != null) {
                        val extraColors = LocalExtraColors.current as? WalkExtraColors
                            ?: throw IllegalStateException(
                                "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                            )

                        Surface(
                            modifier = Modifier
                                .padding(horizontal = 16.dp)
                                .padding(top = 24.dp)
                                .fillMaxWidth(),
                            shape = MaterialTheme.shapes.medium,
                            border = BorderStroke(width = 1.dp, color = extraColors.border)
                        ) {
                            Column(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(horizontal = 16.dp, vertical = 12.dp)
                            ) {
                                val cardTypography = LocalExtraTypography.current as? WalkExtraTypography
                                    ?: throw IllegalStateException(
                                        "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                                    )

                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    AutoSizeText(
                                        text = stringResource(R.string.unlock_cancellation_1_offer_title),
                                        modifier = Modifier.weight(1f),
                                        maxLines = 1,
                                        style = cardTypography.label
                                    )

                                    Surface(
                                        modifier = Modifier.padding(start = 8.dp),
                                        shape = MaterialTheme.shapes.large,
                                        color = MaterialTheme.colors.primary
                                    ) {
                                        // Percentage saved compared to the full price
                                        val discountPercent = remember(subscriptions) {
                                            // Example: price 40.0 and introductoryPrice 10.0 give
                                            // 100 − 25 = 75; a value such as 33.33 is truncated to
                                            // 33 by toInt. The key is the whole list, so the value
                                            // is recomputed only when the list instance changes.
                                            val product = selectedSubscription.value
                                            (100.0 - product.introductoryPrice / product.price * 100.0).toInt()
                                        }

                                        val badgeTypography = LocalExtraTypography.current as? WalkExtraTypography
                                            ?: throw IllegalStateException(
                                                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                                            )

                                        Text(
                                            text = stringResource(R.string.payment_discount_percent, discountPercent),
                                            modifier = Modifier.padding(horizontal = 12.dp, vertical = 4.dp),
                                            style = badgeTypography.label
                                        )
                                    }
                                }

                                Row(modifier = Modifier.fillMaxWidth()) {
                                    MediumContentAlphaProvider {
                                        // Regular price formatted in the product's currency, shown
                                        // with medium alpha and a line through it as the old
                                        // price.
                                        val fullPriceText = remember(selectedSubscription) {
                                            ProductUtils.formatPrice(selectedSubscription.value.price, selectedSubscription.value.currencyCode)
                                        }

                                        val oldPriceTypography = LocalExtraTypography.current as? WalkExtraTypography
                                            ?: throw IllegalStateException(
                                                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                                            )

                                        Text(
                                            text = fullPriceText,
                                            modifier = Modifier.alignByBaseline(),
                                            textDecoration = TextDecoration.LineThrough,
                                            style = oldPriceTypography.body
                                        )
                                    }

                                    // The introductory price is formatted with extra arguments and
                                    // drawn in the highlight colour with the headline style, as
                                    // the main price.
                                    val priceText = remember(selectedSubscription) {
                                        val product = selectedSubscription.value
                                        ProductUtils.formatPrice(
                                            product.introductoryPrice,
                                            product.currencyCode,
                                            TextUnit.Unspecified,
                                            TextUnit.Unspecified,
                                            true,
                                            true
                                        )
                                    }

                                    val priceColors = LocalExtraColors.current as? WalkExtraColors
                                        ?: throw IllegalStateException(
                                            "No instance of ${WalkExtraColors::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                                        )

                                    // alignByBaseline on each child lines up the old price, new
                                    // price and billing period on one text baseline despite their
                                    // different font sizes.
                                    Text(
                                        text = priceText,
                                        modifier = Modifier
                                            .alignByBaseline()
                                            .padding(horizontal = 8.dp),
                                        color = priceColors.highlight,
                                        style = cardTypography.headline
                                    )

                                    MediumContentAlphaProvider {
                                        val periodTypography = LocalExtraTypography.current as? WalkExtraTypography
                                            ?: throw IllegalStateException(
                                                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                                            )

                                        // The billing-period label comes from a string resource
                                        // that the product's billing period supplies; it stays on
                                        // one line and auto-sizes to fit the width left over.
                                        AutoSizeText(
                                            text = stringResource(selectedSubscription.value.billingPeriod.billedPeriodStrId),
                                            modifier = Modifier.alignByBaseline(),
                                            maxLines = 1,
                                            style = periodTypography.body
                                        )
                                    }
                                }
                            }
                        }
                    }
                }

                IconTextRow(
                    text = stringResource(R.string.unlock_cancellation_1_benefit_meditate),
                    modifier = Modifier
                        .padding(top = 24.dp)
                        .padding(horizontal = 16.dp)
                )
                // The formatted target weight is inserted into the second benefit text as a format
                // argument; the bottom padding separates the benefits from the fixed footer.
                IconTextRow(
                    text = stringResource(
                        R.string.unlock_cancellation_1_benefit_target_weight,
                        formattedTargetWeight
                    ),
                    modifier = Modifier
                        .padding(top = 4.dp, bottom = 24.dp)
                        .padding(horizontal = 16.dp)
                )
            }

            MediumContentAlphaProvider {
                disclaimer()
            }

            // The order of the cases matters: loading wins over availability. Example: isLoading
            // true with a subscription present gives Progress, and isLoading false with an empty
            // list gives Disabled.
            val buttonState = when {
                isLoading -> ButtonState.Progress
                selectedSubscription != null -> ButtonState.Enabled
                else -> ButtonState.Disabled
            }

            paymentProgressButton(
                text = stringResource(R.string.common_continue),
                onClick = onContinueClick,
                modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .padding(top = 8.dp, bottom = 32.dp),
                buttonState = buttonState
            )
        }
    }
}


/**
 * A primary-tinted check icon followed by body text; the icon has a null content description, so
 * screen readers announce only the text.
 */
@Composable
fun IconTextRow(text: String, modifier: Modifier) {
    Row(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(R.drawable.ic_check),
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = MaterialTheme.colors.primary
        )

        val typography = LocalExtraTypography.current as? WalkExtraTypography
            ?: throw IllegalStateException(
                "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
            )

        Text(
            text = text,
            modifier = Modifier.padding(start = 12.dp),
            style = typography.body
        )
    }
}
