/*
 * Hilt module in the singleton component that builds both widget managers from the application
 * context, so any widget code that injects them never holds an activity context.
 */
package tech.torravel.walkfit.features.widgets.di

import android.appwidget.AppWidgetManager
import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * Provides the Glance and framework widget managers that the widget code asks for.
 */
@Module
@InstallIn(SingletonComponent::class)
class WidgetDataStoreModule {

    /**
     * There is no scope annotation, so each injection point gets a new GlanceAppWidgetManager that
     * wraps the same application context.
     */
    @Provides
    fun provideGlanceAppWidgetManager(@ApplicationContext context: Context) = GlanceAppWidgetManager(context)

    /**
     * This returns the framework's AppWidgetManager for the application context, which the preview
     * code uses to set and remove previews.
     */
    @Provides
    fun provideAppWidgetManager(@ApplicationContext context: Context): AppWidgetManager = AppWidgetManager.getInstance(context)
}
