package tech.torravel.walkfit.ui.payment.unlock.c33

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

// Skips when the composer allows it, otherwise throws a NullPointerException
class UnlockC33ProductComposableLambda protected constructor() : Lambda<Any?>(0), (Composer, Int) -> Any? {
    override fun invoke(composer: Composer, changed: Int): Any? {
        // Low two bits equal to 2 mean no argument changed; a skip also needs the composer to
        // allow it.
        if ((changed and 3) != 2 || !composer.i()) {
            throw NullPointerException()
        }
        composer.F()
        return Unit
    }
}
