/*
 * Turns one string id into an action chosen by mode. Modes 0 to 3 test whether a schedule entry's
 * id equals id. Modes 4, 5 and 7 write id into a Compose semantics node or an accessibility node.
 * Mode 6 compares id with a remote config value and publishes the result to
 * DebugUtils.authTokenFlow, modes 8 and 9 build new account states from id, and any other mode
 * sets a ktor shutdown URL.
 */
package debugmenu.actions

import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import io.ktor.server.engine.ShutDownUrl
import tech.torravel.fitapps_core.extention.isValidEmail
import tech.torravel.fitapps_debugmenu.data.NotificationScheduleInfo
import tech.torravel.fitapps_debugmenu.utils.DebugUtils
import tech.torravel.walkfit.components_compose.ButtonState
import tech.torravel.walkfit.features.settings.account.ui.create.model.CreateAccountState
import tech.torravel.walkfit.features.settings.account.ui.edit.model.EditAccountState

class IdFunction1(val id: String, val mode: Int) : Function1<Any?, Any?> {
    /**
     * Modes 0 to 3 return the Boolean that FunctionPredicate casts. Modes 0 and 2 expect an Exact
     * and modes 1 and 3 expect a Range, so each must be used with a list of the matching element
     * type.
     */
    override fun invoke(p1: Any?): Any? = when (mode) {
        0 -> {
            (p1 as NotificationScheduleInfo.Exact).id == id
        }
        1 -> {
            (p1 as NotificationScheduleInfo.Range).id == id
        }
        2 -> {
            (p1 as NotificationScheduleInfo.Exact).id == id
        }
        3 -> {
            (p1 as NotificationScheduleInfo.Range).id == id
        }
        4 -> {
            val node = p1 as SemanticsPropertyReceiver
            node.contentDescription = id
            node.role = Role.Image
            Unit
        }
        5 -> {
            val node = p1 as AccessibilityNodeInfoCompat
            node.text = id
            Unit
        }
        6 -> {
            // the debug menu is unlocked when the received token matches the remote one
            val authTokenUrl = FirebaseRemoteConfig.getInstance()
                .getString("debug_menu_client_auth_token")
            // A mismatch sets the flow to false, so each call overwrites the previous result; p1
            // is not read in this mode.
            val active = authTokenUrl == id
            DebugUtils.authTokenFlow.value = active
            Unit
        }
        7 -> {
            val node = p1 as AccessibilityNodeInfoCompat
            // unwrap() gives the platform AccessibilityNodeInfo, and the view id resource name is
            // set on that node.
            node.unwrap().setViewIdResourceName(id)
            Unit
        }
        8 -> {
            val prev = p1 as CreateAccountState
            // The new state is built from id alone: the email is id, the password is empty with
            // its last flag set to whether id is a valid email, and the button is disabled.
            CreateAccountState.Data(
                CreateAccountState.Data.Email(id, false),
                CreateAccountState.Data.Password(
                    "", false, id.isValidEmail()
                ),
                ButtonState.Disabled
            )
        }
        9 -> {
            val prev = p1 as EditAccountState
            EditAccountState.Data(
                EditAccountState.Data.Email(id, false),
                null
            )
        }
        else -> {
            (p1 as ShutDownUrl.Config).shutDownUrl = id
            Unit
        }
    }
}
