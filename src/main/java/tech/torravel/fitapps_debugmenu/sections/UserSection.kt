/*
 * Builds the debug menu's User section. The buttons forward clicks to the actions object to
 * register an empty user, log out or delete the user. Debug-only switches write force-paid and
 * force-freemium flags into the prefs manager. An optional currency text field is also added.
 * Read-only info rows are derived from actions.userDataFlow. The switches and the field read their
 * starting values from prefsManager when build runs, so they show the stored state at that moment.
 */
package tech.torravel.fitapps_debugmenu.sections

import android.content.Context
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.map
import tech.torravel.fitapps_debugmenu.data.DebugPrefsManager
import tech.torravel.fitapps_debugmenu.sections.base.Section
import tech.torravel.fitapps_debugmenu.sections.base.SectionBuilder
import tech.torravel.fitapps_debugmenu.sections.base.elements.toId
import tech.torravel.fitapps_debugmenu.utils.DebugUtils
import tech.torravel.walkfit.ui.debug_mode.DebugMenuViewModel

/**
 * prefsManager holds the stored flags that the switches and the currency field read and write.
 * actions receives the button clicks and supplies the user data flow.
 */
class UserSection(
    val prefsManager: DebugPrefsManager,
    private val actions: DebugMenuViewModel,
    forcePaidActions: DebugMenuViewModel?
) : Section(
    key = "user",
    title = "User",
) {

    // Currency and force-freemium actions are never supplied, so those elements stay hidden.
    private val currencyActions: CurrencyActions? = null
    /**
     * This is only null-checked in build. A non-null value shows the Force Paid switch, whose
     * toggle writes only to prefsManager and calls nothing on this object.
     */
    internal val forcePaidActions: UserForcePaidActions? = forcePaidActions
    internal val forceFreemiumActions: UserForceFreemiumActions? = null

    companion object

    /**
     * These are the callbacks the section's buttons forward to. eventFlow is declared here, but
     * build never reads it.
     */
    interface UserActions {
        val eventFlow: SharedFlow<*>
        fun onRegisterEmptyUserClicked()
        fun onLogoutClicked()
        fun onDeleteUserClicked()
    }

    interface UserForcePaidActions

    interface UserForceFreemiumActions {
        fun onForceFreemiumClicked()
    }

    interface CurrencyActions {
        fun onCurrencyClicked()
    }

    /**
     * Elements are added in the order they should appear. isDebugEnabled is checked twice with the
     * same context, so the debug-only register button and the switches appear or hide together.
     */
    override suspend fun build(sectionBuilder: SectionBuilder, context: Context) {
        if (DebugUtils.isDebugEnabled(context)) {
            sectionBuilder.addButton(
                text = "Register empty user",
                onClick = { actions.onRegisterEmptyUserClicked() }
            )
        }

        sectionBuilder.addButton(
            text = "Logout",
            onClick = { actions.onLogoutClicked() }
        )

        sectionBuilder.addButton(
            text = "Delete user",
            onClick = { actions.onDeleteUserClicked() }
        )

        if (DebugUtils.isDebugEnabled(context)) {
            if (forcePaidActions != null) {
                // The switch starts from the flag stored at build time. Toggling it only persists
                // the new value.
                sectionBuilder.addSwitch("Force Paid", prefsManager.isUserForcePaid) { isChecked ->
                    prefsManager.isUserForcePaid = isChecked
                }
            }

            if (forceFreemiumActions != null) {
                sectionBuilder.addSwitch("Force Freemium", prefsManager.isUserForceFreemium) { isChecked ->
                    prefsManager.isUserForceFreemium = isChecked
                    forceFreemiumActions?.onForceFreemiumClicked()
                }
            }
        }

        // The local copy lets the compiler smart-cast the property to non-null for the block and
        // the lambda.
        val currencyActions = currencyActions
        if (currencyActions != null) {
            sectionBuilder.addEditText("Currency", prefsManager.currencyCode, 3) { newValue ->
                prefsManager.currencyCode = newValue
                // This runs after the new code is stored, so a listener that reads prefsManager
                // sees the updated value.
                currencyActions.onCurrencyClicked()
            }
        }

        // run makes each map apply to userDataFlow, so every row gets its own mapped flow. A null
        // item or a null field yields a null display value; for example, a null user gives a null
        // User ID.
        actions.userDataFlow.run {
            sectionBuilder.addInfoElement(
                "User ID",
                map { it?.value?.toString() },
                null,
                "User ID".toId()
            )

            sectionBuilder.addInfoElement(
                "Paid",
                map { it?.flag?.toString() },
                null,
                "Paid".toId()
            )

            // Trial, Freemium and Validation Status map every emission to null, so they never show
            // a value taken from the data.
            sectionBuilder.addInfoElement(
                "Trial",
                map { null },
                null,
                "Trial".toId()
            )

            sectionBuilder.addInfoElement(
                "Freemium",
                map { null },
                null,
                "Freemium".toId()
            )

            sectionBuilder.addInfoElement(
                "Validation Status",
                map { null },
                null,
                "Validation Status".toId()
            )
        }
    }
}
