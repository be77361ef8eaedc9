/*
 * Renders ObNameAScreenContent with the fixed name "John Smith" and two callback objects cast to
 * (String) -> Unit and () -> Unit. Each object is built only when the value read back matches
 * Composer.Companion.a, and is then passed to composer.r.
 */
package tech.torravel.walkfit.ui.onboarding.name.a

import androidx.compose.runtime.Composer
import com.appsflyer.internal.e
import tech.torravel.walkfit.ui.onboarding.bad_habits.a.ItemValidator

internal class ObNameAScreenPreviewLambda : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.i()) {
            composer.F()
            return
        }
        composer.N(-1884485417)
        var o = composer.y()
        val a = Composer.Companion.a
        if (o == a) {
            o = ItemValidator(14)
            composer.r(o)
        }
        val function = o as (String) -> Unit
        var o2 = e.h(composer, -1884484329)
        if (o2 == a) {
            o2 = ClickCallback(0)
            composer.r(o2)
        }
        val function1 = o2 as () -> Unit
        composer.H()
        // Because the name is non-null and ten characters long, the hint appears only after the
        // text is edited below two characters.
        ObNameAScreenContent("John Smith", function, function1, null, composer, 438, 8)
    }
}
