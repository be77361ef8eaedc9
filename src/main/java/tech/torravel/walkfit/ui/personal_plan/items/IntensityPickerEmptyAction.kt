/*
 * An action whose invoke always throws NullPointerException.
 */
package tech.torravel.walkfit.ui.personal_plan.items

class IntensityPickerEmptyAction protected constructor() : Function0<Unit> {
    override fun invoke() {
        throw NullPointerException()
    }
}
