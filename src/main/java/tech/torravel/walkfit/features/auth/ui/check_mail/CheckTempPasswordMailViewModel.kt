/*
 * Turns events from the check-mail screen into analytics events and a one-off effect that opens a
 * mail app. The composable inject call gets the Hilt entry point from the application context. It
 * remembers a factory built from the email and screen name and hands that factory to viewModel.
 * The factory then creates this class through the assisted factory. The initial state holds only
 * the email.
 */
package tech.torravel.walkfit.features.auth.ui.check_mail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import dagger.hilt.EntryPoints
import kotlinx.coroutines.CoroutineDispatcher
import tech.torravel.fitapps_arch.mvi.MviViewModel
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker
import tech.torravel.walkfit.features.auth.di.ViewModelFactoryEntryPoint
import tech.torravel.walkfit.features.auth.ui.check_mail.model.CheckTempPasswordMailEffect
import tech.torravel.walkfit.features.auth.ui.check_mail.model.CheckTempPasswordMailEvent
import tech.torravel.walkfit.features.auth.ui.check_mail.model.CheckTempPasswordMailState

internal class CheckTempPasswordMailViewModel @AssistedInject constructor(
    @Assisted("email")
    email: String,
    @Assisted("screenName")
    private val screenName: String,
    private val analyticsTracker: AppAnalyticsTracker,
    dispatcher: CoroutineDispatcher
) : MviViewModel<CheckTempPasswordMailState, CheckTempPasswordMailEvent, CheckTempPasswordMailEffect>(
    CheckTempPasswordMailState(email),
    dispatcher,
) {
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(
            @Assisted("email") email: String,
            @Assisted("screenName") screenName: String
        ): CheckTempPasswordMailViewModel
    }

    override fun ModificationScope.handleEvent() {
        when (event) {
            CheckTempPasswordMailEvent.OpenMailClick -> {
                // Event names are the screen name followed by a fixed suffix. For example,
                // screenName "login" gives "login__button__click".
                analyticsTracker.trackEventWithParams("${screenName}__button__click")
                sendEffect(CheckTempPasswordMailEffect.OpenTempPasswordMailApp)
            }
            CheckTempPasswordMailEvent.ScreenLoaded -> {
                // Only logs here: no state change and no effect.
                analyticsTracker.trackEventWithParams("${screenName}__screen__load")
            }
        }
    }

    companion object {
        @Composable
        fun inject(
            email: String,
            screenName: String
        ): CheckTempPasswordMailViewModel {
            val entryPoint = EntryPoints.get(
                LocalContext.current.applicationContext,
                ViewModelFactoryEntryPoint::class.java
            )
            // remember has no keys, so later recompositions with a different email or screen name
            // keep the first factory and its values.
            val factory = remember {
                CheckTempPasswordMailViewModelFactory(email, screenName, entryPoint)
            }
            // viewModel returns the instance already held by the current ViewModelStoreOwner if
            // one exists, so the factory runs only on first creation.
            return viewModel(factory = factory)
        }
    }
}
