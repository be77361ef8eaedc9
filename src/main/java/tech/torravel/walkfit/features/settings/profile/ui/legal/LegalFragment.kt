/*
 * Shows the legal settings screen in Compose inside a Hilt fragment. LegalScreen gets its view
 * model from Hilt, observes its state, and collects its one-off effects so it can open URLs with
 * the current context. LegalScreenContent draws a grey scaffold with the title bar and, once the
 * state is Data, a list holding one button per legal item. Clicks become ItemClick events passed
 * back through the view model's handleEvent; the composables keep no state of their own.
 */
package tech.torravel.walkfit.features.settings.profile.ui.legal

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
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.fitapps_compose_core.utils.debounceAction
import tech.torravel.fitapps_core_android.utils.UrlUtils
import tech.torravel.walkfit.R
import tech.torravel.walkfit.components_compose.WalkTopAppBar
import tech.torravel.walkfit.components_compose.greyScaffold
import tech.torravel.walkfit.features.settings.profile.ui.legal.model.LegalEffect
import tech.torravel.walkfit.features.settings.profile.ui.legal.model.LegalEvent
import tech.torravel.walkfit.features.settings.profile.ui.legal.model.LegalItemType
import tech.torravel.walkfit.features.settings.profile.ui.legal.model.LegalState
import tech.torravel.walkfit.features.settings.profile.ui.settings.components.SettingsButton

/**
 * Hilt builds the Hilt_LegalFragment base class from this annotation, which makes the fragment
 * injectable; Content only hands rendering to LegalScreen.
 */
@AndroidEntryPoint
class LegalFragment : Hilt_LegalFragment() {

    @Composable
    override fun Content() {
        LegalScreen()
    }
}

// Top bar with the legal screen title
internal val legalTopAppBar: @Composable () -> Unit = {
    WalkTopAppBar(text = stringResource(id = R.string.settings_legal_title))
}

@Composable
internal fun LegalScreen(
    modifier: Modifier = Modifier,
    model: LegalViewModel = hiltViewModel()
) {
    val state by model.state.collectAsState()
    val context = LocalContext.current
    // Keying on Unit starts the effect collection once when the screen enters composition and
    // keeps it through recompositions; it is cancelled when the screen leaves composition.
    LaunchedEffect(Unit) {
        model.effects.collect {
            when (it) {
                is LegalEffect.OpenUrl -> {
                    UrlUtils.openUrl(context, it.url)
                }
            }
        }
    }

    // A bound reference to handleEvent is passed, so the content stays stateless and every user
    // action reaches the view model through this one function.
    LegalScreenContent(state, model::handleEvent, modifier)
}

@Composable
private fun LegalScreenContent(
    state: LegalState,
    onEvent: (LegalEvent) -> Unit,
    modifier: Modifier
) {
    greyScaffold(
        modifier = modifier,
        topBar = legalTopAppBar
    ) {
        // For any state other than Data the scaffold shows only the top bar with an empty body.
        if (state !is LegalState.Data) return@greyScaffold
        LazyColumn(
            contentPadding = PaddingValues(top = 12.dp),
            verticalArrangement = Arrangement.spacedBy(1.dp)
        ) {
            // No key is given, so list items are identified by their position in state.items.
            items(state.items) {
                val buttonNameId = when (it) {
                    LegalItemType.PrivacyPolicy -> R.string.legal_privacy_policy
                    LegalItemType.TermsOfUse -> R.string.legal_terms_of_use
                    LegalItemType.SubscriptionTerms -> R.string.legal_subscription_terms
                    LegalItemType.RefundPolicy -> R.string.legal_refund_policy
                }
                // SubscriptionTerms and RefundPolicy share the money bill icon; the other two item
                // types each get their own icon.
                val buttonIcon = when (it) {
                    LegalItemType.PrivacyPolicy -> R.drawable.ic_tick_in_square
                    LegalItemType.TermsOfUse -> R.drawable.ic_opened_book
                    LegalItemType.SubscriptionTerms,
                    LegalItemType.RefundPolicy -> R.drawable.ic_money_bill
                }
                // The click goes through debounceAction before sending ItemClick with this row's
                // item type.
                SettingsButton(stringResource(buttonNameId), buttonIcon, debounceAction { onEvent(LegalEvent.ItemClick(it)) })
            }
        }
    }
}
