/*
 * Drives the settings screen: construction sends a SetUp event, which merges the
 * integrations-shown preference, the current user, the widgets badge flag and the widgets-disabled
 * flag into DataUpdated events. Each DataUpdated rebuilds the whole item list into a Data state.
 * ItemClick events send analytics and one-off effects, and some branches first suspend to read the
 * user or load a URL or subscription. The Guides and CancelSubscription branches run inside
 * launchWithProgress, which switches their button into and out of progress through
 * changeButtonItemProgress. All branches read the user from the one shared userState flow.
 */
package tech.torravel.walkfit.features.settings.profile.ui.settings

import androidx.compose.runtime.Stable
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.persistentListOf
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.common.models.tools.Platform
import tech.torravel.walkfit.components_compose.ButtonState
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.core.extensions.requireNotNullValue
import tech.torravel.walkfit.core.extensions.toAppError
import tech.torravel.walkfit.domain.tools.models.FaqType
import tech.torravel.walkfit.domain_impl.integrations.interactors.WasIntegrationsScreenDisplayedInteractorImpl
import tech.torravel.walkfit.domain_impl.personal_plan.interactors.IsPersonalPlanCompletedFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.testania.interactors.GetTestaniaScreenFromFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.tools.interactors.GetFaqLinkFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.tools.interactors.GetSupportRequestUrlInteractorImpl
import tech.torravel.walkfit.domain_impl.tools.interactors.LoadCancelSubscriptionUrlInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserFlowInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.LoadCurrentSubscriptionInteractorImpl
import tech.torravel.walkfit.domain_impl.widgets.interactors.IsNeedToShowWidgetsNewBadgeInteractorImpl
import tech.torravel.walkfit.domain_impl.widgets.interactors.IsWidgetsDisabledInteractorImpl
import tech.torravel.walkfit.features.settings.profile.ui.settings.model.SettingsItem
import tech.torravel.walkfit.features.settings.profile.ui.settings.model.SettingsType
import tech.torravel.walkfit.features.settings.profile.ui.settings.model.SettingsUiEffect
import tech.torravel.walkfit.features.settings.profile.ui.settings.model.SettingsUiEvent
import tech.torravel.walkfit.features.settings.profile.ui.settings.model.SettingsUiState
import tech.torravel.walkfit.features.settings.profile.ui.settings.model.createButton
import tech.torravel.walkfit.models.testania.testania_screen.payment.guides.GuidesPaymentTestaniaFlowScreen
import tech.torravel.walkfit.models.user.enums.GuidesPurchaseType

/**
 * The interactors are injected as concrete Impl classes, and the dispatcher is passed straight to
 * MviViewModel together with the Initial state.
 */
@Stable
@HiltViewModel
internal class SettingsViewModel @Inject constructor(
    private val analyticsTracker: AppAnalyticsTracker,
    private val getTestaniaScreenFromFlowInteractor: GetTestaniaScreenFromFlowInteractorImpl,
    private val wasIntegrationsScreenDisplayedInteractor: WasIntegrationsScreenDisplayedInteractorImpl,
    private val loadCancelSubscriptionUrlInteractor: LoadCancelSubscriptionUrlInteractorImpl,
    private val isNeedToShowWidgetsNewBadgeInteractor: IsNeedToShowWidgetsNewBadgeInteractorImpl,
    private val isPersonalPlanCompletedFlowInteractor: IsPersonalPlanCompletedFlowInteractorImpl,
    getUserFlowInteractor: GetUserFlowInteractorImpl,
    private val getFaqLinkFlowInteractor: GetFaqLinkFlowInteractorImpl,
    private val getSupportRequestUrlInteractor: GetSupportRequestUrlInteractorImpl,
    private val loadCurrentSubscriptionInteractor: LoadCurrentSubscriptionInteractorImpl,
    private val isWidgetsDisabledInteractor: IsWidgetsDisabledInteractorImpl,
    dispatcher: CoroutineDispatcher,
) : MviViewModel<SettingsUiState, SettingsUiEvent, SettingsUiEffect>(SettingsUiState.Initial, dispatcher) {

    /**
     * Collection starts at construction with null as the first value, so the user is usually
     * already cached when a click arrives; readers go through filterNotNull or firstNotNull and so
     * wait until a real user has been emitted.
     */
    private val userState = getUserFlowInteractor().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    override fun ModificationScope.handleEvent() {
        // Capturing event in a local val lets the is-branches below smart-cast it to ItemClick or
        // DataUpdated.
        when (val event = this.event) {
            SettingsUiEvent.SetUp -> {
                // combine emits only after all four sources have produced a value, so no list is
                // built before the first non-null user. The widgets-disabled flag is read once, at
                // SetUp, and wrapped in flowOf, so later changes to it do not rebuild the list.
                // Each combined value becomes a DataUpdated event for the branch below.
                collectFlow(
                    combine(
                        wasIntegrationsScreenDisplayedInteractor.prefsManager.wasIntegrationsScreenDisplayed().updates,
                        userState.filterNotNull(),
                        isNeedToShowWidgetsNewBadgeInteractor(),
                        flowOf(isWidgetsDisabledInteractor()),
                    ) { wasIntegrationsShown, user, isNeedToShowWidgetsNewBadge, isWidgetsDisabled ->
                        SettingsUiEvent.DataUpdated(user, wasIntegrationsShown, isNeedToShowWidgetsNewBadge, isWidgetsDisabled)
                    }
                )
            }
            SettingsUiEvent.ScreenLoad -> {
                analyticsTracker.trackEventWithParams("settings__screen__load")
            }
            is SettingsUiEvent.ItemClick -> {
                // A click whose item or item type is null throws here rather than being ignored.
                val settingsType = event.item?.type ?: throw NoWhenBranchMatchedException()
                when (settingsType) {
                    SettingsType.PersonalDetails -> {
                        analyticsTracker.trackEventWithParams("settings__personal_details__click")
                        sendEffect(SettingsUiEffect.OpenPersonalDetails)
                    }
                    // Runs in a coroutine because firstNotNull suspends until the user is loaded.
                    // Both conditions must hold: hasPassword true with a blank email such as "  "
                    // gives false.
                    SettingsType.AccountSettings -> launch {
                        val user = userState.firstNotNull()
                        val hasEmailAndPassword = user.hasPassword && !user.email.isNullOrBlank()
                        sendEffect(SettingsUiEffect.OpenAccountSettings(hasEmailAndPassword))
                    }
                    SettingsType.Integrations -> {
                        analyticsTracker.trackEventWithParams("settings__integrations__click")
                        sendEffect(SettingsUiEffect.OpenIntegrations)
                    }
                    SettingsType.Widgets -> {
                        analyticsTracker.trackEventWithParams("settings__widgets__click")
                        sendEffect(SettingsUiEffect.OpenWidgets)
                    }
                    SettingsType.Reminders -> {
                        analyticsTracker.trackEventWithParams("settings__reminders__click")
                        sendEffect(SettingsUiEffect.OpenReminders)
                    }
                    // The click is traced inside apiAction, so it is only recorded once the
                    // progress wrapper starts the action. Any error is shown as a toast after
                    // being cast to Exception and converted with toAppError.
                    SettingsType.Guides -> launchWithProgress(
                        onProgressChange = { isInProgress -> changeButtonItemProgress(SettingsType.Guides, isInProgress) },
                        onError = { error ->
                            sendEffect(SettingsUiEffect.ShowErrorToast((error as Exception).toAppError()))
                            true
                        },
                        apiAction = {
                            analyticsTracker.trackEventWithParams("settings__guides__click")
                            val user = userState.firstNotNull()
                            if (user.guidesPurchased?.contains(GuidesPurchaseType.ALL) == true) {
                                // Only users whose guidesPurchased contains ALL go straight to the
                                // guides. A null list, or one without ALL, takes the payment path.
                                sendEffect(SettingsUiEffect.OpenGuides)
                            } else {
                                // Asks the testania flow for the guides payment screen. If the
                                // result is a failure, has no screen, or holds a screen of another
                                // type, no effect is sent, and the click only toggles the button's
                                // progress.
                                getTestaniaScreenFromFlowInteractor
                                    .invoke(GuidesPaymentTestaniaFlowScreen::class, true)
                                    .getOrNull()?.screen
                                    ?.let { it as? GuidesPaymentTestaniaFlowScreen }
                                    ?.let { screen ->
                                        sendEffect(SettingsUiEffect.OpenPayment(screen))
                                    }
                            }
                        },
                    )
                    SettingsType.Blog -> {
                        analyticsTracker.trackEventWithParams("settings__blog__click")
                        sendEffect(SettingsUiEffect.OpenBlog)
                    }
                    SettingsType.ContactUs -> {
                        analyticsTracker.trackEventWithParams("settings__contact_us__click")
                        // The click is tracked at once, while the support URL is fetched in a
                        // coroutine, so the OpenUrl effect can arrive after the tracking call.
                        launch {
                            sendEffect(
                                SettingsUiEffect.OpenUrl(getSupportRequestUrlInteractor())
                            )
                        }
                    }
                    SettingsType.Legal -> {
                        analyticsTracker.trackEventWithParams("settings__legal__click")
                        sendEffect(SettingsUiEffect.OpenLegal)
                    }
                    // first() suspends until the Main FAQ link flow emits once, then opens that
                    // URL. Later emissions are ignored.
                    SettingsType.FAQ -> launch {
                        analyticsTracker.trackEventWithParams("settings__faq__click")
                        val url = getFaqLinkFlowInteractor.getFaqLinkFlow(FaqType.Main).first()
                        sendEffect(SettingsUiEffect.OpenUrl(url))
                    }
                    // The tracking parameter uses the user's payment platform key and falls back
                    // to the ANDROID key when paymentPlatform is null. Only WEB takes the URL
                    // branch, so a null platform is handled like Android.
                    SettingsType.CancelSubscription -> launchWithProgress(
                        onProgressChange = { isInProgress ->
                            changeButtonItemProgress(SettingsType.CancelSubscription, isInProgress)
                        },
                        onError = { error ->
                            sendEffect(SettingsUiEffect.ShowErrorToast((error as Exception).toAppError()))
                            true
                        },
                        apiAction = {
                            val userPlatform = userState.firstNotNull().paymentPlatform
                            analyticsTracker.trackEventWithParams(
                                "settings__manage_subscription__click",
                                "platform" to (userPlatform?.key ?: Platform.ANDROID.key),
                            )
                            val isWebPlatform = userPlatform == Platform.WEB
                            if (!isWebPlatform) {
                                // A productId is passed only when exactly one current subscription
                                // exists. A null list, an empty list or two subscriptions all give
                                // singleOrNull() == null, so OpenGooglePlaySubscriptions gets
                                // null.
                                val currentSubscriptions = loadCurrentSubscriptionInteractor.invoke()
                                val productId = currentSubscriptions
                                    ?.singleOrNull()
                                    ?.product
                                    ?.productId
                                sendEffect(SettingsUiEffect.OpenGooglePlaySubscriptions(productId))
                            } else {
                                // For WEB payments the cancel URL is passed through
                                // requireNotNullValue before it is opened.
                                val url = loadCancelSubscriptionUrlInteractor().requireNotNullValue()
                                sendEffect(SettingsUiEffect.OpenUrl(url))
                            }
                        },
                    )
                    // Waits for the first non-null completion flag. A completed plan opens the
                    // completion screen instead of the plan settings.
                    SettingsType.PlanSettings -> launch {
                        val isPlanCompleted = isPersonalPlanCompletedFlowInteractor().firstNotNull()

                        if (isPlanCompleted) {
                            sendEffect(SettingsUiEffect.OpenPersonalPlanCompleteScreen)
                        } else {
                            sendEffect(SettingsUiEffect.OpenPlanSettings)
                        }
                    }
                }
            }
            is SettingsUiEvent.DataUpdated -> {
                // The list is rebuilt from scratch on every update. Each group rounds the top of
                // its first button and the bottom of its last, and a Separator built with the
                // builder follows each group.
                val items = persistentListOf<SettingsItem>().builder().apply {
                    add(SettingsType.PlanSettings.createButton(roundedTop = true))
                    add(SettingsType.PersonalDetails.createButton())
                    add(SettingsType.AccountSettings.createButton(roundedBottom = true))
                    add(SettingsItem.Separator(this))

                    // The indicator stays on until the integrations screen has been displayed
                    // once.
                    add(SettingsType.Integrations.createButton(showIndicator = !event.wasIntegrationsShown, roundedTop = true))
                    // When widgets are disabled the group is just Integrations and Reminders,
                    // which still carry the top and bottom rounding.
                    if (!event.isWidgetsDisabled) {
                        add(SettingsType.Widgets.createButton(showNewLabel = event.isNeedToShowWidgetsNewBadge))
                    }
                    add(SettingsType.Reminders.createButton(roundedBottom = true))
                    add(SettingsItem.Separator(this))

                    add(SettingsType.Guides.createButton(roundedTop = true))
                    add(SettingsType.Blog.createButton(roundedBottom = true))
                    add(SettingsItem.Separator(this))

                    add(SettingsType.ContactUs.createButton(roundedTop = true))
                    add(SettingsType.Legal.createButton(roundedBottom = true))
                    add(SettingsItem.Separator(this))

                    // Groups of one button round both corners.
                    add(SettingsType.FAQ.createButton(roundedTop = true, roundedBottom = true))
                    add(SettingsItem.Separator(this))

                    add(SettingsType.CancelSubscription.createButton(roundedTop = true, roundedBottom = true))
                    add(SettingsItem.Separator(this))
                }.build()
                // The whole state is replaced by freshly created items, so a Progress button state
                // set by changeButtonItemProgress does not survive a DataUpdated.
                changeState { SettingsUiState.Data(items) }
            }
        }
    }

    /** Applies [reducer] only while the state is a [T]; any other state is kept. */
    private inline fun <reified T : SettingsUiState> ModificationScope.changeStateAs(crossinline reducer: T.() -> SettingsUiState) =
        changeState { if (this is T) reducer() else this }

    // Switches the button of the given type between the progress and the enabled state.
    private fun ModificationScope.changeButtonItemProgress(type: SettingsType, isInProgress: Boolean) {
        // Has no effect while the state is still Initial, for example when a click arrives before
        // the first DataUpdated.
        changeStateAs<SettingsUiState.Data> {
            val updatedItems = persistentListOf<SettingsItem>().builder().apply {
                // Copies the list in order and replaces only Button items of the matching type.
                // For example, with type Guides and isInProgress true, the Guides button becomes
                // Progress and every other item is kept as it is.
                for (item in items) {
                    if (item is SettingsItem.Button && item.type == type) {
                        val buttonState = if (isInProgress) ButtonState.Progress else ButtonState.Enabled
                        add(item.copy(buttonState = buttonState))
                    } else {
                        add(item)
                    }
                }
            }.build()
            copy(items = updatedItems)
        }
    }

    /**
     * Kotlin runs initializers in declaration order, so userState already exists when SetUp is
     * sent and handled.
     */
    init {
        sendEvent(SettingsUiEvent.SetUp)
    }
}
