/*
 * Zero-argument function that builds the PlanImage for the lazy planImage in
 * PlanReadyAllSetAFragment, from the class and the qualifier and parameters it was given.
 */
package tech.torravel.walkfit.ui.onboarding.plan_ready.all_set_a

import android.content.ComponentCallbacks
import com.fitness.walkfit.ui.onboarding.plan.allset.image.PlanImage
import kotlin.jvm.internal.Lambda
import m.g0.o.b.x0.m.p1.q0

class PlanViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: s.a.c.n.a?,
    private val parameters: Function0<*>?
) : Lambda<PlanImage>(0), () -> PlanImage {

    override fun invoke(): PlanImage = callbacks.q0().a.d().c(PlanImage::class, qualifier, parameters)
}
