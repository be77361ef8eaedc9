/*
 * Saves an email on the user profile and reports the outcome through flows: the email on success,
 * an AppError on failure, and the loading state while the send runs. addEmail starts a job through
 * the private launch, which calls updateUser and emits the email to sentEvents only if that call
 * returns normally.
 */
package tech.torravel.walkfit.ui.payment.guides.email

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.fitapps_core.data.AppError
import tech.torravel.walkfit.core.extensions.toAppError
import tech.torravel.walkfit.domain_impl.user.interactors.UpdateUserInteractorImpl
import tech.torravel.walkfit.models.user.UserApiField

@HiltViewModel
class GuidesEmailViewModel @Inject constructor(
    private val updateUserInteractor: UpdateUserInteractorImpl,
) : BaseViewModel() {

    /**
     * The last sent email is replayed, so a collector that starts later still receives it.
     */
    private val sentEvents = MutableSharedFlow<String>(replay = 1)
    val sentEventsFlow: SharedFlow<String> = sentEvents.asSharedFlow()

    /** True while an email is being sent. */
    val loadingFlow: StateFlow<Boolean> get() = stateFlow()

    /**
     * With no replay and no buffer, an error emitted while nobody collects errorFlow is dropped,
     * not kept.
     */
    private val errors = MutableSharedFlow<AppError>()
    val errorFlow: SharedFlow<AppError> = errors.asSharedFlow()

    // Runs block like launch, with loadingFlow true meanwhile when showChangeState; a failure goes
    // to errorFlow
    private fun launch(showChangeState: Boolean, block: suspend CoroutineScope.() -> Unit): Job =
        loading(showChangeState) {
            try {
                block()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                errors.emit(e.toAppError())
            }
        }

    /**
     * Each call starts a new job; this method does not check whether an earlier send is still
     * running.
     */
    fun addEmail(email: String) {
        launch(showChangeState = true) {
            updateUserInteractor.updateUser(
                hashMapOf(UserApiField.EMAIL to email)
            )
            // Reached only after updateUser returns; a failure there skips this emit and goes to
            // errorFlow. A later success replaces the replayed email.
            sentEvents.emit(email)
        }
    }
}
