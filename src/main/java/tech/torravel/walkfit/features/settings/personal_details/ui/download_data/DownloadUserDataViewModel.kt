/*
 * Runs the personal-data export for an e-mail inside the base class's loading wrapper. It then
 * publishes whether the export succeeded as a Boolean on a shared flow that the UI can collect.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.download_data

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import tech.torravel.fitapps_arch.BaseViewModel
import tech.torravel.walkfit.domain_impl.user.interactors.DownloadPersonalDataInteractorImpl

@HiltViewModel
class DownloadUserDataViewModel @Inject constructor(
    private val downloadPersonalDataInteractor: DownloadPersonalDataInteractorImpl,
) : BaseViewModel() {
    /**
     * With no replay, a result emitted while nothing collects is never delivered later.
     */
    private val mutableResultFlow = MutableSharedFlow<Boolean>()
    val resultFlow = mutableResultFlow.asSharedFlow()

    fun downloadPersonalData(email: String) {
        loading(showLoading = true) {
            // runCatching turns any thrown exception into false, so a failure is reported instead
            // of escaping.
            val wasSuccess = runCatching { downloadPersonalDataInteractor.download(email) }.isSuccess
            mutableResultFlow.emit(wasSuccess)
        }
    }
}
