/*
 * Describes one screen of a flow: which screen to show, its version, whether it may be skipped,
 * and optional product and config data, all parcelable for passing between Android components.
 */
package tech.torravel.walkfit.models.testania

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import tech.torravel.walkfit.models.testania.testania_screen.CommonScreenConfig
import tech.torravel.walkfit.models.testania.testania_screen.TestaniaFlowScreen
import tech.torravel.walkfit.models.testania.testania_screen.onboarding.inner.InnerOnBoardingTestaniaFlowScreen

@Immutable
@Parcelize
data class ScreenData(
    val screen: TestaniaFlowScreen,
    val version: Int,
    val isSkippable: Boolean,
    val products: List<String>?,
    val screenConfig: ScreenConfig?,
    val commonScreenConfig: CommonScreenConfig?
) : Parcelable {
    companion object {
        /**
         * Builds an entry for an InnerOnBoardingTestaniaFlowScreen, fixed at version 1 with no
         * products or configs, so the caller chooses only whether it is skippable.
         */
        fun create(
            screen: InnerOnBoardingTestaniaFlowScreen,
            isSkippable: Boolean = false
        ): ScreenData {
            return ScreenData(
                screen = screen,
                version = 1,
                isSkippable = isSkippable,
                products = null,
                screenConfig = null,
                commonScreenConfig = null,
            )
        }
    }
}
