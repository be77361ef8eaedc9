/*
 * Drives the daily motivation share dialog: the quote passed in at creation seeds the state and is
 * handed back unchanged when sharing is requested. A screen load is logged and today's date is
 * stored as the last day a motivation was shown. Cancel and share clicks only post effects for the
 * UI to act on.
 */
package tech.torravel.walkfit.features.home.ui.share.quote

import androidx.compose.runtime.Stable
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.time.LocalDate
import kotlinx.coroutines.CoroutineDispatcher
import tech.torravel.fitapps_analytics.AnalyticsTracker
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.fitapps_core_android.data_store.save
import tech.torravel.walkfit.domain.motivation.GetLastMotivationShownDateInteractor
import tech.torravel.walkfit.domain_impl.motivation.interactor.GetLastMotivationShownDateInteractorImpl
import tech.torravel.walkfit.features.home.ui.share.quote.model.ShareMotivationUIEffect
import tech.torravel.walkfit.features.home.ui.share.quote.model.ShareMotivationUIEvent
import tech.torravel.walkfit.features.home.ui.share.quote.model.ShareMotivationUIState
import tech.torravel.walkfit.models.motivation.MotivationQuote

/**
 * Built through the assisted factory below, because the quote comes from the caller while the
 * tracker, interactor and scheduler come from injection.
 */
@Stable
class ShareDailyMotivationViewModel @AssistedInject constructor(
    @[Assisted] private val quote: MotivationQuote,
    private val analyticsTracker: AnalyticsTracker,
    lastMotivationShownDateInteractor: GetLastMotivationShownDateInteractorImpl,
    scheduler: CoroutineDispatcher,
) : MviViewModel<ShareMotivationUIState, ShareMotivationUIEvent, ShareMotivationUIEffect>(
    initialState = ShareMotivationUIState(
        quote = quote,
    ),
    dispatcher = scheduler,
) {

    /**
     * Kept under the interface type, so the event handler calls only the interface, although the
     * constructor still requires the implementation class.
     */
    private val lastMotivationShownDateInteractor: GetLastMotivationShownDateInteractor =
        lastMotivationShownDateInteractor

    override fun ModificationScope.handleEvent() { val scope = this
        when (scope.event) {
            ShareMotivationUIEvent.ScreenLoaded -> {
                analyticsTracker.logEvent("quote__popup__load")
                // The date write goes through runAsyncAction rather than running directly in
                // handleEvent; LocalDate.now() takes the date in the system default time zone at
                // load time.
                scope.launch {
                    lastMotivationShownDateInteractor.invoke().save(LocalDate.now())
                }
            }
            ShareMotivationUIEvent.CancelClick -> {
                scope.sendEffect(ShareMotivationUIEffect.CloseShareDialog)
            }
            ShareMotivationUIEvent.ShareClick -> {
                // Uses the constructor quote, which is the same object held in the state, since
                // nothing in this class changes the state.
                scope.sendEffect(ShareMotivationUIEffect.OpenPreviewShareDialog(quote))
            }
        }
    }

    /**
     * Callers supply the quote through this factory; AssistedViewModelFactory reaches it for
     * ViewModelProvider.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(quote: MotivationQuote): ShareDailyMotivationViewModel
    }

    companion object
}
