/*
 * Gives composables the account settings navigator from the Hilt singleton component, reached
 * through the context's component owner.
 */
package tech.torravel.walkfit.features.settings.account.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import dagger.hilt.EntryPoints
import tech.torravel.fitapps_core_android.extention.findComponentOwner
import tech.torravel.walkfit.features.settings.account.navigation.AccountSettingsNavigator

@Composable
fun rememberAccountSettingsNavigator(): AccountSettingsNavigator {
    // The entry point lookup runs on each recomposition. Only the navigator fetch is remembered,
    // so the first instance stays for the composition's lifetime.
    val entryPoint = EntryPoints.get(
        LocalContext.current.findComponentOwner(),
        AccountSettingsEntryPoint::class.java,
    )

    return remember {
        entryPoint.getAccountSettingsNavigator()
    }
}
