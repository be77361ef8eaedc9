/*
 * Builds the settings screen in Jetpack Compose. SettingsScreen takes a Hilt-provided
 * SettingsViewModel, reads its state flow for rendering and sends every click back through
 * handleEvent as a SettingsUiEvent. A single collector on the view model's effects flow turns each
 * effect into a navigation action, an opened URL, a mail client, the freemium flow or a toast.
 * SettingsScreenContent draws nothing for the Initial state and a lazy list of buttons and spacers
 * for Data. SettingsButtonItem maps each SettingsType to its label and icon before passing it to
 * the shared row composable.
 */
package tech.torravel.walkfit.ui.settings.main

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import androidx.hilt.navigation.compose.hiltViewModel
import com.walkfit.weightloss.steptracker.pedometer.R
import kotlinx.collections.immutable.mutate
import kotlinx.collections.immutable.persistentListOf
import tech.torravel.fitapps_compose_core.utils.SideKeyEffect
import tech.torravel.fitapps_compose_core.utils.currentNavController
import tech.torravel.fitapps_compose_core.utils.debounce
import tech.torravel.fitapps_core_android.extention.findActivity
import tech.torravel.fitapps_core_android.utils.ToastUtils
import tech.torravel.fitapps_core_android.utils.UrlUtils
import tech.torravel.walkfit.components_compose.ButtonState
import tech.torravel.walkfit.components_compose.Scaffold
import tech.torravel.walkfit.components_compose.TopScreenTitle
import tech.torravel.walkfit.components_compose.theme.Dimens
import tech.torravel.walkfit.core_android.extensions.navigateTo
import tech.torravel.walkfit.core_android.extensions.openMailClient
import tech.torravel.walkfit.navigation.FreemiumNavigator
import tech.torravel.walkfit.ui.settings.SettingsButtonItem
import tech.torravel.walkfit.ui.settings.main.model.SettingsErrorType
import tech.torravel.walkfit.ui.settings.main.model.SettingsUiEffect
import tech.torravel.walkfit.ui.settings.main.model.SettingsUiEvent
import tech.torravel.walkfit.ui.settings.main.model.SettingsUiState
import tech.torravel.walkfit.utils.compose.entryPointsUsage

@Composable
fun SettingsScreenContent(
    state: SettingsUiState,
    onClick: (SettingsUiEvent) -> Unit,
    modifier: Modifier = Modifier
) = Scaffold(
    modifier = modifier.fillMaxSize(),
    topBar = {
        TopScreenTitle(title = stringResource(R.string.settings_settings_title))
    }
) {
    // The bottom padding equals the bottom navigation height, so the last rows can scroll clear of
    // that bar instead of ending up under it.
    Box(
        modifier = Modifier
            .padding(bottom = Dimens.BottomNavigation.height)
            .fillMaxSize()
    ) {
        when (state) {
            // The Initial state renders an empty box, with no placeholder or progress indicator,
            // until the view model publishes Data.
            SettingsUiState.Initial -> {}
            is SettingsUiState.Data -> {
                LazyColumn(
                    contentPadding = PaddingValues(vertical = 12.dp),
                    verticalArrangement = Arrangement.spacedBy(1.dp)
                ) {
                    // Keying rows by item.key lets each row keep its remembered state when items
                    // are inserted or reordered. LazyColumn throws if two items share a key, so
                    // keys must be unique within state.items.
                    items(state.items, key = { it.key }) { item ->
                        when (item) {
                            is SettingsItem.Button -> {
                                // Remembering on onClick keeps the same lambda across
                                // recompositions while the callback is unchanged. Each click is
                                // wrapped in ItemClick and then goes through debounce before it
                                // reaches the row.
                                val clickAction = remember(onClick) {
                                    { clickItem: SettingsItem.Button ->
                                        onClick.invoke(SettingsUiEvent.ItemClick(clickItem))
                                    }
                                }
                                SettingsButtonItem(
                                    button = item,
                                    onClick = clickAction.debounce()
                                )
                            }

                            is SettingsItem.Separator -> Spacer(modifier = Modifier.size(10.dp))
                        }
                    }
                }
            }
        }
    }
}

/**
 * Resolves a button's SettingsType to a string resource and a 32dp drawable, then delegates to the
 * SettingsButtonItem overload that takes text and iconResId. Both when expressions have no else
 * branch, so a new SettingsType will not compile until it has a label and an icon here.
 */
@Composable
fun SettingsButtonItem(
    button: SettingsItem.Button,
    onClick: (SettingsItem.Button) -> Unit,
    modifier: Modifier = Modifier
) = SettingsButtonItem(
    text = stringResource(
        id = when (button.type) {
            SettingsType.Freemium -> R.string.settings_try_premium_now
            SettingsType.PersonalDetails -> R.string.settings_personal_details
            SettingsType.AccountSettings -> R.string.settings_account_settings
            SettingsType.Integrations -> R.string.settings_integrations
            SettingsType.AdvancedSettings -> R.string.settings_advanced
            SettingsType.Reminders -> R.string.settings_reminders
            SettingsType.Guides -> R.string.settings_guides
            SettingsType.Blog -> R.string.settings_blog
            SettingsType.ContactUs -> R.string.settings_contact_us
            SettingsType.Legal -> R.string.settings_legal
            SettingsType.FAQ -> R.string.settings_faq
            SettingsType.CancelSubscription -> R.string.settings_cancel_subscription
        }
    ),
    iconResId = when (button.type) {
        SettingsType.Freemium -> R.drawable.ic_premium_32
        SettingsType.PersonalDetails -> R.drawable.ic_personal_details_32
        SettingsType.AccountSettings -> R.drawable.ic_account_settings_32
        SettingsType.Integrations -> R.drawable.ic_integration_settings_32
        SettingsType.AdvancedSettings -> R.drawable.ic_advanced_settings_32
        SettingsType.Reminders -> R.drawable.ic_reminder_32
        SettingsType.Guides -> R.drawable.ic_guides_32
        SettingsType.Blog -> R.drawable.ic_blog_32
        SettingsType.ContactUs -> R.drawable.ic_contact_us_32
        SettingsType.Legal -> R.drawable.ic_legal_32
        SettingsType.FAQ -> R.drawable.ic_faq_32
        SettingsType.CancelSubscription -> R.drawable.ic_cancel_subscription_32
    },
    modifier = modifier,
    enabled = button.buttonState == ButtonState.Enabled,
    showIndicator = button.showIndicator,
    onClick = remember(onClick, button) {
        {
            onClick(button)
        }
    }
)

@Composable
fun SettingsScreen(
    modifier: Modifier = Modifier,
    viewModel: SettingsViewModel = hiltViewModel()
) {
    // Sends ScreenLoad through SideKeyEffect keyed on Unit, so the view model can build the item
    // list that moves the state from Initial to Data.
    SideKeyEffect(Unit) {
        viewModel.handleEvent(SettingsUiEvent.ScreenLoad)
    }
    val controller = currentNavController()
    val freemiumNavigator: FreemiumNavigator = entryPointsUsage()
    val context: Context = LocalContext.current
    // A LaunchedEffect keyed on Unit starts one collector that runs while SettingsScreen stays in
    // composition and is cancelled when it leaves. The context, controller and navigator captured
    // at that point serve every later effect.
    LaunchedEffect(key1 = Unit) {
        viewModel.effects.collect { effect ->
            when (effect) {
                is SettingsUiEffect.OpenUrl -> {
                    UrlUtils.openUrl(context, effect.url)
                }

                is SettingsUiEffect.ShowFreemium -> {
                    // Needs the hosting activity to be a FragmentActivity, because the non-null
                    // cast throws ClassCastException for any other activity type.
                    freemiumNavigator.showFreemium(
                        activity = context.findActivity() as FragmentActivity,
                        controller = controller,
                        trigger = effect.trigger,
                    )
                }

                SettingsUiEffect.OpenPersonalDetails -> {
                    controller.navigateTo(
                        resId = R.id.action_bottom_navigation_to_profile,
                    )
                }

                is SettingsUiEffect.OpenAccountSettings -> {
                    // The destination has to read hasAccount from its arguments under the same
                    // "key_has_account" key used here.
                    controller.navigateTo(
                        resId = R.id.action_bottom_navigation_to_account_settings,
                        args = bundleOf("key_has_account" to effect.hasAccount)
                    )
                }

                SettingsUiEffect.OpenIntegrations -> {
                    controller.navigateTo(
                        resId = R.id.action_bottom_navigation_to_integrations,
                    )
                }

                SettingsUiEffect.OpenAdvancedSettings -> {
                    controller.navigateTo(
                        resId = R.id.action_bottom_navigation_to_advanced_settings,
                    )
                }

                SettingsUiEffect.OpenReminders -> {
                    controller.navigateTo(
                        resId = R.id.action_bottom_navigation_to_reminders,
                    )
                }

                SettingsUiEffect.OpenGuides -> {
                    controller.navigateTo(
                        resId = R.id.action_global_guides,
                    )
                }

                is SettingsUiEffect.OpenPayment -> {
                    // The view model chooses the navigation id in OpenPayment.screenId, so this
                    // branch navigates to any action id it receives.
                    controller.navigateTo(
                        resId = effect.screenId,
                    )
                }

                SettingsUiEffect.OpenBlog -> {
                    controller.navigateTo(
                        resId = R.id.action_bottom_navigation_to_blog,
                    )
                }

                is SettingsUiEffect.OpenMailClient -> {
                    // The user id and platform come from the effect and are passed unchanged to
                    // openMailClient.
                    context.openMailClient(effect.userId, effect.platform)
                }

                SettingsUiEffect.OpenLegal -> {
                    controller.navigateTo(
                        resId = R.id.action_bottom_navigation_to_legal,
                    )
                }

                is SettingsUiEffect.ShowErrorToast -> ToastUtils.show(
                    context = context, message = when (effect.type) {
                        // Each error type maps to one string resource. The when has no else, so a
                        // new SettingsErrorType needs a message here before it compiles.
                        SettingsErrorType.UnknownError -> R.string.error_common
                        SettingsErrorType.NetworkError -> R.string.error_no_network
                    }
                )
            }
        }
    }
    // The delegated property re-reads the latest state on every emission, and each new
    // SettingsUiState recomposes SettingsScreenContent.
    val state by viewModel.state.collectAsState()
    SettingsScreenContent(
        modifier = modifier,
        state = state,
        onClick = viewModel::handleEvent
    )
}

/**
 * The preview shows the Data state with eight enabled buttons, all with indicators, no separators
 * and a no-op click handler. mutate builds the persistent list from the mapped SettingsType
 * values.
 */
@Composable
@Preview
private fun SettingsScreenContentPreview() {
    SettingsScreenContent(
        state = SettingsUiState.Data(
            persistentListOf<SettingsItem>().mutate { list ->
                list.addAll(
                    listOf(
                        SettingsType.PersonalDetails,
                        SettingsType.Integrations,
                        SettingsType.AdvancedSettings,
                        SettingsType.Reminders,
                        SettingsType.Guides,
                        SettingsType.Blog,
                        SettingsType.ContactUs,
                        SettingsType.Legal
                    ).map { type ->
                        SettingsItem.Button(
                            type = type,
                            showIndicator = true,
                            buttonState = ButtonState.Enabled
                        )
                    }
                )
            }
        ),
        onClick = {}
    )
}
