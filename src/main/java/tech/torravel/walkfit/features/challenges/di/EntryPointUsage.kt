/*
 * Gives composables the challenges navigator. It looks up the Hilt entry point on the activity
 * that findActivity resolves from LocalContext. The navigator is fetched once and remembered for
 * the composition's lifetime.
 */
package tech.torravel.walkfit.features.challenges.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import dagger.hilt.EntryPoints

import tech.torravel.fitapps_core_android.extention.findActivity
import tech.torravel.walkfit.features.challenges.navigation.ChallengesNavigator

@Composable
fun rememberChallengesNavigator(): ChallengesNavigator {
    val context = LocalContext.current
    val entryPoint = EntryPoints
        .get(context.findActivity(), ActivityToolsEntryPoint::class.java)
    return remember {
        entryPoint.getChallengesNavigator()
    }
}
