/*
 * Turns a switch value into one of two debug preference writes on the view model's
 * debugPrefsManager, chosen by kind: 0 sets the default testania flow flag, any other kind sets
 * product validation.
 */
package tech.torravel.fitapps_debugmenu.sections

import tech.torravel.walkfit.ui.debug_mode.DebugMenuViewModel

class ModelToggleAction(private val model: DebugMenuViewModel, private val kind: Int) : (Any?) -> Any {
    override fun invoke(value: Any?): Any {
        // The value must be a non-null Boolean, or the cast throws before any preference is
        // written.
        val newValue = value as Boolean
        return when (kind) {
            0 -> {
                model.debugPrefsManager.isDefaultTestaniaFlow = newValue
                Unit
            }
            else -> {
                model.debugPrefsManager.needToValidateProducts = newValue
                Unit
            }
        }
    }
}
