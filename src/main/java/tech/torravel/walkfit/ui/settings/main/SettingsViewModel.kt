/*
 * Runs the settings screen as an MVI view model. It turns the user, remote config, freemium and
 * integrations-seen streams into an ordered list of buttons and separators, and turns button
 * clicks into one-off effects such as navigation, opening URLs or error toasts. The user stream
 * starts eagerly at construction, and init sends SetUp, which combines four streams into
 * DataUpdated events and passes them to setUpFlow. Each DataUpdated rebuilds the whole list and
 * replaces the state. Guides and CancelSubscription run through launchEffectWithErrors with a
 * progress callback that rewrites the matching button's state, and they show a toast before
 * rethrowing any failure.
 */
package tech.torravel.walkfit.ui.settings.main

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.common.models.freemium.FreemiumFeature
import tech.torravel.walkfit.common.models.freemium.FreemiumUnlockTrigger
import tech.torravel.walkfit.components_compose.ButtonState
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.core.extensions.isNetworkError
import tech.torravel.walkfit.core.extensions.orThrow
import tech.torravel.walkfit.core.model.Platform
import tech.torravel.walkfit.core.utils.mapToPersistentList
import tech.torravel.walkfit.domain_impl.integrations.interactors.WasIntegrationsScreenDisplayedInteractorImpl
import tech.torravel.walkfit.domain_impl.testania.interactors.GetTestaniaScreenFromFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.tools.interactors.LoadCancelSubscriptionUrlInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetFreemiumUnlockedFeaturesFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserFlowInteractorImpl
import tech.torravel.walkfit.models.testania.testania_screen.payment.guides.GuidesPaymentTestaniaFlowScreen
import tech.torravel.walkfit.models.user.User
import tech.torravel.walkfit.models.user.enums.GuidesPurchaseType
import tech.torravel.walkfit.remote_config.provider.RemoteConfigsProvider
import tech.torravel.walkfit.ui.onboarding.navigation.toDestinationId
import tech.torravel.walkfit.ui.settings.main.model.SettingsErrorType
import tech.torravel.walkfit.ui.settings.main.model.SettingsUiEffect
import tech.torravel.walkfit.ui.settings.main.model.SettingsUiEvent
import tech.torravel.walkfit.ui.settings.main.model.SettingsUiState

/**
 * Starts in SettingsUiState.Initial, so no items exist until the first DataUpdated is handled.
 * getUserFlowInteractor and remoteConfigsProvider are plain constructor parameters because they
 * are only read while the properties below are initialised.
 */
@HiltViewModel
internal class SettingsViewModel @Inject constructor(
    private val analyticsManager: AnalyticsManager,
    private val getTestaniaScreenFromFlowInteractor: GetTestaniaScreenFromFlowInteractorImpl,
    private val wasIntegrationsScreenDisplayedInteractor: WasIntegrationsScreenDisplayedInteractorImpl,
    private val getFreemiumUnlockedFeaturesFlowInteractor: GetFreemiumUnlockedFeaturesFlowInteractorImpl,
    private val loadCancelSubscriptionUrlInteractor: LoadCancelSubscriptionUrlInteractorImpl,
    getUserFlowInteractor: GetUserFlowInteractorImpl,
    remoteConfigsProvider: RemoteConfigsProvider,
) : MviViewModel<SettingsUiState, SettingsUiEvent, SettingsUiEffect>(SettingsUiState.Initial) {

    /**
     * Collection starts eagerly in viewModelScope, so the latest user is cached from construction
     * on. Null only means no user has been emitted yet, which is why every reader goes through
     * filterNotNull or firstNotNull instead of reading value.
     */
    private val userFlow: StateFlow<User?> = getUserFlowInteractor()
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Read in two places: inside the SetUp combine to build the list, and with first() when FAQ is
     * clicked.
     */
    private val remoteConfigsFlow = remoteConfigsProvider.flow

    init {
        // Sending SetUp from init subscribes to the data streams as soon as the view model exists,
        // without waiting for the screen to send anything.
        onEvent(SettingsUiEvent.SetUp)
    }

    override fun ModificationScope.handleEvent() {
        val scope = this
        // Binding the event lets the ItemClick and DataUpdated branches read their payloads.
        when (val event = scope.event) {
            SettingsUiEvent.SetUp -> {
                // combine emits nothing until all four sources have emitted at least once, then
                // re-emits whenever any of them changes. Because the user is filtered for null, no
                // list is built before a user exists.
                val flow = combine(
                    getFreemiumUnlockedFeaturesFlowInteractor(),
                    remoteConfigsFlow,
                    wasIntegrationsScreenDisplayedInteractor().updates,
                    userFlow.filterNotNull(),
                ) { unlockedFreemiumFeatures, remoteConfigs, wasIntegrationsShown, user ->
                    SettingsUiEvent.DataUpdated(
                        unlockedFreemiumFeatures = unlockedFreemiumFeatures,
                        user = user,
                        wasIntegrationsShown = wasIntegrationsShown,
                        remoteConfigs = remoteConfigs,
                    )
                }
                setUpFlow(flow)
            }

            SettingsUiEvent.ScreenLoad -> {
                // ScreenLoad only records analytics and leaves the state untouched.
                analyticsManager.track("settings__screen__load")
            }

            is SettingsUiEvent.ItemClick -> {
                // Separators are inert, and button types that no branch below lists fall into else
                // and do nothing.
                when (val item = event.item) {
                    is SettingsItem.Button -> {
                        when (item.type) {
                            // Freemium opens directly in the handler's scope, with no analytics
                            // event and no suspension.
                            SettingsType.Freemium -> {
                                sendEffect(
                                    effect = SettingsUiEffect.ShowFreemium(
                                        trigger = FreemiumUnlockTrigger.SETTINGS,
                                    ),
                                )
                            }

                            SettingsType.Guides -> {
                                launchEffectWithErrors(
                                    scope,
                                    // Shows the button's progress state while the action runs
                                    { progress -> changeButtonItemProgress(this, SettingsType.Guides, progress) },
                                ) {
                                    // The try covers the analytics call, the user wait and the
                                    // paywall lookup, so a failure in any of them produces a
                                    // toast.
                                    try {
                                        analyticsManager.track("settings__guides__click")

                                        // Suspends until a non-null user is cached. Since userFlow
                                        // is eager, this returns at once after the first load.
                                        val user = userFlow.firstNotNull()

                                        when {
                                            // Only a purchase list containing ALL opens the
                                            // guides. A null list, or one with other purchase
                                            // types only, falls through to the paywall.
                                            user.guidesPurchases?.contains(GuidesPurchaseType.ALL) == true -> {
                                                sendEffect(
                                                    effect = SettingsUiEffect.OpenGuides
                                                )
                                            }

                                            else -> {
                                                // If the lookup fails, so getOrNull gives null, or
                                                // it yields a screen of another type, the block
                                                // returns quietly with no effect and no toast.
                                                val paywallScreen = getTestaniaScreenFromFlowInteractor
                                                    .invoke(GuidesPaymentTestaniaFlowScreen::class, true)
                                                    .getOrNull()
                                                    ?.screen as? GuidesPaymentTestaniaFlowScreen
                                                    ?: return@launchEffectWithErrors

                                                // Navigation targets the destination id derived from
                                                // the paywall screen the lookup returned.
                                                sendEffect(
                                                    effect = SettingsUiEffect.OpenPayment(
                                                        screenId = paywallScreen.toDestinationId()
                                                    ),
                                                )
                                            }
                                        }
                                    } catch (e: Exception) {
                                        // The toast text depends only on whether the failure is a
                                        // network error. Every other exception, including one from
                                        // analytics, maps to UnknownError.
                                        val errorType = if (e.isNetworkError()) {
                                            SettingsErrorType.NetworkError
                                        } else {
                                            SettingsErrorType.UnknownError
                                        }

                                        sendEffect(
                                            effect = SettingsUiEffect.ShowErrorToast(errorType),
                                        )

                                        // Rethrown after the toast so the failure still reaches
                                        // launchEffectWithErrors instead of being swallowed here.
                                        throw e
                                    }
                                }
                            }

                            SettingsType.PersonalDetails -> {
                                // PersonalDetails, Integrations, AdvancedSettings, Reminders, Blog
                                // and Legal all follow the same pattern: track a click event, then
                                // emit a navigation effect synchronously in the handler's scope.
                                analyticsManager.track("settings__personal_details__click")

                                sendEffect(
                                    effect = SettingsUiEffect.OpenPersonalDetails,
                                )
                            }

                            SettingsType.AccountSettings -> {
                                // Launched because waiting for the user suspends. There is no
                                // progress state and no analytics event for this button.
                                scope.launch {
                                    val user = userFlow.firstNotNull()

                                    // The flag is true only when the user has a password and a
                                    // non-blank email. For example, a user with a password whose
                                    // email is "  " gets false.
                                    sendEffect(
                                        effect = SettingsUiEffect.OpenAccountSettings(
                                            user.hasPassword && !user.email.isNullOrBlank()
                                        ),
                                    )
                                }
                            }

                            SettingsType.Integrations -> {
                                analyticsManager.track("settings__integrations__click")

                                sendEffect(
                                    effect = SettingsUiEffect.OpenIntegrations,
                                )
                            }

                            SettingsType.AdvancedSettings -> {
                                analyticsManager.track("settings__advanced__click")

                                sendEffect(
                                    effect = SettingsUiEffect.OpenAdvancedSettings,
                                )
                            }

                            SettingsType.Reminders -> {
                                analyticsManager.track("settings__reminders__click")

                                sendEffect(
                                    effect = SettingsUiEffect.OpenReminders,
                                )
                            }

                            SettingsType.Blog -> {
                                analyticsManager.track("settings__blog__click")

                                sendEffect(
                                    effect = SettingsUiEffect.OpenBlog,
                                )
                            }

                            SettingsType.ContactUs -> {
                                // The click is tracked inside the coroutine before the user wait,
                                // so it is recorded even while the user is still loading.
                                scope.launch {
                                    analyticsManager.track("settings__contact_us__click")

                                    val user = userFlow.firstNotNull()

                                    // The mail effect carries the user's id and platform, taken
                                    // from the first non-null user.
                                    sendEffect(
                                        effect = SettingsUiEffect.OpenMailClient(
                                            userId = user.id,
                                            platform = user.platform,
                                        )
                                    )
                                }
                            }

                            SettingsType.Legal -> {
                                analyticsManager.track("settings__legal__click")

                                sendEffect(
                                    effect = SettingsUiEffect.OpenLegal,
                                )
                            }

                            SettingsType.FAQ -> {
                                scope.launch {
                                    analyticsManager.track("settings__faq__click")

                                    // The URL comes from a fresh first() at click time, not from
                                    // the config that was used to decide whether this button is
                                    // shown. So it can differ from the one checked when the list
                                    // was built.
                                    val remoteConfig = remoteConfigsFlow.first()

                                    sendEffect(
                                        effect = SettingsUiEffect.OpenUrl(
                                            url = remoteConfig.faqUrl,
                                        ),
                                    )
                                }
                            }

                            SettingsType.CancelSubscription -> {
                                // item.type is always CancelSubscription in this branch, so only
                                // that button's progress state changes.
                                launchEffectWithErrors(
                                    scope,
                                    { progress -> changeButtonItemProgress(this, item.type, progress) },
                                ) {
                                    try {
                                        // orThrow turns a failed load into an exception, so it
                                        // reaches the catch below and ends as a toast like any
                                        // other failure.
                                        val url = loadCancelSubscriptionUrlInteractor.load().orThrow()

                                        sendEffect(
                                            effect = SettingsUiEffect.OpenUrl(url),
                                        )
                                    } catch (e: Exception) {
                                        // Same mapping as for Guides: network errors get their own
                                        // toast, and everything else is UnknownError.
                                        val errorType = if (e.isNetworkError()) {
                                            SettingsErrorType.NetworkError
                                        } else {
                                            SettingsErrorType.UnknownError
                                        }

                                        sendEffect(
                                            effect = SettingsUiEffect.ShowErrorToast(errorType),
                                        )

                                        // Rethrown so launchEffectWithErrors still sees the
                                        // failure after the toast.
                                        throw e
                                    }
                                }
                            }

                            else -> Unit
                        }
                    }

                    is SettingsItem.Separator -> Unit
                }
            }

            is SettingsUiEvent.DataUpdated -> {
                // The list is built in a persistent-list builder, and build() gives the immutable
                // list stored in state. Groups are always in this order, and each group ends with
                // a separator. For example, a WEB user with SETTINGS unlocked and an empty faqUrl
                // gets 15 items: PersonalDetails, AccountSettings, separator, the three tool
                // buttons, separator, Guides, Blog, separator, ContactUs, Legal, separator,
                // CancelSubscription, separator.
                val items = persistentListOf<SettingsItem>().builder().apply {
                    // The Freemium button and its separator appear only while the SETTINGS feature
                    // is still locked.
                    if (event.unlockedFreemiumFeatures.contains(FreemiumFeature.SETTINGS).not()) {
                        add(SettingsType.Freemium.toButtonItem())
                        add(SettingsItem.Separator())
                    }

                    add(SettingsType.PersonalDetails.toButtonItem())
                    add(SettingsType.AccountSettings.toButtonItem())
                    add(SettingsItem.Separator())

                    // Integrations is built by hand rather than through toButtonItem because its
                    // indicator depends on the data. It is shown until the integrations screen has
                    // been displayed.
                    add(
                        element = SettingsItem.Button(
                            type = SettingsType.Integrations,
                            showIndicator = event.wasIntegrationsShown.not(),
                            state = ButtonState.Enabled,
                        )
                    )
                    add(SettingsType.AdvancedSettings.toButtonItem())
                    add(SettingsType.Reminders.toButtonItem())
                    add(SettingsItem.Separator())

                    add(SettingsType.Guides.toButtonItem())
                    add(SettingsType.Blog.toButtonItem())
                    add(SettingsItem.Separator())

                    add(SettingsType.ContactUs.toButtonItem())
                    add(SettingsType.Legal.toButtonItem())
                    add(SettingsItem.Separator())

                    // FAQ is listed only when the remote config has a non-empty URL at build time.
                    if (event.remoteConfigs.faqUrl.isNotEmpty()) {
                        add(SettingsType.FAQ.toButtonItem())
                        add(SettingsItem.Separator())
                    }

                    // Cancel subscription is offered only to users whose platform is WEB.
                    if (event.user.platform == Platform.WEB) {
                        add(SettingsType.CancelSubscription.toButtonItem())
                        add(SettingsItem.Separator())
                    }
                }.build()

                // The whole state is replaced with freshly built items. Any progress set by
                // changeButtonItemProgress is therefore not carried over if data updates while an
                // action runs.
                scope.changeState { SettingsUiState.Data(items = items) }
            }
        }
    }

    /**
     * Called through the progress callback of launchEffectWithErrors to put one button type into
     * progress and back.
     */
    private fun changeButtonItemProgress(
        scope: ModificationScope,
        type: SettingsType,
        progress: Boolean,
    ) {
        scope.changeState {
            val state = this
            // Outside Data, for example while still Initial, the state is returned unchanged, so
            // progress changes made before items load are dropped.
            if (state !is SettingsUiState.Data) return@changeState state

            // Every button of the given type is rebuilt with its indicator kept, and all other
            // items are reused as they are.
            val items = state.items.mapToPersistentList { item ->
                if (item is SettingsItem.Button && item.type == type) {
                    SettingsItem.Button(
                        type = item.type,
                        showIndicator = item.showIndicator,
                        state = when (progress) {
                            // Progress true maps to Progress and false maps to Enabled, so when an
                            // action ends the button always returns to Enabled, whatever state it
                            // had before.
                            true -> ButtonState.Progress
                            false -> ButtonState.Enabled
                        }
                    )
                } else {
                    item
                }
            }

            SettingsUiState.Data(items = items)
        }
    }
}
