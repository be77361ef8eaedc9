/*
 * Drives the current-streak share dialog as an MVI view model. The streak length and date come in
 * as assisted arguments. Whether the Facebook and Instagram buttons appear is fixed once, at
 * construction, from the installed-app check. Screen events become analytics calls and effects.
 * The screen must report the rendered bitmap through ShareBitmapCreated before a share click can
 * emit a share effect. The companion inject builds the instance through a Hilt entry point and a
 * custom factory.
 */
package tech.torravel.walkfit.features.achievements.ui.share.current_streak

import android.content.Context
import android.graphics.Bitmap

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.EntryPoints
import dagger.hilt.android.qualifiers.ApplicationContext

import java.time.LocalDate

import kotlinx.coroutines.CoroutineDispatcher

import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.core_android.extensions.isAppInstalled
import tech.torravel.walkfit.core_android.model.ThirdPartyApplication
import tech.torravel.walkfit.features.achievements.di.ViewModelFactoryEntryPoint
import tech.torravel.walkfit.features.achievements.ui.share.current_streak.model.CurrentStreakShareEffect
import tech.torravel.walkfit.features.achievements.ui.share.current_streak.model.CurrentStreakShareEvent
import tech.torravel.walkfit.features.achievements.ui.share.current_streak.model.CurrentStreakShareState

@Stable
internal class CurrentStreakShareViewModel @AssistedInject constructor(
    @Assisted private val days: Int,
    @Assisted achievedDate: LocalDate,
    private val analyticsTracker: AppAnalyticsTracker,
    @ApplicationContext context: Context,
    dispatcher: CoroutineDispatcher
) : MviViewModel<CurrentStreakShareState, CurrentStreakShareEvent, CurrentStreakShareEffect>(
    initialState = CurrentStreakShareState(
        streakDuration = days,
        achievedDate = achievedDate,
        showFacebook = context.isAppInstalled(ThirdPartyApplication.Facebook),
        showInstagram = context.isAppInstalled(ThirdPartyApplication.Instagram)
    ),
    dispatcher = dispatcher
) {

    /**
     * Most recent bitmap reported by ShareBitmapCreated. It is null until then, and while it is
     * null, share clicks still log analytics but send no share effect.
     */
    private var lastSharedImage: Bitmap? = null
    /**
     * Target of the last share click ("FB", "IG" or "other"), read when ShareEventReceive is
     * tracked. It stays null if no share button was clicked, and the event is then logged with a
     * null action.
     */
    private var lastClickedButton: String? = null

    override fun ModificationScope.handleEvent() {
        // Binding the event to a local val lets the is-branch smart-cast it to ShareBitmapCreated
        // and read its bitmap.
        when (val event = event) {
            CurrentStreakShareEvent.ScreenLoaded -> {
                analyticsTracker.trackEventWithParams(
                    "current_streak_share__screen__load",
                    "days" to days
                )
            }

            CurrentStreakShareEvent.CloseClick -> {
                analyticsTracker.trackEventWithParams(
                    "current_streak_share__close__click",
                    "days" to days
                )
                sendEffect(CurrentStreakShareEffect.CloseDialog)
            }

            // Logs the completed share with the target remembered from the last button click, then
            // closes the dialog. For example, after ShareToInstagramClick the action parameter is
            // "IG".
            CurrentStreakShareEvent.ShareEventReceive -> {
                analyticsTracker.trackEventWithParams(
                    "current_streak_shared",
                    "days" to days,
                    "action" to lastClickedButton
                )
                sendEffect(CurrentStreakShareEffect.CloseDialog)
            }

            is CurrentStreakShareEvent.ShareBitmapCreated -> {
                lastSharedImage = event.bitmap
            }

            // Each share branch logs and records the target before checking for a bitmap, so a
            // click that comes before ShareBitmapCreated is still counted and remembered.
            CurrentStreakShareEvent.ShareToFacebookClick -> {
                trackButtonClick("FB")
                lastClickedButton = "FB"
                lastSharedImage?.let {
                    sendEffect(CurrentStreakShareEffect.ShareImageToFacebook(it))
                }
            }
            CurrentStreakShareEvent.ShareToInstagramClick -> {
                trackButtonClick("IG")
                lastClickedButton = "IG"
                lastSharedImage?.let {
                    sendEffect(CurrentStreakShareEffect.ShareImageToInstagram(it))
                }
            }
            CurrentStreakShareEvent.ShareToOtherClick -> {
                trackButtonClick("other")
                lastClickedButton = "other"
                lastSharedImage?.let {
                    sendEffect(CurrentStreakShareEffect.ShareImage(it))
                }
            }
        }
    }

    /**
     * Logs a share-button click with the streak length and the target tag. All three share
     * branches use it.
     */
    private fun trackButtonClick(source: String) {
        analyticsTracker.trackEventWithParams(
            "current_streak_share__button__click",
            "days" to days,
            "action" to source
        )
    }

    /**
     * Dagger assisted factory: days and achievedDate come from the caller, and the remaining
     * constructor arguments come from the dependency graph.
     */
    @dagger.assisted.AssistedFactory
    internal interface AssistedFactory {

        fun create(days: Int, achievedDate: LocalDate): CurrentStreakShareViewModel
    }

    companion object {
        // Built through CurrentStreakShareViewModelFactory, since days and date are assisted.
        @Composable
        fun inject(days: Int, achievedDate: LocalDate): CurrentStreakShareViewModel {
            val context = LocalContext.current
            val entryPoint = EntryPoints.get(context.applicationContext, ViewModelFactoryEntryPoint::class.java)
            // Without keys, remember keeps the first factory, so recomposing with a new days or
            // date does not rebuild it. viewModel() also returns the already stored instance for
            // this owner and uses the factory only on first creation.
            val factory = remember { CurrentStreakShareViewModelFactory(entryPoint, days, achievedDate) }
            return viewModel(factory = factory)
        }
    }
}
