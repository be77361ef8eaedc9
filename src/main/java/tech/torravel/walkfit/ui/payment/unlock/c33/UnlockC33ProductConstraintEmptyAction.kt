/*
 * No-argument action with a protected constructor, typed as a Unit-returning lambda.
 */
package tech.torravel.walkfit.ui.payment.unlock.c33

import kotlin.jvm.internal.Lambda

class UnlockC33ProductConstraintEmptyAction protected constructor() : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        throw NullPointerException()
    }
}
