/*
 * The user actions the greeting dialog reports: the dialog being closed, and the continue click.
 */
package tech.torravel.walkfit.ui.cancellation.amazon.greeting.models

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import tech.torravel.fitapps_arch.mvi.MviEvent

@Stable
sealed interface AmazonGreetingEvent : MviEvent {

    @Immutable
    object CancelDialog : AmazonGreetingEvent

    @Immutable
    object ContinueClick : AmazonGreetingEvent
}
