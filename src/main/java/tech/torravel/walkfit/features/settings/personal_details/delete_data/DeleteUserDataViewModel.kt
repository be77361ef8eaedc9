/*
 * Starts personal-data deletion from a settings screen and announces its end through a shared flow
 * of completion events.
 */
package tech.torravel.walkfit.features.settings.personal_details.delete_data

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.walkfit.domain.user.interactors.DeletePersonalDataInteractor
import tech.torravel.walkfit.domain_impl.user.interactors.DeletePersonalDataInteractorImpl

@HiltViewModel
class DeleteUserDataViewModel @Inject constructor(
    interactorImpl: DeletePersonalDataInteractorImpl,
) : BaseViewModel() {
    private val interactor: DeletePersonalDataInteractor = interactorImpl
    /**
     * With no replay or buffer, a value emitted while nothing collects is lost, so collectors must
     * subscribe before deletion finishes.
     */
    private val mutableCompletions = MutableSharedFlow<Boolean>()
    val completions = mutableCompletions.asSharedFlow()

    // Deletes the personal data, then signals completion to collectors.
    fun deletePersonalData() {
        viewModelScope.launch {
            interactor.execute()
            // Reached only after execute returns normally; a thrown exception skips it, so only
            // true is ever emitted.
            mutableCompletions.emit(true)
        }
    }
}
