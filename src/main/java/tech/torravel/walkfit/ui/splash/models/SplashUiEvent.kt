/*
 * Events the splash screen handles: activity creation with a possibly null intent and a task-root
 * flag, or a later non-null intent.
 */
package tech.torravel.walkfit.ui.splash.models

import android.content.Intent
import tech.torravel.fitapps_arch.mvi.MviEvent

sealed interface SplashUiEvent : MviEvent {
    data class ActivityCreated(
        val intent: Intent?,
        val isTaskRoot: Boolean,
    ) : SplashUiEvent

    data class NewIntentReceived(
        val intent: Intent,
    ) : SplashUiEvent
}
