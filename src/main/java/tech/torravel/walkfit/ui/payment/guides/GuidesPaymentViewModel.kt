package tech.torravel.walkfit.ui.payment.guides

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.fitapps_core.utils.GlobalExceptionLogger
import tech.torravel.fitapps_core_android.data_store.set
import tech.torravel.walkfit.domain.interactor.guides.IsUserPastGuidesPaymentScreenInteractor
import tech.torravel.walkfit.domain_impl.user.interactors.TrackUserFeaturesInteractorImpl
import tech.torravel.walkfit.domain_impl.user.interactors.UpdateUserInteractorImpl
import tech.torravel.walkfit.models.user.UserApiField
import tech.torravel.walkfit.models.user.enums.GuidesPurchaseType

@HiltViewModel
class GuidesPaymentViewModel @Inject constructor(
    private val updateUserInteractor: UpdateUserInteractorImpl,
    private val isUserPastGuidesPaymentScreenInteractor: IsUserPastGuidesPaymentScreenInteractor,
    private val trackUserFeaturesInteractor: TrackUserFeaturesInteractorImpl,
) : BaseViewModel() {

    private val _events = MutableSharedFlow<List<String?>>()
    val events: SharedFlow<List<String?>> = _events.asSharedFlow()

    fun setAllGuidesPurchased() {
        safeLaunch(withProgress = true) {
            // A feature-tracking failure is only logged, so it never blocks recording the
            // purchase.
            try {
                trackUserFeaturesInteractor.trackUserFeatures()
            } catch (exception: Throwable) {
                GlobalExceptionLogger.postEvent(exception)
            }

            // The same list is sent to the server and emitted, so collectors see exactly the
            // stored value.
            val list = listOf(GuidesPurchaseType.ALL.key)
            updateUserInteractor.updateUser(
                values = hashMapOf(UserApiField.GUIDES_PURCHASED to list)
            )

            // Reached only if updateUser did not throw. With no replay, an emission made while
            // nobody collects is lost.
            _events.emit(list)
        }
    }

    fun setUserPastGuidesPaymentScreen(isPastGuidesPaymentScreen: Boolean) {
        safeLaunch {
            isUserPastGuidesPaymentScreenInteractor.prefsManager
                .isUserPastGuidesPaymentScreen
                .set(isPastGuidesPaymentScreen)
        }
    }
}
