/*
 * Shows a list of cancellation reasons and lets the user pick any number of them before
 * continuing. A view model owns all the state. CancellationReasonScreen collects that state, sends
 * back presses, the screen load and user events to handleEvent, and turns the model's one-off
 * effects into navigation. CancellationReasonScreenContent only draws the state it is given and
 * reports taps through onEvent, so a tick or the Continue button changes only after the model
 * publishes new state.
 */
package tech.torravel.walkfit.ui.cancellation.reason

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.navOptions
import tech.torravel.fitapps_compose_core.extensions.systemBottomInset
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.debounceAction
import tech.torravel.fitapps_compose_core.utils.rememberNavController
import tech.torravel.fitapps_compose_material2.theme.extra.LocalExtraTypography
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.CheckableListItem
import tech.torravel.walkfit.components_compose.WalkButton
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.components_compose.theme.MediumContentAlphaProvider
import tech.torravel.walkfit.components_compose.theme.base.WalkGradients
import tech.torravel.walkfit.components_compose.theme.base.extra.WalkExtraTypography
import tech.torravel.walkfit.components_compose.whiteScaffold
import tech.torravel.walkfit.core_android.extensions.navigateIfExists
import tech.torravel.walkfit.models.remote_configs.enums.CancelFlowType
import tech.torravel.walkfit.models.testania.testania_screen.payment.cancel.CancelUnlockParams
import tech.torravel.walkfit.ui.cancellation.models.CancellationOfferType
import tech.torravel.walkfit.ui.cancellation.models.CancellationReason
import tech.torravel.walkfit.ui.cancellation.reason.models.CancellationReasonUiEffect
import tech.torravel.walkfit.ui.cancellation.reason.models.CancellationReasonUiEvent
import tech.torravel.walkfit.ui.cancellation.reason.models.CancellationReasonUiState
import tech.torravel.walkfit.ui.onboarding.navigation.getScreenLayoutRes

/**
 * Destination id passed as a plain Int to navigateIfExists when an OpenFeedback effect arrives,
 * together with the offer type and the cancelled product id.
 */
private const val CancellationFeedbackDestinationId = 2131361864
/**
 * Destination id for the non-Unlock offer branch, which receives only the cancelled product id.
 */
private const val CancellationAmazonGiftCardOfferDestinationId = 2131361863

/**
 * The type parameter is used only to build the default model. The header drawn below follows
 * state.flowType, so a caller that passes its own model decides the layout through that model.
 */
@Composable
fun CancellationReasonScreen(
    type: CancelFlowType,
    modifier: Modifier = Modifier,
    model: CancellationReasonViewModel = CancellationReasonViewModel.inject(flowType = type),
) {
    // Every new state from the model recomposes the content with the latest selection and button
    // state.
    val screenState by model.state.collectAsState()
    val navController = rememberNavController()

    // System back sends CloseClick, so the view model decides what back does and nothing is popped
    // here directly; the screen's load is reported once.
    BackHandler {
        model.handleEvent(event = CancellationReasonUiEvent.CloseClick)
    }

    SideKeyEffect(Unit) {
        model.handleEvent(event = CancellationReasonUiEvent.ScreenLoad)
    }

    // Keyed on Unit, so the collector starts once on first composition and is not restarted on
    // recomposition. It is cancelled when the screen leaves composition.
    LaunchedEffect(Unit) {
        model.effects.collect { effect ->
            val navOptions = navOptions {
                anim {
                    enter = R.animator.screen_in_right
                    exit = R.animator.screen_out_left
                    popEnter = R.animator.screen_in_left
                    popExit = R.animator.screen_out_right
                }
            }

            // Each branch forwards the cancelled product id under the key the target expects.
            // Feedback and the non-Unlock offer get it as "cancelled_product_id", while Unlock
            // gets it wrapped in CancelUnlockParams under "params".
            when (effect) {
                is CancellationReasonUiEffect.OpenFeedback -> {
                    navController.navigateIfExists(
                        destinationId = CancellationFeedbackDestinationId,
                        options = navOptions,
                        args = bundleOf(
                            "offer_type" to effect.offerType,
                            "cancelled_product_id" to effect.cancelledProductId,
                        ),
                    )
                }

                is CancellationReasonUiEffect.OpenOffer -> when (val offerType = effect.offerType) {
                    is CancellationOfferType.Unlock -> {
                        // Unlock receives a params object instead of a bare id, so its target
                        // reads a different key than the other two destinations.
                        val args = bundleOf(
                            "params" to CancelUnlockParams(effect.cancelledProductId)
                        )

                        // The destination comes from the offer's own screen config, so the Unlock
                        // target can differ with offerType.screen.
                        val layoutRes = offerType.screen.getScreenLayoutRes()

                        navController.navigateIfExists(
                            destinationId = layoutRes,
                            options = navOptions,
                            args = args,
                        )
                    }

                    is CancellationOfferType.AmazonGiftCard -> {
                        val args = bundleOf("cancelled_product_id" to effect.cancelledProductId)
                        navController.navigateIfExists(
                            destinationId = CancellationAmazonGiftCardOfferDestinationId,
                            options = navOptions,
                            args = args,
                        )
                    }
                }
            }
        }
    }

    // Passing model::handleEvent keeps the content free of any link to the view model.
    CancellationReasonScreenContent(
        modifier = modifier,
        state = screenState,
        onEvent = model::handleEvent
    )
}

/**
 * Holds no state of its own. Ticks come from state.selectedReasons, and the button's enabled flag
 * comes from state.continueEnabled.
 */
@Composable
fun CancellationReasonScreenContent(
    state: CancellationReasonUiState,
    onEvent: (event: CancellationReasonUiEvent) -> Unit,
    modifier: Modifier,
) {
    whiteScaffold(
        modifier = modifier,
        topBar = { cancellationReasonTopBar() },
    ) {
        // The Box lets the Continue button lie over the bottom of the list instead of taking space
        // in the Column.
        Box {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // Fails fast with IllegalStateException when the local typography is missing or of
                // another type. The cast uses as?, so a wrong type becomes null and reaches the
                // throw.
                val extraTypography = LocalExtraTypography.current as? WalkExtraTypography
                    ?: throw IllegalStateException(
                        "No instance of ${WalkExtraTypography::class.simpleName} provided. Check your ExtendedMaterialTheme declaration"
                    )

                // The header depends on the flow. V4 shows a title plus a dimmed description with
                // 24dp below it. The other flow shows only a title, with 42dp bottom padding to
                // keep a similar gap before the list.
                when (state.flowType) {
                    CancelFlowType.V4 -> {
                        Text(
                            modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 16.dp),
                            text = stringResource(id = R.string.cancellation_reason_v4_flow_subtitle),
                            textAlign = TextAlign.Center,
                            style = extraTypography.titleMedium,
                        )
                        // Draws the description at the alpha this provider sets, so it reads as
                        // secondary to the title.
                        MediumContentAlphaProvider {
                            Text(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 16.dp, top = 8.dp, end = 16.dp, bottom = 24.dp),
                                text = stringResource(id = R.string.cancellation_reason_v4_flow_description),
                                textAlign = TextAlign.Center,
                            )
                        }
                    }

                    CancelFlowType.AMAZON_GIFT_CARD -> {
                        Text(
                            modifier = Modifier.fillMaxWidth().padding(
                                start = 16.dp, top = 16.dp, end = 16.dp, bottom = 42.dp
                            ),
                            text = stringResource(id = R.string.cancellation_reason_awg_flow_subtitle),
                            textAlign = TextAlign.Center,
                            style = extraTypography.titleMedium,
                        )
                    }
                }

                // Bottom padding is the system inset plus Dimens.Button.minWidth, so the last
                // reason can scroll clear of the overlaid button. For example, a 24dp inset and a
                // 56dp value would give 80dp.
                LazyColumn(
                    modifier = Modifier.fillMaxSize(),
                    contentPadding = PaddingValues(
                        start = 16.dp,
                        end = 16.dp,
                        bottom = systemBottomInset() + Dimens.Button.minWidth
                    ),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                ) {
                    // Every CancellationReason entry is listed in declaration order. Keying by
                    // name keeps each row's identity stable across recompositions.
                    items(
                        items = CancellationReason.entries,
                        key = { it.name },
                        itemContent = { reason ->
                            val label = when (reason) {
                                // This when is used as an expression over an enum, so it must be
                                // exhaustive. A new CancellationReason entry will not compile
                                // until it gets a label here.
                                CancellationReason.DidntLikeMyPersonalPlan -> stringResource(id = R.string.cancellation_reason_didnt_like_my_personal_plan)
                                CancellationReason.DidntLikeWorkouts -> stringResource(id = R.string.cancellation_reason_didnt_like_workouts)
                                CancellationReason.DifficultToUse -> stringResource(id = R.string.cancellation_reason_difficult_to_use)
                                CancellationReason.FoundAlternative -> stringResource(id = R.string.cancellation_reason_found_alternative)
                                CancellationReason.HealthConcerns -> stringResource(id = R.string.cancellation_reason_health_concerns)
                                CancellationReason.ImportantFunctionalityMissing -> stringResource(id = R.string.cancellation_reason_important_functionality_missing)
                                CancellationReason.TechnicalIssues -> stringResource(id = R.string.cancellation_reason_technical_issues)
                                CancellationReason.TooExpensive -> stringResource(id = R.string.cancellation_reason_too_expensive)
                                CancellationReason.Other -> stringResource(id = R.string.cancellation_reason_other)
                            }

                            CheckableListItem(
                                title = label,
                                checked = remember(state.selectedReasons, reason) {
                                    // Recomputed only when selectedReasons or the row's reason
                                    // changes. A tap sends ReasonToggle, and the tick flips only
                                    // when the model emits a new selection.
                                    state.selectedReasons.contains(element = reason)
                                },
                                onClick = {
                                    onEvent(CancellationReasonUiEvent.ReasonToggle(reason = reason))
                                },
                            )
                        },
                    )
                }
            }

            // Drawn after the Column inside the Box, so it sits on top of the list. Background
            // comes before padding, so the gradient also fills the padded area and the navigation
            // bar space.
            WalkButton(
                modifier = Modifier
                    .background(WalkGradients.primaryGradient())
                    .padding(horizontal = 16.dp, vertical = 32.dp)
                    .navigationBarsPadding()
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
                text = stringResource(id = R.string.continue_button),
                onClick = debounceAction { onEvent(CancellationReasonUiEvent.ContinueClick) },
                enabled = state.continueEnabled,
            )
        }
    }
}
