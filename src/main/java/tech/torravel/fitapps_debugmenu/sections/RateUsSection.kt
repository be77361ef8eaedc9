package tech.torravel.fitapps_debugmenu.sections

import android.content.Context
import kotlinx.coroutines.flow.map
import tech.torravel.fitapps_debugmenu.sections.base.Section
import tech.torravel.fitapps_debugmenu.sections.base.SectionBuilder
import tech.torravel.fitapps_debugmenu.sections.base.elements.elementLabel
import tech.torravel.walkfit.ui.debug_mode.DebugMenuViewModel

class RateUsSection(
    private val rateUsActions: DebugMenuViewModel,
) : Section(sectionId, sectionTitle) {

    private val alwaysShowAction: RateUsAlwaysShowAction? = null

    override suspend fun setUp(builder: SectionBuilder, context: Context) {
        builder.addInfo(
            caption = "Times presented",
            infoFlow = rateUsActions.userFeatureStringFlow,
            null,
            elementLabel("Times presented"),
        )
        // The remote config value is turned into a string with toString() before it is displayed.
        builder.addInfo(
            caption = "User did answer positive",
            infoFlow = rateUsActions.remoteConfigStringFlow.map { it.toString() },
            null,
            elementLabel("User did answer positive"),
        )
        builder.addButton("Reset to default") {
            rateUsActions.resetRateUsData()
        }
        // Current Rate Us data is logged before and after each change, so the log shows the effect
        // of every step separately.
        builder.addButton("Test present") {
            rateUsActions.logCurrentRateUsData()
            // If userFeatureRateUs() returns null, testResult is not set, but the remaining steps
            // still run.
            rateUsActions.userFeatureRateUs()?.testResult = "true"
            rateUsActions.logCurrentRateUsData()
            rateUsActions.setupPresentedRateUsConfig(true, 10)
            rateUsActions.logCurrentRateUsData()
        }

        alwaysShowAction?.let {
            builder.addSwitch("Always show when triggered",
                alwaysShowAction.isAlwaysShown,
                alwaysShowAction::showNow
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
    interface RateUsActions

    companion object {
        const val sectionId: String = "rate_us"
        const val sectionTitle: String = "Rate Us"
    }
}
