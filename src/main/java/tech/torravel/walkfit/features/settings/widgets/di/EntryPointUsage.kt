package tech.torravel.walkfit.features.settings.widgets.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import dagger.hilt.EntryPoints
import tech.torravel.fitapps_core_android.extention.findActivity
import tech.torravel.walkfit.features.settings.widgets.navigator.SettingsWidgetsNavigator

@Composable
fun provideSettingsWidgetsNavigator(): SettingsWidgetsNavigator {
    val entryPoint: WidgetsEntryPoint =
        EntryPoints.get(LocalContext.current.findActivity(), WidgetsEntryPoint::class.java)
    // remember keeps the first navigator, so getSettingsWidgetsNavigator runs once; the activity entry point
    // lookup above still repeats on every recomposition.
    return remember { entryPoint.getSettingsWidgetsNavigator() }
}
