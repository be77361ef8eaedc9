package tech.torravel.fitapps_debugmenu.sections

/**
 * Maps a changed input value to one owner-specific action, chosen by kind. Kinds 0 to 3 expect a
 * Boolean and cast the owner to GuidesSection, RateUsAlwaysShowAction, RemoteConfigSection or
 * TestaniaSection. Any other kind expects a String and casts the owner to ExactFlowAction. A kind
 * paired with the wrong owner or value type throws ClassCastException. Each branch returns Unit.
 */
class PrefToggleAction(private val kind: Int, private val owner: Any?) : (Any?) -> Any {
    override fun invoke(value: Any?): Any = when (kind) {
        0 -> (owner as GuidesSection).let { section ->
            val prefsManager = section.prefsManager
            val newValue = value as Boolean
            prefsManager.isGuidesForcePurchased = newValue
            Unit
        }
        1 -> (owner as RateUsSection.RateUsAlwaysShowAction).let { action ->
            value as Boolean
            action.showNow()
            Unit
        }
        2 -> (owner as RemoteConfigSection).let { section ->
            val debugPrefsManager = section.debugPrefsManager
            val isForceRemoteConfig = value as Boolean
            debugPrefsManager.isForceRemoteConfig = isForceRemoteConfig
            Unit
        }
        3 -> (owner as TestaniaSection).let { section ->
            val debugPrefsManager = section.viewModel.debugPrefsManager
            val newValue = value as Boolean
            debugPrefsManager.isDefaultTestaniaFlow = newValue
            Unit
        }
        else -> (owner as TestaniaSection.ExactFlowAction).let { action ->
            val editableText = value as String
            // A blank entry clears the exact flow: "  " becomes null, while "abc" passes on
            // unchanged.
            val flowName = editableText.ifBlank { null }
            action.setExactFlow(flowName)
            Unit
        }
    }
}
