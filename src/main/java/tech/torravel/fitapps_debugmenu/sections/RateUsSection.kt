/*
 * Builds the Rate Us debug section: two info rows bound to view-model flows, then reset and
 * test-present buttons that delegate to the view model. A switch for always showing the prompt is
 * added only when an always-show action is present. The section id and title come from companion
 * constants.
 */
package tech.torravel.fitapps_debugmenu.sections

import android.content.Context
import kotlinx.coroutines.flow.map
import tech.torravel.fitapps_debugmenu.sections.base.Section
import tech.torravel.fitapps_debugmenu.sections.base.SectionBuilder
import tech.torravel.fitapps_debugmenu.sections.base.elements.toId
import tech.torravel.walkfit.ui.debug_mode.DebugMenuViewModel

class RateUsSection(
    val viewModel: DebugMenuViewModel,
) : Section(sectionId, sectionTitle) {

    private val alwaysShowAction: RateUsAlwaysShowAction? = null

    override suspend fun setUp(builder: SectionBuilder, context: Context) {
        builder.addInfoElement(
            title = "Times presented",
            value = viewModel.userFeatureStringFlow,
            null,
            "Times presented".toId(),
        )
        // The flow's values are converted to strings with toString before they are displayed.
        builder.addInfoElement(
            title = "User did answer positive",
            value = viewModel.remoteConfigStringFlow.map { it.toString() },
            null,
            "User did answer positive".toId(),
        )
        builder.addButton("Reset to default") {
            viewModel.onResetToDefaultRateUs()
        }
        builder.addButton("Test present") {
            viewModel.onTestPresentRateUs()
        }

        // When the action exists, the switch starts from isAlwaysShown, and toggling it calls
        // showNow without passing on the new checked value.
        alwaysShowAction?.let {
            builder.addSwitch("Always show when triggered",
                alwaysShowAction.isAlwaysShown,
                { alwaysShowAction.showNow() }
            )
        }
    }

    /**
     * Controls whether Rate Us is always shown when triggered
     */
    interface RateUsAlwaysShowAction {
        val isAlwaysShown: Boolean

        fun showNow()
    }

    /**
     * Contains user actions
     */
    interface RateUsActions {
        fun onResetToDefaultRateUs()
        fun onTestPresentRateUs()
    }

    companion object {
        /**
         * Referenced from the superclass constructor call in the class header.
         */
        const val sectionId: String = "rate_us"
        const val sectionTitle: String = "Rate Us"
    }
}
