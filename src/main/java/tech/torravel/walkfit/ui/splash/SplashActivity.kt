/*
 * Shows the launch screen while SplashViewModel decides where to route the user, then starts the
 * onboarding, start or main screen and closes itself. onCreate passes the launch intent to the
 * view model, subscribes to its effects, and then reports ActivityCreated. Every navigation effect
 * goes through launchWithIntentExtras, which copies the launch intent's extras, action and data
 * onto the target unless isLaunchedFromHistory is true.
 */
package tech.torravel.walkfit.ui.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import tech.torravel.walkfit.core.extensions.isLaunchedFromHistory
import tech.torravel.walkfit.ui.main.MainActivity
import tech.torravel.walkfit.ui.onboarding.OnBoardingActivity
import tech.torravel.walkfit.ui.splash.models.SplashUiEffect
import tech.torravel.walkfit.ui.splash.models.SplashUiEvent
import tech.torravel.walkfit.ui.start.StartActivity

@SuppressLint("CustomSplashScreen")
@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    private val viewModel: SplashViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        // From API 29 the splash screen is installed before super.onCreate, and a keep-on-screen
        // condition that always returns true holds it until this activity finishes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            installSplashScreen().apply {
                super.onCreate(savedInstanceState)
                setKeepOnScreenCondition { true }
            }
        } else {
            super.onCreate(savedInstanceState)
        }

        // Pass the launch intent to the view model
        intent?.let { viewModel.onEvent(SplashUiEvent.NewIntentReceived(it)) }
        // Handle effects
        viewModel.effects.flowWithLifecycle(lifecycle, Lifecycle.State.CREATED)
            .onEach { effect ->
                currentCoroutineContext().ensureActive()
                // Effects are collected while the lifecycle is at least CREATED; the ensureActive
                // check just before stops handling once the collecting coroutine is cancelled.
                when (effect) {
                    is SplashUiEffect.Finish -> finish()
                    is SplashUiEffect.OpenOnBoardingScreen -> {
                        launchWithIntentExtras(
                            OnBoardingActivity.newIntent(
                                context = this@SplashActivity,
                                flow = effect.flow,
                                user = effect.user,
                            ),
                        )
                    }
                    is SplashUiEffect.OpenStartScreen -> {
                        // Data is set here even when the launch came from history, where
                        // launchWithIntentExtras copies nothing.
                        launchWithIntentExtras(
                            Intent(this@SplashActivity, StartActivity::class.java).setData(intent.data),
                        )
                    }
                    is SplashUiEffect.OpenMainScreen -> {
                        // Extras copied later by putExtras overwrite any keys of the same name set
                        // here.
                        launchWithIntentExtras(
                            Intent(this@SplashActivity, MainActivity::class.java)
                                .putExtra("key_show_welcome", effect.showWelcome)
                                .putExtra("KEY_SHOW_REMINDERS", effect.showSettings),
                        )
                    }
                }
            }
            .launchIn(lifecycleScope)

        // Handling created
        viewModel.onEvent(SplashUiEvent.ActivityCreated(intent, isTaskRoot))
    }

    private fun launchWithIntentExtras(
        intent: Intent,
    ) {
        // When isLaunchedFromHistory returns true, nothing from the launch intent is copied, so
        // the next screen gets only the target's own extras.
        if (!this@SplashActivity.intent.isLaunchedFromHistory()) {
            this@SplashActivity.intent.extras?.let { intent.putExtras(it) }
            // Action and data are copied only when the target has none, so values set explicitly
            // on the target are kept.
            if ((this@SplashActivity.intent.action != null) && (intent.action == null)) {
                intent.action = this@SplashActivity.intent.action
            }
            if ((this@SplashActivity.intent.data != null) && (intent.data == null)) {
                intent.data = this@SplashActivity.intent.data
            }
        }
        // Calling finish right after startActivity removes the splash from the back stack, so
        // going back from the next screen does not return here.
        startActivity(intent)
        finish()
    }
}
