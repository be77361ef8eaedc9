/*
 * Shows the second cancellation-unlock paywall. A Hilt fragment reads CancelUnlockParams from its
 * arguments and hands them to CancellationUnlock2Screen, which builds a payment screen state for
 * the UNLOCK_CANCELLATION_2 testania screen. That state supplies the target-weight subtitle, the
 * trial flag and the subscription list, and a remembered SubscriptionSelectionAction becomes the
 * continue callback. CancellationUnlock2ScreenContent reuses BaseCancellationUnlock1ScreenContent
 * and fills only its header: a leaf background with a rotated discount label worked out from the
 * first subscription's prices. The label's text styles come from the app's extra typography,
 * reached through the Typography.walk extension.
 */
package tech.torravel.walkfit.ui.payment.unlock_cancellation.v2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.os.BundleCompat
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.walkfit.core.extensions.requireNotNullValue
import tech.torravel.walkfit.models.testania.testania_screen.payment.cancel.CancelUnlockParams
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.Typography
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import kotlinx.collections.immutable.PersistentList
import tech.torravel.fitapps_billing.domain.model.product.Product
import tech.torravel.fitapps_compose_core.extensions.linkEdges
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_compose_core.utils.debounce
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.models.testania.testania_screen.payment.cancel.InnerCancelUnlockTestaniaFlowScreen
import tech.torravel.walkfit.ui.payment.state.cancellation.rememberCancellationUnlockPaymentScreenState
import tech.torravel.walkfit.ui.payment.unlock_cancellation.v1.BaseCancellationUnlock1ScreenContent
import tech.torravel.walkfit.ui.payment.unlock_cancellation.v1.SubscriptionSelectionAction

@AndroidEntryPoint
class CancellationUnlock2Fragment : Hilt_CancellationUnlock2Fragment() {

    @Composable
    override fun Content() {
        // remember has no keys here, so the bundle lookup runs only on first composition and every
        // later recomposition reuses the same params object.
        val params = remember {
            // BundleCompat gives the typed getParcelable lookup on every API level; the value is
            // stored under the key "params".
            val parcelable = BundleCompat.getParcelable(
                requireArguments(),
                "params",
                CancelUnlockParams::class.java
            )
            // The lookup result is checked with requireNotNullValue before it becomes the
            // remembered value.
            requireNotNullValue(value = parcelable)
            parcelable
        }

        CancellationUnlock2Screen(params = params)
    }
}

/**
 * Takes nullable params and derives everything the content needs from the payment state built for
 * this screen.
 */
@Composable
fun CancellationUnlock2Screen(
    params: CancelUnlockParams?,
    modifier: Modifier = Modifier,
) {
    val state = rememberCancellationUnlockPaymentScreenState(
        params = params,
        screen = InnerCancelUnlockTestaniaFlowScreen.UNLOCK_CANCELLATION_2,
    )

    // Keyed on state, so a new action object is built only when the state instance changes; the 1
    // is passed to SubscriptionSelectionAction unchanged.
    val onContinueClick = remember(state) {
        SubscriptionSelectionAction(state, 1)
    }

    CancellationUnlock2ScreenContent(
        subtitle = state.formattedTargetWeight,
        onContinueClick = onContinueClick.debounce(),
        enabled = state.isTrialAvailable,
        products = state.subscriptionOptions,
        modifier = modifier,
    )
}

/**
 * Adapts the v1 base content: a null subtitle becomes an empty string, and the header slot
 * receives the discount artwork.
 */
@Composable
private fun CancellationUnlock2ScreenContent(
    subtitle: String?,
    onContinueClick: () -> Unit,
    enabled: Boolean,
    products: PersistentList<ImmutableHolder<Product.Subscription>>,
    modifier: Modifier = Modifier,
) {
    BaseCancellationUnlock1ScreenContent(
        formattedTargetWeight = subtitle.orEmpty(),
        onContinueClick = onContinueClick,
        isLoading = enabled,
        subscriptions = products,
        header = {
            ConstraintLayout(
                modifier = Modifier
                    .padding(horizontal = 8.dp)
                    .fillMaxSize(),
            ) {
                // The three references are the background image, an empty box that acts as the
                // label's anchor, and the discount text.
                val (image, rotatedContainer, discountLabel) = createRefs()

                Image(
                    painter = painterResource(id = R.drawable.image_background_green_leaf),
                    contentDescription = null,
                    modifier = Modifier.constrainAs(image) {
                        // The image is tied to the parent's edges and stretched to the constrained
                        // width, and Crop scales it to fill that space, cutting off whatever
                        // overflows.
                        linkEdges(parent)
                        width = Dimension.fillToConstraints
                    },
                    contentScale = ContentScale.Crop,
                )

                Box(
                    modifier = Modifier.constrainAs(rotatedContainer) {
                        // The empty box is linked to the image with a start bias of 0.73 and a top
                        // bias of 31.5 / 100 = 0.315, and it takes the full percentage of the
                        // parent's width and height; it draws nothing and only fixes where the
                        // label sits.
                        linkEdges(
                            ref = image,
                            startBias = 0.73f,
                            topBias = 31.5f / 100,
                        )

                        width = Dimension.percent(1f)
                        height = Dimension.percent(1f)
                    },
                )

                // Both spans read the same extra typography; they differ only in the style picked,
                // titleMedium for the number and titleSmall for the percent sign.
                val valueTypography = MaterialTheme.typography.walk
                val percentTypography = MaterialTheme.typography.walk

                Text(
                    text = remember(products) {
                        buildAnnotatedString {
                            products.firstOrNull()?.let { holder ->
                                val product = holder.value
                                // The discount is 100 minus the introductory price as a percentage
                                // of the full price, truncated by toInt: 2.5 against 10.0 gives
                                // 100 - 25 = 75, so the label reads -75%.
                                val discountLabel = "-" + (
                                        100 - product.introductoryPrice / product.price * 100
                                        ).toInt() + "%"
                                append(discountLabel)
                                // The first span covers every character but the last, for example
                                // "-75", and the second covers only the trailing "%".
                                addStyle(
                                    style = valueTypography.titleMedium.toSpanStyle(),
                                    start = 0,
                                    end = discountLabel.length - 1,
                                )
                                addStyle(
                                    style = percentTypography.titleSmall.toSpanStyle(),
                                    start = discountLabel.length - 1,
                                    end = discountLabel.length,
                                )
                            }
                        }
                    },
                    modifier = Modifier
                        .constrainAs(discountLabel) {
                            // The label is linked to the anchor box and then rotated 30 degrees
                            // clockwise around its own center.
                            linkEdges(
                                ref = rotatedContainer,
                            )
                        }
                        .rotate(30f),
                    color = MaterialTheme.colors.onSurface,
                    style = MaterialTheme.typography.walk.titleLarge,
                )
            }
        },
        title = stringResource(id = R.string.paywall_free_trial),
        modifier = modifier,
    )
}

// The provided extra typography, which must be the app's own set
private val Typography.walk: WalkExtraTypography
    /**
     * The receiver is never read, so any Typography gives the same result. If the provided value
     * is missing or of another class, the safe cast yields null and an IllegalStateException is
     * thrown.
     */
    @Composable
    @ReadOnlyComposable
    get() = LocalExtraTypography.current as? WalkExtraTypography
        ?: throw IllegalStateException(
            "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration",
        )
