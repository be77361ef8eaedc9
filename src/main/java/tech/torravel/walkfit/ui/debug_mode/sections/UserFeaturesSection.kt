package tech.torravel.walkfit.ui.debug_mode.sections

import android.content.Context
import tech.torravel.fitapps_debugmenu.sections.base.Section
import tech.torravel.fitapps_debugmenu.sections.base.SectionBuilder
import tech.torravel.fitapps_debugmenu.sections.base.elements.elementId
import tech.torravel.walkfit.models.user.enums.UserFeature
import tech.torravel.walkfit.ui.debug_mode.DebugMenuViewModel

class UserFeaturesSection(
    private val viewModel: DebugMenuViewModel,
) : Section(
    key = "user_features",
    title = "User Features",
) {
    interface Actions

    override suspend fun setUp(builder: SectionBuilder, context: Context) {
        builder.addSwitch(
            title = "Enable debug features",
            isEnabled = viewModel.debugPrefsManager.isDebugFeaturesEnabled(),
            action = { isChecked ->
                viewModel.onDebugFeaturesEnabledCheckedChanged(isChecked)
            }
        )
        // Every UserFeature key is listed, and the stored selection is copied into a list when the
        // section is built.
        builder.elements.add(
            UserFeaturesSectionElement(
                availableFeatures = UserFeature.entries.map { it.key },
                selectedFeatures = viewModel.debugPrefsManager.selectedUserFeatures().toList(),
                action = { features ->
                    viewModel.onUserFeaturesChanged(features)
                }
            )
        )
        // The trailing space is part of the title, and the same string is also the element id.
        // Editing the text changes the id.
        val title = "Real user feature subscription "
        builder.addInfoString(title, viewModel.userFeatureString(), null, elementId(title))
    }
}
