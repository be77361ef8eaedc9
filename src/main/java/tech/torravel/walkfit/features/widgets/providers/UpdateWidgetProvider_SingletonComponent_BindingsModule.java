/*
 * Binds the domain interface UpdateWidgetProvider to UpdateWidgetProviderImpl in the singleton
 * component, so injecting the interface resolves to the implementation's binding.
 */
package tech.torravel.walkfit.features.widgets.providers;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.widgets.providers.UpdateWidgetProvider;

@Module
@InstallIn(SingletonComponent.class)
public interface UpdateWidgetProvider_SingletonComponent_BindingsModule {
    @Binds
    UpdateWidgetProvider bindUpdateWidgetProvider(UpdateWidgetProviderImpl implementation);
}
