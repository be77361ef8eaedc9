/*
 * Extends WalkAnalyticsTracker with an A/B test name fixed at construction and adds it to
 * parameter maps passed through the overridden appendAbTestParam. The nested Factory keeps the
 * shared dependencies, so callers supply only the test name when building a tracker; @Stable lets
 * Compose treat instances as stable.
 */
package tech.torravel.walkfit.data.analytics

import android.content.Context

import androidx.compose.runtime.Stable

import javax.inject.Provider

import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.fitapps_watch.fitbit.Fitbit
import tech.torravel.walkfit.domain.integrations.GoogleFitClient

@Stable
class TestaniaFlowAnalyticsTracker constructor(
    context: Context,
    analyticsManager: AnalyticsManager,
    fitbit: Provider<Fitbit>,
    googleFitClient: Provider<GoogleFitClient>,
    private val abTestName: String
) : WalkAnalyticsTracker(
    context = context,
    analyticsManager = analyticsManager,
    fitbit = fitbit,
    googleFitClient = googleFitClient
) {

    override fun appendAbTestParam(params: Map<String, Any>?): Map<String, Any> {
        // Copies the incoming map, or starts empty on null, so the caller's map is never changed;
        // an existing ab_test_name entry is overwritten, e.g. {a=1} becomes {a=1,
        // ab_test_name=<name>}.
        return (params?.toMutableMap() ?: mutableMapOf<String, Any>()).apply {
            this[AnalyticsParams.ABTEST_NAME_KEY] = abTestName
        }
    }

    class Factory(
        private val context: Context,
        private val analyticsManager: AnalyticsManager,
        private val fitbit: Provider<Fitbit>,
        private val googleFitClient: Provider<GoogleFitClient>
    ) {

        /**
         * Each call builds a new tracker sharing the factory's context, manager and providers.
         */
        fun create(abTestName: String): TestaniaFlowAnalyticsTracker {
            return TestaniaFlowAnalyticsTracker(
                context = context,
                analyticsManager = analyticsManager,
                fitbit = fitbit,
                googleFitClient = googleFitClient,
                abTestName = abTestName
            )
        }
    }
}
