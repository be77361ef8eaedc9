/*
 * Lets a composable obtain the start-activity class provider from the Hilt singleton graph through
 * the widget entry point, and keeps the first instance for later recompositions.
 */
package tech.torravel.walkfit.features.widgets.di

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import dagger.hilt.EntryPoints
import tech.torravel.walkfit.domain.widgets.providers.StartActivityClassProvider

@Composable
fun rememberStartActivityClassProvider(context: Context): StartActivityClassProvider {
    val entryPoint = EntryPoints.get(
        context.applicationContext,
        WidgetEntryPoint::class.java
    )
    return remember { entryPoint.getStartActivityClassProvider() }
}
