/*
 * Gives composables the activity-scoped free walk navigator through the Hilt entry point.
 */
package tech.torravel.walkfit.features.free_walk.di

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

import dagger.hilt.EntryPoints

import tech.torravel.fitapps_core_android.extention.componentHolder
import tech.torravel.walkfit.features.free_walk.navigation.FreeWalkNavigator

@Composable
fun rememberFreeWalkNavigator(): FreeWalkNavigator {
    val entryPoint = EntryPoints.get(LocalContext.current.componentHolder(), FreeWalkEntryPoint::class.java)
    // remember has no keys, so the navigator from the first composition is kept while this call
    // stays in the composition.
    return remember { entryPoint.freeWalkNavigator() }
}
