/*
 * Zero-argument function returning an AnalyticsTracker looked up from the given callbacks with the
 * optional qualifier and parameters.
 */
package tech.torravel.walkfit.ui.workout

import android.content.ComponentCallbacks
import tech.torravel.fitapps_analytics.AnalyticsTracker
import kotlin.jvm.internal.Lambda
import m.g0.o.b.x0.m.p1.c_2

class KoinInjectLambda(
    private val callbacks: ComponentCallbacks,
    private val qualifier: s.a.c.n.a?,
    private val parameters: (() -> Any?)?
) : Lambda<AnalyticsTracker>(0), () -> AnalyticsTracker {

    override fun invoke(): AnalyticsTracker {
        // The cast throws ClassCastException if the lookup yields anything that is not an
        // AnalyticsTracker.
        return c_2.q0(callbacks).a.d().c(
            AnalyticsTracker::class,
            qualifier,
            parameters
        ) as AnalyticsTracker
    }
}
