/*
 * Navigates through the fragment's NavController with the global old-music-apps action, going
 * through the navigateSafe extension.
 */
package tech.torravel.walkfit.ui.free_walk.tracker

import androidx.navigation.fragment.findNavController
import com.walkfit.weightloss.steptracker.pedometer.R
import tech.torravel.walkfit.core_android.extensions.navigateSafe

class OldMusicAppsAction(private val fragment: FreeWalkTrackerFragment) : Function0<Unit> {

    override fun invoke() {
        fragment.findNavController().navigateSafe(
            R.id.action_global_to_old_music_apps
        )
    }
}
