/*
 * Drives the widgets settings screen, building the list of this app's installed widget providers
 * once at construction and then reacting to events. On load, a stored seen flag decides between
 * tracking analytics and opening the feature tour. A find-out-more tap tracks and opens the tour,
 * and a widget tap asks the launcher to pin that widget. handleEvent sends effects but never
 * updates state.
 */
package tech.torravel.walkfit.features.settings.widgets.ui.widgets

import android.appwidget.AppWidgetManager
import androidx.compose.runtime.Stable
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.collections.immutable.toPersistentList
import kotlinx.coroutines.CoroutineDispatcher
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.fitapps_core_android.data_store.get
import tech.torravel.fitapps_core_android.data_store.set
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.core.provider.PackageNameProvider
import tech.torravel.walkfit.domain_impl.widgets.interactors.IsUserSawWidgetsScreenInteractorImpl
import tech.torravel.walkfit.features.settings.widgets.ui.widgets.model.WidgetItem
import tech.torravel.walkfit.features.settings.widgets.ui.widgets.model.WidgetsEffect
import tech.torravel.walkfit.features.settings.widgets.ui.widgets.model.WidgetsEvent
import tech.torravel.walkfit.features.settings.widgets.ui.widgets.model.WidgetsState

@HiltViewModel
@Stable
class WidgetsViewModel @Inject constructor(
    packageNameProvider: PackageNameProvider,
    private val analyticsTracker: AppAnalyticsTracker,
    private val appWidgetManager: AppWidgetManager,
    private val isUserSawWidgetsScreenInteractor: IsUserSawWidgetsScreenInteractorImpl,
    dispatcher: CoroutineDispatcher,
) : MviViewModel<WidgetsState, WidgetsEvent, WidgetsEffect>(
    initialState = initialState(packageNameProvider, appWidgetManager),
    dispatcher = dispatcher,
) {
    /**
     * Only the load branch starts a coroutine with launch; the other branches act at once.
     */
    override fun ModificationScope.handleEvent() {
        when (val event = event) {
            WidgetsEvent.ScreenLoaded -> {
                launch {
                    val isUserSawWidgetsScreen = isUserSawWidgetsScreenInteractor.prefsManager.userSawWidgetsScreen()

                    // On the first visit the flag is stored and the feature tour is shown instead of tracking the load
                    if (isUserSawWidgetsScreen.get()) {
                        analyticsTracker.trackEventWithParams("widgets__screen__load")
                    } else {
                        // Writing true before sending the effect sends later loads down the
                        // tracking branch, so the tour opens by itself only once.
                        isUserSawWidgetsScreen.set(true)
                        sendEffect(WidgetsEffect.OpenWidgetsFeatureTour)
                    }
                }
            }
            // This path tracks every tap and opens the tour whatever the seen flag holds.
            WidgetsEvent.FindOutMoreClick -> {
                analyticsTracker.trackEventWithParams("widgets__button__click")
                sendEffect(WidgetsEffect.OpenWidgetsFeatureTour)
            }
            is WidgetsEvent.WidgetClick -> {
                // No extras or callback are passed, so the view model gets no report of whether
                // the pin was accepted.
                appWidgetManager.requestPinAppWidget(event.item.componentName, null, null)
            }
        }
    }

    companion object {
        /**
         * This runs as a constructor argument, before the view model's fields exist, so it takes
         * its dependencies as parameters.
         */
        private fun initialState(
            packageNameProvider: PackageNameProvider,
            appWidgetManager: AppWidgetManager,
        ): WidgetsState {
            // A null profile queries the calling user's profile, and each provider maps to one
            // WidgetItem, so an app with no providers yields an empty list.
            return WidgetsState(
                items = appWidgetManager
                    .getInstalledProvidersForPackage(packageNameProvider.packageName, null)
                    .map { providerInfo ->
                        WidgetItem(
                            componentName = providerInfo.provider,
                            preview = providerInfo.previewImage,
                        )
                    }
                    .toPersistentList(),
                pinWidgetsEnabled = appWidgetManager.isRequestPinAppWidgetSupported,
            )
        }
    }
}
