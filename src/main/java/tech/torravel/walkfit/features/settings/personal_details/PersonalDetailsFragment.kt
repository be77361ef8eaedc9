/*
 * Hilt entry-point fragment whose Compose content comes entirely from personalDetailsScreen; its
 * companion object is empty.
 */
package tech.torravel.walkfit.features.settings.personal_details

import androidx.compose.runtime.Composable
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PersonalDetailsFragment : BasePersonalDetailsFragmentKt() {

    @Composable
    override fun ScreenContent() {
        personalDetailsScreen()
    }

    companion object
}
