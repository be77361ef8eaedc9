/*
 * Shows the legal settings list and opens the linked documents. LegalScreen collects the view
 * model's state and passes it, together with handleEvent as the event callback, to
 * LegalScreenContent. That content turns each item into a row whose click sends an ItemClick event
 * back to the view model. The view model answers with OpenUrl effects, which LegalScreen collects
 * and opens via UrlUtils.
 */
package tech.torravel.walkfit.ui.settings.legal

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import kotlinx.collections.immutable.toPersistentList
import tech.torravel.fitapps_compose_core.utils.debounceAction
import tech.torravel.fitapps_core_android.utils.UrlUtils
import tech.torravel.walkfit.components_compose.Scaffold
import tech.torravel.walkfit.ui.settings.SettingsButtonItem
import tech.torravel.walkfit.ui.settings.legal.model.LegalEffect
import tech.torravel.walkfit.ui.settings.legal.model.LegalEvent
import tech.torravel.walkfit.ui.settings.legal.model.LegalItemType
import tech.torravel.walkfit.ui.settings.legal.model.LegalState
import com.walkfit.weightloss.steptracker.pedometer.R

@Composable
fun LegalScreen(
    modifier: Modifier = Modifier,
    viewModel: LegalViewModel = hiltViewModel(),
) {
    // The state is read through a delegated value, so every new state emission recomposes the
    // screen.
    val state by viewModel.state.collectAsState()
    val context = LocalContext.current

    // The Unit key starts effect collection once when the screen enters composition, so
    // recompositions do not restart it. Collection is cancelled when the screen leaves
    // composition.
    LaunchedEffect(key1 = Unit) {
        viewModel.effects.collect { effect ->
            when (effect) {
                is LegalEffect.OpenUrl -> {
                    // Uses the Context captured from the composition, since the coroutine itself
                    // has no access to composition locals.
                    UrlUtils.openUrl(context, effect.url)
                }
            }
        }
    }

    LegalScreenContent(
        state = state,
        onEvent = viewModel::handleEvent,
        modifier = modifier
    )
}

@Composable
fun LegalScreenContent(
    state: LegalState,
    onEvent: (LegalEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        modifier,
        { },
    ) {
        // Any state other than Data leaves the scaffold body empty.
        if (state is LegalState.Data) {
            LazyColumn(
                verticalArrangement = Arrangement.spacedBy(1.dp),
                contentPadding = PaddingValues(top = 12.dp),
            ) {
                // Each item is its own key, so a list holding the same type twice would break
                // LazyColumn's rule that keys are unique.
                items(state.items, key = { it }) { item ->
                    val title = when (item) {
                        LegalItemType.PrivacyPolicy -> R.string.common_privacy_policy
                        LegalItemType.TermsOfUse -> R.string.common_terms_of_use
                        LegalItemType.SubscriptionTerms -> R.string.common_subscription_terms
                        LegalItemType.RefundPolicy -> R.string.common_refund_policy
                    }
                    val icon = when (item) {
                        LegalItemType.PrivacyPolicy -> R.drawable.ic_privacy_policy_32
                        LegalItemType.TermsOfUse -> R.drawable.ic_terms_of_use_32
                        // SubscriptionTerms and RefundPolicy share one icon, but their titles
                        // differ.
                        LegalItemType.SubscriptionTerms,
                        LegalItemType.RefundPolicy -> R.drawable.ic_subscription_terms_32
                    }
                    SettingsButtonItem(
                        buttonTitle = stringResource(id = title),
                        iconRes = icon,
                        onClick = debounceAction {
                            onEvent(LegalEvent.ItemClick(item))
                        },
                    )
                }
            }
        }
    }
}

@Preview
@Composable
private fun LegalScreenContentPreview() {
    // Passes every LegalItemType entry, so all four rows appear in the preview.
    LegalScreenContent(
        state = LegalState.Data(LegalItemType.entries.toPersistentList()),
        onEvent = {},
    )
}
