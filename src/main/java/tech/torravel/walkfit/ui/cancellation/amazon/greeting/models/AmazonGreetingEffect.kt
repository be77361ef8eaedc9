/*
 * The one-time effects the greeting dialog can send; the only one opens the cancellation reasons.
 */
package tech.torravel.walkfit.ui.cancellation.amazon.greeting.models

import androidx.compose.runtime.Immutable
import androidx.compose.runtime.Stable
import tech.torravel.fitapps_arch.mvi.MviEffect

@Stable
sealed interface AmazonGreetingEffect : MviEffect {

    @Immutable
    object OpenCancellationReasons : AmazonGreetingEffect
}
