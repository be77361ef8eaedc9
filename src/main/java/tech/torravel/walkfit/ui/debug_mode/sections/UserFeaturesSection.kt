/*
 * Lets a tester turn debug features on and pick which user features apply, then shows the real
 * subscription's features as text. The switch goes through the view model. The feature picker
 * writes the chosen keys straight into the debug preferences.
 */
package tech.torravel.walkfit.ui.debug_mode.sections

import android.content.Context
import tech.torravel.fitapps_debugmenu.sections.base.Section
import tech.torravel.fitapps_debugmenu.sections.base.SectionBuilder
import tech.torravel.fitapps_debugmenu.sections.base.elements.toId
import tech.torravel.walkfit.models.user.enums.UserFeature
import tech.torravel.walkfit.ui.debug_mode.DebugMenuViewModel

class UserFeaturesSection(
    val viewModel: DebugMenuViewModel,
) : Section(
    key = "user_features",
    title = "User Features",
) {
    interface Actions {
        fun useDebugFeatures(value: Boolean)
    }

    override suspend fun setUp(builder: SectionBuilder, context: Context) {
        builder.addSwitch(
            text = "Enable debug features",
            checked = viewModel.debugPrefsManager.isDebugFlagEnabled(),
            onChecked = { isChecked ->
                viewModel.useDebugFeatures(isChecked)
            }
        )
        // The picker lists every UserFeature key and starts from the stored debug set. Each change
        // replaces that whole set, and duplicate keys collapse.
        builder.elements.add(
            UserFeaturesSectionElement(
                allElements = ArrayList(UserFeature.entries.map { it.key }),
                selectedElements = viewModel.debugPrefsManager.getDebugSet().toList(),
                selectedElementChanged = { features ->
                    viewModel.debugPrefsManager.debugUserFeatures = features.toSet()
                }
            )
        )
        val title = "Real user feature subscription "
        // The element id is built from the title text.
        builder.addInfoElement(title, viewModel.userFeatureString(), null, title.toId())
    }
}
