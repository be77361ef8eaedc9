/*
 * Shows the freemium unlock flow through ActivityFreemiumProvider when invoked, passing the
 * activity behind the stored context and the NavController taken from the holder.
 */
package tech.torravel.walkfit.features.history.statistics.ui.statistic

import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import tech.torravel.fitapps_compose_core.utils.ImmutableHolder
import tech.torravel.fitapps_core_android.extention.findActivity
import tech.torravel.walkfit.features.history.statistics.providers.ActivityFreemiumProvider

@Suppress("ktlint:standard:no-empty-file")
internal class FreemiumUnlockLambda(
    private val freemiumProvider: ActivityFreemiumProvider,
    private val context: Context,
    private val navControllerHolder: ImmutableHolder<NavController>,
) : Function0<Unit> {
    override fun invoke() {
        // The holder's delegate supplies the NavController when invoke runs, not when the callback
        // is built.
        val navController: NavController by navControllerHolder
        // The context must lead to a FragmentActivity, otherwise the cast throws.
        freemiumProvider.showFreemiumUnlock(
            activity = context.findActivity() as FragmentActivity,
            navController = navController,
        )
    }
}
