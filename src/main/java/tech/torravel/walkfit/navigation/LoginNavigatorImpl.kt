/*
 * Leaves the login flow by launching MainActivity and closing the activities that led here.
 */
package tech.torravel.walkfit.navigation

import android.app.Activity
import android.content.Intent
import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import tech.torravel.walkfit.features.auth.navigation.LoginNavigator
import tech.torravel.walkfit.ui.main.MainActivity

@Bound
internal class LoginNavigatorImpl @Inject constructor(
    private val activity: Activity
): LoginNavigator {

    override fun onLoginResult(showWelcome: Boolean?) {
        // A nullable Boolean cannot use the primitive putExtra overload, so showWelcome is stored
        // as a Serializable, null included. KEY_SHOW_REMINDERS is always false on this path.
        activity.startActivity(Intent(activity, MainActivity::class.java)
            .putExtra("key_show_welcome", showWelcome)
            .putExtra("KEY_SHOW_REMINDERS", false))
        // Runs after startActivity, so the new activity is launched before this one and those
        // below it with the same affinity are finished.
        activity.finishAffinity()
    }
}
