/*
 * Opens an app-rating prompt in one of two ways, chosen by the remote config's rateUsMode: a
 * custom screen reached through the navigation graph, or the Play In-App Review flow driven by
 * ReviewManager. openRateUs waits for configs and then dispatches, while openNativeRateUs can also
 * be called on its own. Exceptions thrown inside either flow's try block are wrapped in
 * UnableToOpenRateUsException and sent to GlobalExceptionLogger rather than rethrown, so a failed
 * prompt ends quietly for the caller.
 */
package tech.torravel.walkfit.navigation

import android.app.Activity
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import com.google.android.play.core.ktx.launchReview
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewManager
import dagger.hilt.android.scopes.ActivityScoped
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.walkfit.R
import tech.torravel.walkfit.core_android.extensions.navigateIfExists
import tech.torravel.walkfit.domain.remote_configs.provider.RemoteConfigsProvider
import tech.torravel.walkfit.domain_impl.rate_us.interactors.RegisterRateUsAttemptInteractorImpl
import tech.torravel.walkfit.models.remote_configs.enums.RateUsModeVersion

@ActivityScoped
class RateUsNavigator @Inject constructor(
    private val activity: Activity,
    private val reviewManager: ReviewManager,
    private val registerRateUsAttemptInteractor: RegisterRateUsAttemptInteractorImpl,
    private val remoteConfigsProvider: RemoteConfigsProvider
) {

    /**
     * Waits for the first non-null remote config, so this suspends until configs are loaded, then
     * picks the flow from rateUsMode.
     */
    suspend fun openRateUs(trigger: String) {
        val remoteConfigs = remoteConfigsProvider.observeNonNullRemoteConfigs().first()

        when (remoteConfigs.rateUsMode) {
            // The trigger is used only by the custom screen; the native V2 flow ignores it.
            RateUsModeVersion.V1 -> openCustomRateUs(trigger)
            RateUsModeVersion.V2 -> openNativeRateUs()
        }
    }

    suspend fun openNativeRateUs() {
        // The attempt is registered before the review request and outside the try, so it counts
        // even when requesting or launching fails, and an exception from it is not caught here.
        registerRateUsAttemptInteractor()
        try {
            val reviewInfo = reviewManager.requestReview()
            reviewManager.launchReview(activity, reviewInfo)
        } catch (e: Exception) {
            GlobalExceptionLogger.log(UnableToOpenRateUsException(e))
        }
    }

    private suspend fun openCustomRateUs(trigger: String) {
        try {
            // findNavController throws if the activity has no NavController at nav_host_fragment;
            // that exception lands in the catch below. This flow does not register a rate-us
            // attempt, unlike openNativeRateUs.
            val navController = activity.findNavController(R.id.nav_host_fragment)
            // The destination receives the trigger under the "trigger" key.
            val bundle = bundleOf("trigger" to trigger)
            navController.navigateIfExists(
                resId = R.id.global_action_to_rate_us,
                args = bundle
            )
        } catch (e: Exception) {
            GlobalExceptionLogger.log(UnableToOpenRateUsException(e))
        }
    }

}
