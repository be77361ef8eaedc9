/*
 * Content lambda with a protected constructor that takes a Composer and an Int.
 */
package tech.torravel.walkfit.ui.payment.unlock.c33

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class UnlockC33ProductConstraintContent protected constructor() : Lambda<Unit>(0),
    (Composer, Int) -> Unit {
    override fun invoke(p1: Composer, p2: Int) {
        if ((p2 and 3) != 2 || !p1.skipping) {
            throw NullPointerException()
        }
        // This point is reached only when the Int's low two bits equal 2 and the composer is
        // skipping; for example 6 and 3 gives 2.
        p1.skipToGroupEnd()
    }
}
