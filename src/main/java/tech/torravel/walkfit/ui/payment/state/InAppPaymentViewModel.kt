/*
 * Refreshes feature-dependent work after a purchase. handleNewPayment tracks the user's features
 * and, in parallel, schedules or cancels the upgrade-plan notification depending on whether the
 * current features include the main one.
 */
package tech.torravel.walkfit.ui.payment.state

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.fitapps_notification.NotificationScheduler
import tech.torravel.walkfit.domain_impl.user.interactors.GetUserFeaturesInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.TrackUserFeaturesInteractorImpl
import tech.torravel.walkfit.models.user.enums.hasMainFeature
import tech.torravel.walkfit.notifications.strategy.payment.UpgradePlanScheduleStrategy

@HiltViewModel
class InAppPaymentViewModel @Inject constructor(
    private val notificationScheduler: NotificationScheduler,
    private val upgradePlanScheduleStrategy: UpgradePlanScheduleStrategy,
    private val getUserFeaturesInteractor: GetUserFeaturesInteractorImpl,
    private val trackUserFeaturesInteractor: TrackUserFeaturesInteractorImpl
) : BaseViewModel() {

    fun handleNewPayment() {
        // NonCancellable keeps this work running even if viewModelScope is cancelled because the
        // view model is cleared right after the payment.
        viewModelScope.launch(NonCancellable) {
            // The two child coroutines run concurrently, so tracking does not delay the
            // notification decision.
            launch { trackUserFeaturesInteractor.trackUserFeatures() }
            launch {
                // first() takes only the current feature snapshot and then stops collecting.
                getUserFeaturesInteractor.getUserFeatures().first().hasMainFeature().let { hasMainFeature ->
                    if (hasMainFeature) {
                        notificationScheduler.schedule(upgradePlanScheduleStrategy)
                    } else {
                        notificationScheduler.cancel(upgradePlanScheduleStrategy)
                    }
                }
            }
        }
    }
}
