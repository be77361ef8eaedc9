/*
 * Composition local for the flow's analytics tracker; reading it with no provider throws
 * IllegalStateException.
 */
package tech.torravel.walkfit.ui.onboarding.navigation

import androidx.compose.runtime.compositionLocalOf
import tech.torravel.walkfit.ui.onboarding.utils.TestaniaFlowAnalyticsTracker

val LocalTestaniaFlowAnalyticsTracker = compositionLocalOf<TestaniaFlowAnalyticsTracker> {
    error("Empty LocalTestaniaFlowAnalyticsTracker value")
}
