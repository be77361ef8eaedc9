/*
 * Backs an award-sharing dialog. The initial state holds the award, its date and whether Facebook
 * and Instagram are installed. UI events then store the rendered bitmap, send share or close
 * effects, and log analytics. The times-achieved count is loaded once into a StateFlow, and every
 * analytics payload waits for it. Share clicks send an effect only after ShareBitmapCreated has
 * supplied a bitmap, and the destination of the latest share click is what the later
 * ShareEventReceive reports. Instances come from the composable inject helper, which builds them
 * through a Hilt entry point and the assisted factory.
 */
package tech.torravel.walkfit.features.achievements.ui.share.award

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.EntryPoints
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.core.extensions.firstNotNull
import tech.torravel.walkfit.core_android.extensions.isAppInstalled
import tech.torravel.walkfit.core_android.model.ThirdPartyApplication
import tech.torravel.walkfit.domain_impl.awards.interactors.GetAwardTypeTimesAchievedInteractorImpl
import tech.torravel.walkfit.features.achievements.di.ViewModelFactoryEntryPoint
import tech.torravel.walkfit.features.achievements.ui.share.award.model.AwardShareEffect
import tech.torravel.walkfit.features.achievements.ui.share.award.model.AwardShareEvent
import tech.torravel.walkfit.features.achievements.ui.share.award.model.AwardShareState
import tech.torravel.walkfit.models.awards.AwardType
import java.time.LocalDate

/**
 * The installed-app checks run once at construction, so the flags do not change if an app is
 * installed or removed while the dialog is open.
 */
@Stable
internal class AwardShareViewModel @AssistedInject constructor(
    @Assisted private val awardType: AwardType,
    @Assisted achievedDate: LocalDate,
    @Assisted private val source: String,
    @ApplicationContext context: Context,
    private val analyticsTracker: AppAnalyticsTracker,
    private val getAwardTypeTimesAchievedInteractor: GetAwardTypeTimesAchievedInteractorImpl,
    dispatcher: CoroutineDispatcher,
) : MviViewModel<AwardShareState, AwardShareEvent, AwardShareEffect>(
    initialState = AwardShareState(
        awardType = awardType,
        achievedDate = achievedDate,
        showFacebook = context.isAppInstalled(ThirdPartyApplication.Facebook),
        showInstagram = context.isAppInstalled(ThirdPartyApplication.Instagram),
    ),
    dispatcher = dispatcher
) {

    /**
     * Stays null until ShareBitmapCreated arrives; while it is null, share clicks are tracked but
     * send no effect.
     */
    private var shareBitmap: Bitmap? = null

    // Share target reported with the "award_shared" event
    private var shareDestination: String? = null

    /**
     * Eagerly starts loading as soon as the view model is created, and the value is read only
     * once; null means the count has not loaded yet.
     */
    val awardTimesAchieved: StateFlow<Int?> = flow {
        emit(getAwardTypeTimesAchievedInteractor.getTimesAchieved(awardType))
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * The category key appears both as the value of "type" and as a key whose value is the award's
     * own key.
     */
    private suspend fun getAnalyticsParams(): Map<String, Any?> = mutableMapOf<String, Any?>().apply {
        put("type", awardType.category.analyticsKey)
        put(awardType.category.analyticsKey, awardType.analyticsKey)
        // Every analytics event waits here for the loaded count, which is why each tracking call
        // runs inside launch rather than blocking event handling.
        put("times_achieved", awardTimesAchieved.firstNotNull())
        put("source", source)
    }

    /**
     * plus returns a new map, so the shared parameters gain an "action" entry without being
     * changed themselves.
     */
    private suspend fun trackButtonClick(action: String) {
        val params = getAnalyticsParams().plus("action" to action)
        analyticsTracker.trackEvent("award_share__button__click", params)
    }

    /**
     * In each branch, tracking runs in a launched coroutine while effects are sent straight away,
     * so the dialog never waits for the count to load.
     */
    override fun ModificationScope.handleEvent() {
        when (val event = this.event) {
            AwardShareEvent.ScreenLoaded -> launch {
                analyticsTracker.trackEvent("award_share__screen__load", getAnalyticsParams())
            }
            AwardShareEvent.ShareToInstagramClick -> {
                launch {
                    trackButtonClick("IG")
                }
                // Recorded even when no bitmap exists yet, so a later ShareEventReceive reports
                // the last button pressed.
                shareDestination = "IG"
                shareBitmap?.let { sendEffect(AwardShareEffect.ShareImageToInstagram(it)) }
            }
            AwardShareEvent.ShareEventReceive -> {
                launch {
                    // If no share button was pressed first, "action" is reported as null.
                    val params = getAnalyticsParams().plus("action" to shareDestination)
                    analyticsTracker.trackEvent("award_shared", params)
                }
                // The close effect is sent without waiting for the analytics coroutine above.
                sendEffect(AwardShareEffect.CloseDialog)
            }
            AwardShareEvent.CloseClick -> {
                launch {
                    analyticsTracker.trackEvent("award_share__close__click", getAnalyticsParams())
                }
                sendEffect(AwardShareEffect.CloseDialog)
            }
            is AwardShareEvent.ShareBitmapCreated -> {
                // Only replaces the stored bitmap; state is not modified and no effect is sent.
                shareBitmap = event.bitmap
            }
            AwardShareEvent.ShareToFacebookClick -> {
                launch {
                    trackButtonClick("FB")
                }
                shareDestination = "FB"
                shareBitmap?.let { sendEffect(AwardShareEffect.ShareImageToFacebook(it)) }
            }
            AwardShareEvent.ShareToOtherClick -> {
                launch {
                    trackButtonClick("other")
                }
                shareDestination = "other"
                shareBitmap?.let { sendEffect(AwardShareEffect.ShareImage(it)) }
            }
        }
    }

    companion object {
        @Composable
        fun inject(awardType: AwardType, achievedDate: LocalDate, source: String): AwardShareViewModel {
            val context = LocalContext.current
            val entryPoint = EntryPoints.get(context.applicationContext, ViewModelFactoryEntryPoint::class.java)
            // remember keeps one factory across recompositions. viewModel returns an existing
            // instance from the current owner, so create, and with it these arguments, is used
            // only the first time.
            val factory = remember {
                object : ViewModelProvider.Factory {
                    override fun <T : ViewModel> create(modelClass: Class<T>): T {
                        @Suppress("UNCHECKED_CAST")
                        return entryPoint.awardShareViewModelFactory()
                            .create(awardType, achievedDate, source) as T
                    }
                }
            }
            return viewModel(factory = factory)
        }
    }

    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(
            awardType: AwardType,
            achievedDate: LocalDate,
            source: String,
        ): AwardShareViewModel
    }
}
