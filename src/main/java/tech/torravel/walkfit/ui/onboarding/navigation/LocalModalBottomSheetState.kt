/*
 * Composition local for an optional ModalBottomSheetState; reading it without a provider yields
 * null.
 */
package tech.torravel.walkfit.ui.onboarding.navigation

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.compositionLocalOf

val LocalModalBottomSheetState = compositionLocalOf<ModalBottomSheetState?> {
    null
}
