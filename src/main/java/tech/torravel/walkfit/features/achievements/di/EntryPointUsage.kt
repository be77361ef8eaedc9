/*
 * Gives composables the achievements navigator by reading the Hilt entry point from the activity
 * behind the current context.
 */
package tech.torravel.walkfit.features.achievements.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import dagger.hilt.EntryPoints
import tech.torravel.fitapps_core_android.extention.findActivity
import tech.torravel.walkfit.features.achievements.navigation.AchievementsNavigator

@Composable
fun achievementsNavigator(): AchievementsNavigator {
    val entryPoint = EntryPoints.get(LocalContext.current.findActivity(), AchievementsEntryPoint::class.java)
    // Remembered without keys, so the first navigator fetched is kept until this call leaves
    // composition.
    return remember { entryPoint.achievementsNavigatorImpl() }
}
