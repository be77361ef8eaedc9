/*
 * Records that the user bought all guides, and whether the user has gone past the guides payment
 * screen. Both actions run through safeLaunch, which reports exceptions on errors and lets
 * cancellation pass through. Only the purchase action drives the processing flag. A successful
 * purchase emits the stored key list on events.
 */
package tech.torravel.walkfit.ui.payment.guides

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.fitapps_core.data.AppError
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.fitapps_core_android.data_store.set
import tech.torravel.walkfit.core.extensions.toAppError
import tech.torravel.walkfit.domain.interactor.guides.IsUserPastGuidesPaymentScreenInteractor
import tech.torravel.walkfit.domain_impl.user.interactors.TrackUserFeaturesInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.UpdateUserInteractorImpl
import tech.torravel.walkfit.models.user.UserApiField
import tech.torravel.walkfit.models.user.enums.GuidesPurchaseType

@HiltViewModel
class GuidesPaymentViewModel @Inject constructor(
    private val updateUserInteractor: UpdateUserInteractorImpl,
    val isUserPastGuidesPaymentScreenInteractor: IsUserPastGuidesPaymentScreenInteractor,
    private val trackUserFeaturesInteractor: TrackUserFeaturesInteractorImpl,
) : BaseViewModel() {

    /**
     * These flows have no replay or buffer, so an emission with no collector is dropped, and with
     * collectors emit waits until each one has received it.
     */
    private val _events = MutableSharedFlow<List<String?>>()
    val events: SharedFlow<List<String?>> = _events.asSharedFlow()

    private val _errors = MutableSharedFlow<AppError>()
    val errors: SharedFlow<AppError> = _errors.asSharedFlow()

    // True while a purchase is being recorded
    private val processing = MutableStateFlow(false)
    /**
     * This exposes the processing flag itself. It holds whatever launchWithLoading passes to the
     * callback for setAllGuidesPurchased, not a stored purchase result.
     */
    val guidesPurchasedFlow: StateFlow<Boolean> = processing.asStateFlow()

    // Runs block in the view model's scope; a failure goes to errors instead of crashing
    private fun safeLaunch(withProgress: Boolean = false, block: suspend CoroutineScope.() -> Unit): Job =
        launchWithLoading({ if (withProgress) processing.value = it }) {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                _errors.emit(e.toAppError())
            }
        }

    fun setAllGuidesPurchased() {
        safeLaunch(withProgress = true) {
            // A tracking failure is only logged, so the user update below still runs.
            try {
                trackUserFeaturesInteractor.trackUserFeatures()
            } catch (exception: Throwable) {
                GlobalExceptionLogger.log(exception)
            }

            // The same single-key list is written to the user record and then emitted, e.g. events
            // receives [GuidesPurchaseType.ALL.key].
            val list = listOf(GuidesPurchaseType.ALL.key)
            // If this throws, the emit below is skipped and safeLaunch sends the mapped error on
            // errors instead.
            updateUserInteractor.updateUser(
                params = hashMapOf<UserApiField, Any?>(UserApiField.GUIDES_PURCHASED to list)
            )

            _events.emit(list)
        }
    }

    fun setUserPastGuidesPaymentScreen(isPastGuidesPaymentScreen: Boolean) {
        // This runs without the progress flag, and a failure while writing the preference is sent
        // on errors.
        safeLaunch {
            isUserPastGuidesPaymentScreenInteractor.prefsManager
                .isUserPastGuidesPaymentScreen
                .set(isPastGuidesPaymentScreen)
        }
    }
}
