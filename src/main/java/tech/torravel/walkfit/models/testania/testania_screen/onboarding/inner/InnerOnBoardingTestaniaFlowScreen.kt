/*
 * Enumerates inner onboarding flow screens, each binding a string id to navigation flags. Flags
 * left unspecified use the constructor defaults: no toolbar, back press disabled, keyboard hidden
 * and no config serializer.
 */
package tech.torravel.walkfit.models.testania.testania_screen.onboarding.inner

import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import kotlinx.serialization.KSerializer
import tech.torravel.walkfit.models.testania.network.ScreenConfigApiModel
import tech.torravel.walkfit.models.testania.testania_screen.TestaniaFlowScreen
import tech.torravel.walkfit.models.testania.testania_screen.navigation.OnBoardingNavigationScreen

@Parcelize
@Suppress("unused", "Unused")
enum class InnerOnBoardingTestaniaFlowScreen(
    override val id: String,
    override val withToolbar: Boolean = false,
    private val isBackPressEnabled: Boolean = false,
    override val hideKeyboard: Boolean = true,
    override val configSerializer: @RawValue KSerializer<out ScreenConfigApiModel>? = null,
) : TestaniaFlowScreen, OnBoardingNavigationScreen {
    GUIDES_EMAIL("guides_email"),
    EMAIL_INPUT("ob_email_input"),
    EMAIL_INPUT_V2("ob_email_input_v2"),
    EMAIL_SUBSCRIPTION("ob_email_subscription"),
    EMAIL_START("ob_email_start"),
    /**
     * The only entry that enables back press without showing a toolbar.
     */
    GUIDES_A_POPUP("ob_guides_a_popup_new", isBackPressEnabled = true),
    OCCASION_DATE("ob_occasion_date", withToolbar = true, isBackPressEnabled = true),
    OCCASION_RESULT("ob_occasion_result", withToolbar = true, isBackPressEnabled = true),
    ;

    /**
     * The interface declares back press as a function, so the private constructor flag is exposed
     * through it rather than overriding a property.
     */
    override fun isBackPressEnabled(): Boolean = isBackPressEnabled
}
