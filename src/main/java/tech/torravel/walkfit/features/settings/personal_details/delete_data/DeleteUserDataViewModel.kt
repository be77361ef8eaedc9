/*
 * Starts personal-data deletion from a settings screen and announces its end through a flow of
 * completion events.
 */
package tech.torravel.walkfit.features.settings.personal_details.delete_data

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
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
     * Each completion reaches one collector once; one sent while nothing collects waits for the
     * next collector.
     */
    private val mutableCompletions = Channel<Boolean>(Channel.UNLIMITED)
    val completions = mutableCompletions.receiveAsFlow()

    // Deletes the personal data, then signals completion to collectors.
    fun deletePersonalData() {
        viewModelScope.launch {
            val succeeded = try {
                interactor.execute()
                true
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                false
            }
            // True when execute returns normally, false when it throws.
            mutableCompletions.send(succeeded)
        }
    }
}
