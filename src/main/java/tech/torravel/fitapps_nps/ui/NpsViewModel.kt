package tech.torravel.fitapps_nps.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import tech.torravel.fitapps_nps.domain.interactor.EnqueueSendFeedbackWorkerInteractor
import tech.torravel.fitapps_nps.domain.interactor.GetCurrentActiveDayFlowInteractor
import tech.torravel.fitapps_nps.domain.interactor.GetEmailInteractor
import tech.torravel.fitapps_nps.domain.interactor.SaveEmailInteractor
import tech.torravel.fitapps_nps.domain.model.MutableFeedback
import tech.torravel.fitapps_nps.domain.model.NpsConfig
import tech.torravel.fitapps_nps.domain.model.enum_.FeedbackType

/**
 * View model of BaseNpsDialog: holds the feedback as the user fills it in and sends it through the
 * library's feedback worker. The scene hooks are for subclasses (analytics); they do nothing here.
 */
open class NpsViewModel(
    feedbackType: FeedbackType,
    npsConfig: NpsConfig,
    private val saveEmailInteractor: SaveEmailInteractor,
    private val enqueueSendFeedbackWorkerInteractor: EnqueueSendFeedbackWorkerInteractor,
    getEmailInteractor: GetEmailInteractor,
    getCurrentActiveDayFlowInteractor: GetCurrentActiveDayFlowInteractor,
) : ViewModel() {

    var mutableFeedback = MutableFeedback(type = feedbackType)

    /** The user's active day count, the NPS day of the analytics events. */
    val dayNumber: Flow<Int> = getCurrentActiveDayFlowInteractor()

    /** The chosen reason chip; null until one is chosen. */
    val chipNumber: StateFlow<Int?> = MutableStateFlow(null)

    /** True once an e-mail is known (stored by the library or given in the config). */
    var hasEmail = false
        private set

    init {
        viewModelScope.launch {
            hasEmail = !getEmailInteractor(npsConfig.userEmail).isNullOrEmpty()
        }
    }

    /** Sends the feedback; a given e-mail is sent with it and stored. */
    fun sendFeedback(email: String?) {
        if (email != null) {
            mutableFeedback = mutableFeedback.copy(email = email)
            viewModelScope.launch { saveEmailInteractor(email) }
        }
        enqueueSendFeedbackWorkerInteractor(mutableFeedback)
    }

    open fun onFeedbackSceneShown() = Unit

    open fun onEmailInputShown() = Unit

    open fun onEmailSceneShown() = Unit
}
