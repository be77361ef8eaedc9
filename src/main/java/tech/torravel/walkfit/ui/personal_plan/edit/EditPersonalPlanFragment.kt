/*
 * A Hilt fragment that shows the edit personal plan Compose screen inside the white theme, with
 * the screen type read from the fragment arguments.
 */
package tech.torravel.walkfit.ui.personal_plan.edit

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.core.os.BundleCompat
import dagger.hilt.android.AndroidEntryPoint
import tech.torravel.walkfit.components_compose.theme.WhiteTheme

@AndroidEntryPoint
class EditPersonalPlanFragment : Hilt_EditPersonalPlanFragment() {

    companion object {

        const val ARG_SCREEN_TYPE = "screen_type"
    }

    @Composable
    override fun ScreenContent() {
        WhiteTheme {
            // The type is kept for as long as this composition lives, and a missing bundle or a
            // missing parcelable falls back to EditPlan.
            val type = remember {
                arguments?.let {
                    BundleCompat.getParcelable(it, ARG_SCREEN_TYPE, EditPersonalPlanScreenType::class.java)
                }
                    ?: EditPersonalPlanScreenType.EditPlan
            }
            EditPersonalPlanScreen(type)
        }
    }
}
