/*
 * The dialog's state: a single object with no fields.
 */
package tech.torravel.walkfit.ui.cancellation.amazon.greeting.models

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviState

@Immutable
object AmazonGreetingState : MviState
