/*
 * Turns a welcome-screen click into a no-argument function object whose action depends on type.
 * With 0, contextRef must be a Context and the activity is finished. With any other value,
 * contextRef must be an ImmutableHolder of a NavController, which is asked to navigate to the
 * paywall.
 */
package tech.torravel.walkfit.ui.personal_plan.welcome

import android.content.Context
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_core_android.extention.asActivity
import tech.torravel.walkfit.R
import tech.torravel.walkfit.core_android.extensions.navigateIfExists

class WelcomeClickAction(
    val type: Int,
    val contextRef: Any,
) : () -> Unit {
    override fun invoke() {
        when (type) {
            // Closes the hosting activity
            0 -> (contextRef as Context).asActivity().finish()
            else -> {
                // The cast throws ClassCastException when contextRef is not an ImmutableHolder.
                // Its NavController type argument is not checked at runtime, which is why the
                // warning is suppressed.
                @Suppress("UNCHECKED_CAST")
                val navController by contextRef as ImmutableHolder<NavController>
                navController.navigateIfExists(
                    actionRes = R.id.action_personalGoalsFragment_to_paywallFragment,
                    args = bundleOf("ARG_WITH_INTERACTIONS" to false)
                )
            }
        }
    }
}
