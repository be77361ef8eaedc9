/*
 * A no-argument function object, usable wherever a () -> Unit callback is expected.
 */
package tech.torravel.walkfit.ui.onboarding.feedback

import kotlin.jvm.internal.Lambda

class BmiInfoSectionEmptyContent protected constructor() : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        throw NullPointerException()
    }
}
