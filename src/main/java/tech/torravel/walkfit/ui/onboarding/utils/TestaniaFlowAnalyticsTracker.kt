/*
 * Analytics tracker for onboarding flows that adds the A/B test name to the common properties of
 * the base app tracker.
 */
package tech.torravel.walkfit.ui.onboarding.utils

import androidx.compose.runtime.Stable

import com.google.firebase.crashlytics.FirebaseCrashlytics
import javax.inject.Inject

import tech.torravel.fitapps_analytics.AnalyticsManager
import tech.torravel.walkfit.common.analytics.AppAnalyticsTracker

@Stable
class TestaniaFlowAnalyticsTracker(
    analyticsManager: AnalyticsManager,
    firebaseCrashlytics: FirebaseCrashlytics,
    private val abTestName: String?,
) : AppAnalyticsTracker(
    analyticsManager = analyticsManager,
    firebaseCrashlytics = firebaseCrashlytics,
) {

    override fun getCommonProperties(): Map<String, Any?> {
        return buildMap {
            // putAll runs first, so the ab_test_name key put afterwards overrides a same-named key
            // from the parent. A null name is still stored as a null value.
            super.getCommonProperties()?.let { putAll(it) }
            put(key = "ab_test_name", value = abTestName)
        }
    }

    /**
     * The factory only carries the injected dependencies; the test name is supplied separately
     * when a tracker is built.
     */
    class Factory @Inject constructor(
        val analyticsManager: AnalyticsManager,
        val firebaseCrashlytics: FirebaseCrashlytics,
    )

}
