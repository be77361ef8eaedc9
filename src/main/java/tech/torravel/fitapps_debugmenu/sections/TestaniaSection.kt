/*
 * A debug menu section with five rows in fixed order: the cached flow name, a default-flow switch,
 * an exact-flow text field, a product-validation switch and a reset button. The switch and field
 * start from the values in viewModel.debugPrefsManager.
 */
package tech.torravel.fitapps_debugmenu.sections

import android.content.Context
import tech.torravel.fitapps_debugmenu.sections.base.Section
import tech.torravel.fitapps_debugmenu.sections.base.SectionBuilder
import tech.torravel.fitapps_debugmenu.sections.base.elements.toId
import tech.torravel.walkfit.ui.debug_mode.DebugMenuViewModel

/**
 * Testania onboarding flow: the cached flow name, the default-flow and exact-flow overrides, product
 * validation, and a reset that clears the saved flow.
 */
class TestaniaSection(
    val viewModel: DebugMenuViewModel,
) : Section(
    key = "testania",
    title = "Testania",
) {
    /**
     * TestaniaActions, SavePaymentScreenAction and ProductValidationAction declare no members.
     */
    interface TestaniaActions

    interface SavePaymentScreenAction

    interface ProductValidationAction

    interface ExactFlowAction {
        fun setExactFlow(flowName: String?)
    }

    /**
     * Row ids come from the titles through toId, so "Exact flow" becomes "exact_flow"; the info
     * row passes that id explicitly.
     */
    override suspend fun setUp(builder: SectionBuilder, context: Context) {
        val prefs = viewModel.debugPrefsManager
        builder.addInfoElement("Cached flow", viewModel.getCachedTestaniaFlowName(), null, "Cached flow".toId())
        builder.addSwitch("Default flow", prefs.isDefaultTestaniaFlow) { PrefToggleAction(3, this@TestaniaSection)(it) }
        builder.addEditText("Exact flow", prefs.exactFlowName, 1) { PrefToggleAction(4, viewModel)(it) }
        // Writes straight to the pref, with no action object in between.
        builder.addSwitch("Validate products", prefs.needToValidateProducts) { prefs.needToValidateProducts = it }
        builder.addButton("Reset") { DebugResetAction(1, this@TestaniaSection)() }
    }
}
