/*
 * Composable helpers that look up the Hilt ToolsEntryPoint on the application context and hold the
 * values they get from it across recompositions with remember. The entry point lookup runs on
 * every recomposition. The remember block decides when a new value is actually taken.
 */
package tech.torravel.walkfit.utils.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import dagger.hilt.EntryPoints

import tech.torravel.walkfit.di.entry_points.ToolsEntryPoint
import tech.torravel.walkfit.reteno.client.RetenoClient
import tech.torravel.walkfit.ui.onboarding.utils.TestaniaFlowAnalyticsTracker

@Composable
fun rememberRetenoClient(): RetenoClient {
    val context = LocalContext.current
    val toolsEntryPoint = EntryPoints.get(context.applicationContext, ToolsEntryPoint::class.java)

    // With no keys, the first client obtained is kept for as long as this call stays in the
    // composition.
    val retenoClient = remember {
        toolsEntryPoint.retenoClient
    }

    return retenoClient
}

@Composable
fun rememberTestaniaFlowAnalyticsTracker(abTestName: String?): TestaniaFlowAnalyticsTracker {
    val context = LocalContext.current
    val toolsEntryPoint = EntryPoints.get(context.applicationContext, ToolsEntryPoint::class.java)

    // Keyed on abTestName: a new tracker is built when the test name changes and reused
    // otherwise.
    val testaniaFlowAnalyticsTracker = remember(abTestName) {
        // The factory is fetched again on each key change, and its analyticsManager and
        // firebaseCrashlytics are handed to a fresh tracker.
        val factory = toolsEntryPoint.getTestaniaFlowAnalyticsTrackerFactory()
        TestaniaFlowAnalyticsTracker(
            analyticsManager = factory.analyticsManager,
            firebaseCrashlytics = factory.firebaseCrashlytics,
            abTestName = abTestName
        )
    }

    return testaniaFlowAnalyticsTracker
}
