/*
 * Binds the domain interface WidgetGlanceIdsProvider to WidgetGlanceIdsProviderImpl in the
 * singleton component, so injecting the interface resolves to the implementation's binding.
 */
package tech.torravel.walkfit.features.widgets.providers;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.widgets.providers.WidgetGlanceIdsProvider;

@Module
@InstallIn(SingletonComponent.class)
public interface WidgetGlanceIdsProvider_SingletonComponent_BindingsModule {
    @Binds
    WidgetGlanceIdsProvider bindWidgetGlanceIdsProvider(WidgetGlanceIdsProviderImpl implementation);
}
