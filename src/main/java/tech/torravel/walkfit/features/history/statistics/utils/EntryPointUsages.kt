/*
 * Gives composables the ActivityFreemiumProvider from the Hilt graph, through StatisticEntryPoint,
 * using the context of the current composition.
 */
package tech.torravel.walkfit.features.history.statistics.utils

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import dagger.hilt.EntryPoints
import tech.torravel.fitapps_core_android.extention.resolveContext
import tech.torravel.walkfit.features.history.statistics.di.StatisticEntryPoint
import tech.torravel.walkfit.features.history.statistics.providers.ActivityFreemiumProvider

@Composable
fun rememberActivityFreemiumProvider(): ActivityFreemiumProvider {
    // This lookup runs on every recomposition. The cast yields the StatisticEntryPoint interface.
    val entryPoint = EntryPoints.a(
        StatisticEntryPoint::class.java,
        LocalContext.current.resolveContext()
    ) as StatisticEntryPoint
    // remember keeps the first provider for the life of this composition, so later recompositions
    // return that same object.
    val activityFreemiumProvider = remember {
        entryPoint.activityFreemiumProvider
    }

    return activityFreemiumProvider
}
