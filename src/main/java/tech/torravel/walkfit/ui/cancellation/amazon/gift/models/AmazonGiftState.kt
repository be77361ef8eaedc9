/*
 * The gift screen keeps no changing data, so its state is a single object.
 */
package tech.torravel.walkfit.ui.cancellation.amazon.gift.models

import androidx.compose.runtime.Immutable
import tech.torravel.fitapps_arch.mvi.MviState

@Immutable
object AmazonGiftState : MviState
