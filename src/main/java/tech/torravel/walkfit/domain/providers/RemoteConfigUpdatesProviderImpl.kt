/*
 * Reacts to a remote config update by comparing the old and new configs field by field, but only
 * for authorized users. A changed images config enqueues an image preload. A changed in-app A/B
 * variant is logged and saved as a user property. A changed widgets config toggles the widgets.
 */
package tech.torravel.walkfit.domain.providers

import it.czerwinski.android.hilt.annotations.Bound
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.domain_impl.tools.interactors.EnqueuePreloadRemoteConfigImagesInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.IsUserAuthorizedInteractorImpl
import tech.torravel.walkfit.domain_impl.widgets.interactors.ToggleWidgetsInteractorImpl
import tech.torravel.walkfit.remote_config.models.RemoteConfigs
import tech.torravel.walkfit.remote_config.provider.RemoteConfigUpdatesProvider
import javax.inject.Inject

@Bound
class RemoteConfigUpdatesProviderImpl @Inject constructor(
    private val analyticsTracker: AppAnalyticsTracker,
    private val isUserAuthorizedInteractor: IsUserAuthorizedInteractorImpl,
    private val enqueuePreloadRemoteConfigImagesInteractor: EnqueuePreloadRemoteConfigImagesInteractorImpl,
    private val toggleWidgetsInteractor: ToggleWidgetsInteractorImpl,
) : RemoteConfigUpdatesProvider {

    override suspend fun applyUpdates(oldConfigs: RemoteConfigs, newConfigs: RemoteConfigs) {
        // This returns before any comparison, so unauthorized users get no preload, no analytics
        // and no widget toggle from this update.
        if (!isUserAuthorizedInteractor()) return

        // The three checks are independent, so one update can trigger any mix of these actions.
        if (oldConfigs?.newImagesConfig != newConfigs?.newImagesConfig) {
            enqueuePreloadRemoteConfigImagesInteractor.enqueuePreload()
        }
        if (oldConfigs?.inAppAbTestVariant != newConfigs?.inAppAbTestVariant) {
            val inAppAbTestVariant = newConfigs?.inAppAbTestVariant
            // The same variant value goes to both the event and the user property under the key
            // "variant".
            analyticsTracker.logEvent(
                eventName = "in_app_ab_test",
                "variant" to inAppAbTestVariant,
            )
            analyticsTracker.setUserProperties(
                "variant" to inAppAbTestVariant,
            )
        }
        if (oldConfigs?.widgetsConfig != newConfigs?.widgetsConfig) {
            toggleWidgetsInteractor()
        }
    }
}
