/*
 * Composition local for the flow screen being composed; reading it without a provider throws
 * IllegalStateException.
 */
package tech.torravel.walkfit.ui.onboarding.navigation

import androidx.compose.runtime.compositionLocalOf
import tech.torravel.walkfit.models.testania.testania_screen.TestaniaFlowScreen

val LocalTestaniaFlowScreen = compositionLocalOf<TestaniaFlowScreen> {
    error("Empty TestaniaFlowScreen value")
}
