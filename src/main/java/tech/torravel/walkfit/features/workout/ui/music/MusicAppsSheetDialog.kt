/*
 * Hosts the music-apps screen in a sheet whose close callback hides it by setting the remembered
 * visibility state to false.
 */
package tech.torravel.walkfit.features.workout.ui.music

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import dagger.hilt.android.AndroidEntryPoint

@Stable
@AndroidEntryPoint
class MusicAppsSheetDialog : Hilt_MusicAppsSheetDialog() {

    @Composable
    override fun Content() {
        val sheetVisibility = rememberSheetVisibilityState()
        MusicAppsScreen({ sheetVisibility.value = false })
    }
}
