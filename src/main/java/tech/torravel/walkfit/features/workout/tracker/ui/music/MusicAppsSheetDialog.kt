/*
 * Hosts the music apps screen in a Hilt-injected bottom sheet dialog and gives the screen a close
 * callback.
 */
package tech.torravel.walkfit.features.workout.tracker.ui.music

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import dagger.hilt.android.AndroidEntryPoint

@Stable
@AndroidEntryPoint
internal class MusicAppsSheetDialog : BaseBottomSheetDialogFragment() {

    @Composable
    override fun screenContent() {
        // The close lambda reads value only when it runs, so it uses whichever controller the
        // state holds at click time.
        val navControllerState = navControllerState()
        MusicAppsScreen(
            onClose = {
                navControllerState.value.s()
            }
        )
    }
}
