/*
 * Renders one of two email input screens with the modifier and view model it holds.
 */
package tech.torravel.walkfit.ui.onboarding.email.input

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class EmailInputScreenLambda(
    val modifier: Modifier,
    val model: EmailInputViewModel,
    // selects which email input screen is invoked
    val variant: Int,
) {
    @Composable
    operator fun invoke() {
        // Variant 0 shows ObEmailInputScreen, and any other value shows ObEmailInputV2Screen.
        when (variant) {
            0 -> ObEmailInputScreen(modifier, model)
            else -> ObEmailInputV2Screen(modifier, model)
        }
    }
}
