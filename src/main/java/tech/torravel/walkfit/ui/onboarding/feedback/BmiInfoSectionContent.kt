/*
 * A composable lambda body whose skip path applies when the low two changed bits equal 2 and the
 * composer is skipping.
 */
package tech.torravel.walkfit.ui.onboarding.feedback

import androidx.compose.runtime.Composer
import kotlin.jvm.internal.Lambda

class BmiInfoSectionContent protected constructor() : Lambda<Unit>(0), (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.skipping) {
            throw NullPointerException()
        }
        composer.skipToGroupEnd()
    }
}
