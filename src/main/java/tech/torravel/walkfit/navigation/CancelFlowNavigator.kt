/*
 * Opens the cancel flow, with the variant chosen by a remote config value, so the same call can
 * lead to different screens. It suspends to read the current cancelFlowType. It then follows one
 * of two actions in the activity's nav_host_fragment controller.
 */
package tech.torravel.walkfit.navigation

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import dagger.hilt.android.scopes.ActivityScoped
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import tech.torravel.walkfit.R
import tech.torravel.walkfit.core.utils.lazyNone
import tech.torravel.walkfit.core_android.extensions.navigateIfExists
import tech.torravel.walkfit.domain.remote_configs.provider.RemoteConfigsProvider
import tech.torravel.walkfit.models.remote_configs.enums.CancelFlowType

@ActivityScoped
class CancelFlowNavigator @Inject constructor(
    internal val activity: Activity,
    private val remoteConfigsProvider: RemoteConfigsProvider,
) {

    private val navControllerLazy = lazyNone { activity.findNavController(R.id.nav_host_fragment) }

    suspend fun openCancelFlow() {
        // first() suspends until the config flow emits and uses only that one value, so later
        // config changes do not affect a call already in progress.
        when (remoteConfigsProvider.getRemoteConfigValue { it.cancelFlowType }.first()) {
            CancelFlowType.AMAZON_GIFT_CARD -> {
                navControllerLazy.value.navigateIfExists(R.id.action_home_to_discountAmazonGiftFragment)
            }

            // Only the V4 branch passes arguments; it sends its type as flow_type to the
            // cancel-flow destination, while the gift-card branch navigates with no bundle.
            CancelFlowType.V4 -> {
                navControllerLazy.value.navigateIfExists(
                    id = R.id.action_home_to_cancel_flow,
                    args = bundleOf("flow_type" to CancelFlowType.V4)
                )
            }
        }
    }
}
