/*
 * Hosts the temp-password mail screen in a fragment. It reads the "email" and "screen_name"
 * arguments once, passes each through requireNotNullValue, and builds the screen's view model from
 * them.
 */
package tech.torravel.walkfit.features.auth.ui.check_mail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.runtime.remember
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.walkfit.core.extensions.requireNotNullValue

@Stable
@AndroidEntryPoint
class CheckTempPasswordMailFragment : Hilt_CheckTempPasswordMailFragment() {

    companion object

    @Composable
    override fun Content() {
        val email = remember {
            val value = requireArguments().getString("email")
            requireNotNullValue(value)
            value
        }
        val screenName = remember {
            val value = requireArguments().getString("screen_name")
            requireNotNullValue(value)
            value
        }

        // useLocalNavController is false, so the screen creates its own nav controller instead of
        // reading LocalNavController.
        CheckTempPasswordMailScreen(
            viewModel = CheckTempPasswordMailViewModel.inject(email, screenName),
            useLocalNavController = false
        )
    }
}
