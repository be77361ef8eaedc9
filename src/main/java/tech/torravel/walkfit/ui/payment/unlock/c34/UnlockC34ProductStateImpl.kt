/*
 * Joins a C34 product config with a C33 product state. Every C33 member is delegated to that
 * state, and an animation type is added that is fixed once at construction.
 */
package tech.torravel.walkfit.ui.payment.unlock.c34

import androidx.compose.runtime.Immutable
import tech.torravel.walkfit.models.testania.ScreenConfig
import tech.torravel.walkfit.ui.payment.unlock.c33.UnlockC33ProductState

@Immutable
internal class UnlockC34ProductStateImpl(
    config: ScreenConfig.Payment.Unlock.C34.ProductConfig,
    unlockC33ProductState: UnlockC33ProductState,
) : UnlockC34ProductState, UnlockC33ProductState by unlockC33ProductState {
    /**
     * Only the second subscription takes the configured animation. Any other product gets
     * NO_ANIMATION, whatever the config sets.
     */
    val animationType: ScreenConfig.Payment.Unlock.C34.ProductConfig.AnimationType = if (unlockC33ProductState.isSecondSubscription) {
        config.animationType
    } else {
        ScreenConfig.Payment.Unlock.C34.ProductConfig.AnimationType.NO_ANIMATION
    }
}
