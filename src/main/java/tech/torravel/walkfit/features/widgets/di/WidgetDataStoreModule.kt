package tech.torravel.walkfit.features.widgets.di

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

/**
 * Provides the Glance widget manager that the widget code asks for.
 */
@Module
@InstallIn(SingletonComponent::class)
class WidgetDataStoreModule {

    @Provides
    fun provideGlanceAppWidgetManager(@ApplicationContext context: Context) = GlanceAppWidgetManager(context)
}
