/*
 * Shared three-argument function that ignores the transition segment and the changed flags, and
 * returns what android.support.v4.media.a_2.g builds from the composer and fixed arguments;
 * callers reuse the single instance field.
 */
package tech.torravel.walkfit.ui.payment.unlock.c33

import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

// Transition spec of the product's animated colors
class UnlockC33ProductColorAnimationLambda(arity: Int) :
    Lambda<Any?>(arity), (Transition.Segment<*>, Composer, Int) -> Any? {
    override fun invoke(segment: Transition.Segment<*>, composer: Composer, changed: Int): Any? {
        return android.support.v4.media.a_2.g(composer, -1457805428, 0.0f, null, 7)
    }

    companion object {
        @JvmField
        val instance = UnlockC33ProductColorAnimationLambda(3)
    }
}
