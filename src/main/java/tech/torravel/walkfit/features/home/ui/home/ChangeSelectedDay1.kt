/*
 * Records a day load through the view model, then plays one vibration through its vibration
 * manager.
 */
package tech.torravel.walkfit.features.home.ui.home

import android.os.Build
import android.os.VibrationEffect

/**
 * Generates vibration after the day switching.
 */
internal class ChangeSelectedDay1(
    private val viewModel: HomeViewModel
) {

    suspend fun invokeSuspend() {
        viewModel.trackDayLoad()
        with(viewModel.vibrationManager) {
            // Predefined effects need API 29 (Q), so older devices get a 25 ms one-shot at default
            // amplitude instead.
            val effect = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                VibrationEffect.createPredefined(VibrationEffect.EFFECT_HEAVY_CLICK)
            } else {
                VibrationEffect.createOneShot(25L, VibrationEffect.DEFAULT_AMPLITUDE)
            }
            vibrate(effect)
        }
    }
}
