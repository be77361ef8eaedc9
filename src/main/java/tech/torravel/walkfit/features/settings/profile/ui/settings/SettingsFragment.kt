/*
 * Hosts the settings list in a fragment and renders it with Compose. SettingsScreen connects a
 * SettingsViewModel: it sends ScreenLoad, collects effects and routes each one to the profile
 * navigator, URL opening, error display or the subscriptions screen, and hands the collected state
 * to SettingsScreenContent. The content draws nothing until the state is Data. Then it lays out
 * buttons and separators in a lazy column, and each button's clicks are debounced before they
 * become ItemClick events. SettingsButtonItem maps every settings type to a title and an icon
 * resource.
 */
package tech.torravel.walkfit.features.settings.profile.ui.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import dagger.hilt.EntryPoints
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.debounceAction
import tech.torravel.fitapps_core_android.extention.findActivity
import tech.torravel.fitapps_core_android.utils.UrlUtils
import tech.torravel.walkfit.components_compose.greyScaffold
import tech.torravel.walkfit.core_android.extensions.openSubscriptions
import tech.torravel.walkfit.core_android.extensions.showError
import tech.torravel.walkfit.features.settings.profile.di.ProfileEntryPoint
import tech.torravel.walkfit.features.settings.profile.navigation.openAccountSettings
import tech.torravel.walkfit.features.settings.profile.navigation.openBlog
import tech.torravel.walkfit.features.settings.profile.navigation.openGuides
import tech.torravel.walkfit.features.settings.profile.navigation.openIntegrations
import tech.torravel.walkfit.features.settings.profile.navigation.openPersonalPlanCompleteScreen
import tech.torravel.walkfit.features.settings.profile.navigation.openPlanSettings
import tech.torravel.walkfit.features.settings.profile.navigation.openReminders
import tech.torravel.walkfit.features.settings.profile.navigation.openUserDetails
import tech.torravel.walkfit.features.settings.profile.navigation.openWidgets
import tech.torravel.walkfit.features.settings.profile.ui.settings.components.SettingsButton
import tech.torravel.walkfit.features.settings.profile.ui.settings.model.SettingsItem
import tech.torravel.walkfit.features.settings.profile.ui.settings.model.SettingsType
import tech.torravel.walkfit.features.settings.profile.ui.settings.model.SettingsUiEffect
import tech.torravel.walkfit.features.settings.profile.ui.settings.model.SettingsUiEvent
import tech.torravel.walkfit.features.settings.profile.ui.settings.model.SettingsUiState

/**
 * Content is the only override here and just shows SettingsScreen, so all of the screen's
 * behaviour lives in the composables below.
 */
@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment() {


    @Composable
    override fun Content() {
        SettingsScreen()
    }
}

/**
 * Both when expressions cover every SettingsType, so adding a type means adding both a title and
 * an icon here. The click lambda passes the whole button item, not just its type, to onItemClick.
 */
@Composable
fun SettingsButtonItem(
    button: SettingsItem.Button,
    onItemClick: (SettingsItem.Button) -> Unit,
    modifier: Modifier,
) {
    // Title string resource per settings type
    val title = stringResource(
        when (button.type) {
            SettingsType.PersonalDetails -> 2132018913
            SettingsType.AccountSettings -> 2132018901
            SettingsType.Integrations -> 2132018910
            SettingsType.Widgets -> 2132018921
            SettingsType.Reminders -> 2132018917
            SettingsType.Guides -> 2132018909
            SettingsType.Blog -> 2132018903
            SettingsType.ContactUs -> 2132018905
            SettingsType.Legal -> 2132018911
            SettingsType.FAQ -> 2132018908
            SettingsType.CancelSubscription -> 2132018904
            SettingsType.PlanSettings -> 2132018914
        }
    )
    // Icon drawable resource per settings type
    val iconRes = when (button.type) {
        SettingsType.PersonalDetails -> 2131232032
        SettingsType.AccountSettings -> 2131231697
        SettingsType.Integrations -> 2131231851
        SettingsType.Widgets -> 2131232104
        SettingsType.Reminders -> 2131232051
        SettingsType.Guides -> 2131231837
        SettingsType.Blog -> 2131231732
        SettingsType.ContactUs -> 2131231768
        SettingsType.Legal -> 2131231859
        SettingsType.FAQ -> 2131231792
        SettingsType.CancelSubscription -> 2131231869
        SettingsType.PlanSettings -> 2131232033
    }
    // Arguments are positional, so they must follow SettingsButton's parameter order exactly;
    // swapping two of the trailing Boolean flags there would still compile and silently mix up
    // indicator, label and rounded corners.
    SettingsButton(
        title,
        iconRes,
        { onItemClick(button) },
        modifier,
        button.buttonState,
        button.showIndicator,
        button.showNewLabel,
        button.roundedTop,
        button.roundedBottom,
    )
}

@Composable
internal fun SettingsScreen(
    modifier: Modifier = Modifier,
    viewModel: SettingsViewModel = hiltViewModel(),
) {
    // ScreenLoad goes through sendEvent, while list clicks reach the view model through the
    // handleEvent reference passed to the content. The Unit key never changes between
    // recompositions.
    SideKeyEffect(Unit) {
        viewModel.sendEvent(SettingsUiEvent.ScreenLoad)
    }

    val context = LocalContext.current
    // findActivity must find a Hilt activity whose component provides ProfileEntryPoint, or
    // EntryPoints.get fails. This lookup is not remembered and runs again on every recomposition.
    val profileEntryPoint = EntryPoints.get(context.findActivity(), ProfileEntryPoint::class.java)
    // remember has no keys, so the navigator from the first composition is kept, even though the
    // entry point above is looked up again each time.
    val profileNavigator = remember {
        profileEntryPoint.getProfileNavigator()
    }
    // A single collector starts when SettingsScreen enters composition and is cancelled when it
    // leaves. Because the key is Unit, the lambda keeps the context and profileNavigator captured
    // on the first composition and never restarts to pick up newer ones.
    LaunchedEffect(Unit) {
        viewModel.effects.collect {
            when (it) {
                // Object effects only navigate. The data-carrying effects pass their payload
                // straight through: the payment screen, the error, the URL, the product id, or the
                // hasAccount flag.
                SettingsUiEffect.OpenPlanSettings -> profileNavigator.openPlanSettings()
                is SettingsUiEffect.OpenPayment -> profileNavigator.openGuidesPayment(it.screen)
                is SettingsUiEffect.ShowErrorToast -> it.error.showError(context)
                SettingsUiEffect.OpenPersonalDetails -> profileNavigator.openUserDetails()
                is SettingsUiEffect.OpenUrl -> UrlUtils.openUrl(context, it.url)
                is SettingsUiEffect.OpenGooglePlaySubscriptions -> context.openSubscriptions(it.productId)
                is SettingsUiEffect.OpenAccountSettings -> profileNavigator.openAccountSettings(it.hasAccount)
                SettingsUiEffect.OpenPersonalPlanCompleteScreen -> profileNavigator.openPersonalPlanCompleteScreen()
                SettingsUiEffect.OpenWidgets -> profileNavigator.openWidgets()
                SettingsUiEffect.OpenIntegrations -> profileNavigator.openIntegrations()
                SettingsUiEffect.OpenReminders -> profileNavigator.openReminders()
                SettingsUiEffect.OpenGuides -> profileNavigator.openGuides()
                SettingsUiEffect.OpenBlog -> profileNavigator.openBlog()
                SettingsUiEffect.OpenLegal -> profileNavigator.openLegal()
            }
        }
    }

    // collectAsState recomposes this screen on every new state emission.
    val state by viewModel.state.collectAsState()
    SettingsScreenContent(
        state = state,
        handleAction = viewModel::handleEvent,
        modifier = modifier,
    )
}

/**
 * Stateless: it draws only from the given state and reports clicks through handleAction, so any
 * SettingsUiState can drive it.
 */
@Composable
internal fun SettingsScreenContent(
    state: SettingsUiState,
    handleAction: (SettingsUiEvent) -> Unit,
    modifier: Modifier,
) {
    when (state) {
        is SettingsUiState.Data -> {
            greyScaffold(
                modifier.fillMaxSize(),
                {},
            ) {
                // The Box adds status-bar padding inside the scaffold, so the list starts below
                // the status bar.
                Box(
                    modifier = Modifier
                        .statusBarsPadding()
                        .fillMaxSize(),
                ) {
                    // contentPadding adds 12dp above the first row and below the last one, and it
                    // scrolls with the list.
                    LazyColumn(contentPadding = PaddingValues(vertical = 12.dp)) {
                        // No key is given, so rows are identified by their position in
                        // state.items.
                        items(items = state.items) { item ->
                            when (item) {
                                is SettingsItem.Button -> {

                                    // Taps pass through debounceAction before handleAction is
                                    // called, so rapid repeats are filtered according to
                                    // debounceAction's own rules.
                                    SettingsButtonItem(button = item,
                                        onItemClick = debounceAction { clickItem: SettingsItem.Button ->
                                            handleAction(SettingsUiEvent.ItemClick(clickItem))
                                        },
                                        modifier = Modifier
                                            .padding(horizontal = 16.dp)
                                            .fillMaxWidth())
                                }

                                is SettingsItem.Separator -> {
                                    // A separator is only a 10dp empty gap; no line is drawn.
                                    Spacer(modifier = Modifier.height(10.dp))
                                }
                            }
                        }
                    }
                }
            }
        }

        // Initial renders nothing, not even the grey scaffold, until the view model publishes
        // Data.
        SettingsUiState.Initial -> Unit
    }
}
