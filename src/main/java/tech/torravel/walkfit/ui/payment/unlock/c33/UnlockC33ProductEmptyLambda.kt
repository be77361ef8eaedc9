package tech.torravel.walkfit.ui.payment.unlock.c33

import kotlin.jvm.internal.Lambda

// Invoking this stub always throws a NullPointerException
class UnlockC33ProductEmptyLambda protected constructor() : Lambda<Any?>(0), () -> Any? {
    /**
     * The declared return type is never produced, because invoke only throws.
     */
    override fun invoke(): Any? {
        throw NullPointerException()
    }
}
