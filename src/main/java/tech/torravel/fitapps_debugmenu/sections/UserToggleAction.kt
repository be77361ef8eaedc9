/*
 * Maps a switch value to a user-status debug flag on the section's prefsManager, chosen by kind: 0
 * sets force paid, any other kind sets force freemium. The value must be a non-null Boolean, or
 * the cast throws.
 */
package tech.torravel.fitapps_debugmenu.sections

class UserToggleAction(
    private val section: UserSection,
    private val kind: Int
) : (Any?) -> Any {
    override fun invoke(value: Any?): Any = when (kind) {
        0 -> {
            val prefsManager = section.prefsManager
            val newValue = value as Boolean
            prefsManager.isUserForcePaid = newValue
            Unit
        }
        else -> {
            val prefsManager = section.prefsManager
            val newValue = value as Boolean
            // The flag is written before the callback, so the listener reads the new value; with
            // no listener set, only the flag changes.
            prefsManager.isUserForceFreemium = newValue
            section.forceFreemiumActions?.onForceFreemiumClicked()
            Unit
        }
    }
}
