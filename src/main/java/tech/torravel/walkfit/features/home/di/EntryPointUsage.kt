/*
 * Gives composables the home navigator: it looks up HomeEntryPoint on the activity found from the
 * local context, and remember keeps the first navigator returned across recompositions.
 */
package tech.torravel.walkfit.features.home.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import dagger.hilt.EntryPoints
import tech.torravel.fitapps_core_android.extention.findActivity
import tech.torravel.walkfit.features.home.navigation.HomeNavigator

@Composable
internal fun rememberHomeNavigator(): HomeNavigator {
    val context = LocalContext.current
    val entryPoint = EntryPoints.get(context.findActivity(), HomeEntryPoint::class.java)
    return remember {
        entryPoint.getHomeNavigator()
    }
}
