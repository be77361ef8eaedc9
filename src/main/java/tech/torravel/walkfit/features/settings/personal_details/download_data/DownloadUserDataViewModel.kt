/*
 * Sends a personal-data download request for a given password and reports only whether it
 * succeeded, as a Boolean on a shared flow that the screen collects. Each call starts its own
 * coroutine in the view model's scope. Any exception from the interactor becomes false, and
 * exactly one outcome is emitted per call.
 */
package tech.torravel.walkfit.features.settings.personal_details.download_data

import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.walkfit.domain.user.interactors.DownloadPersonalDataInteractor
import tech.torravel.walkfit.domain_impl.user.interactors.DownloadPersonalDataInteractorImpl

@HiltViewModel
class DownloadUserDataViewModel @Inject constructor(
    downloadInteractorImpl: DownloadPersonalDataInteractorImpl,
) : BaseViewModel() {

    private val downloadInteractor: DownloadPersonalDataInteractor = downloadInteractorImpl

    /**
     * There is no replay, so a collector that subscribes after an emission never receives that
     * result.
     */
    private val downloadResultFlow = MutableSharedFlow<Boolean>()
    val downloadResult = downloadResultFlow.asSharedFlow()

    fun downloadPersonalData(password: String) {
        viewModelScope.launch {
            val isSuccess = runCatching { downloadInteractor.download(password = password) }.isSuccess
            downloadResultFlow.emit(isSuccess)
        }
    }

}
