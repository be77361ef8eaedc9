package tech.torravel.walkfit.ui.payment.guides.email

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.walkfit.domain_impl.user.interactors.UpdateUserInteractorImpl
import tech.torravel.walkfit.models.user.UserApiField

@HiltViewModel
internal class GuidesEmailViewModel @Inject constructor(
    private val updateUserInteractor: UpdateUserInteractorImpl,
) : BaseViewModel() {

    /**
     * There is no replay, so an email emitted while nothing collects is dropped and never
     * delivered later.
     */
    private val sentEvents = MutableSharedFlow<String>()
    val sentEventsFlow: SharedFlow<String> = sentEvents.asSharedFlow()

    fun addEmail(email: String) {
        launch(showChangeState = true) {
            updateUserInteractor.updateUser(
                hashMapOf(UserApiField.EMAIL to email)
            )
            // Runs only after updateUser returns, so an update that throws sends no event.
            sentEvents.emit(email)
        }
    }
}
