/*
 * Holds one shared composable lambda that draws the app's top bar, passing null as its only
 * argument.
 */
package tech.torravel.walkfit.features.auth.ui.check_mail

import androidx.compose.runtime.Composable
import tech.torravel.walkfit.components_compose.WalkTopAppBar

internal object CheckTempPasswordMailTopAppBarLambda {
    val instance: @Composable () -> Unit = {
        WalkTopAppBar(null)
    }
}
