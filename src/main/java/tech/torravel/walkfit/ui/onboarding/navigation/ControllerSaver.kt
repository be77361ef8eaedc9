/*
 * Reduces a controller to just its flow, the value that ControllerRestorer later casts back to
 * TestaniaFlow.
 */
package tech.torravel.walkfit.ui.onboarding.navigation

import androidx.compose.runtime.saveable.SaverScope

internal class ControllerSaver : (SaverScope, OnBoardingNavigationControllerImpl) -> Any? {
    override fun invoke(
        saverScope: SaverScope,
        value: OnBoardingNavigationControllerImpl
    ): Any? = value.flow
}
