/*
 * Binds the domain interface UpdateWidgetPreviewProvider to UpdateWidgetPreviewProviderImpl in the
 * singleton component, so injecting the interface resolves to the implementation's binding.
 */
package tech.torravel.walkfit.features.widgets.providers;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.widgets.providers.UpdateWidgetPreviewProvider;

@Module
@InstallIn(SingletonComponent.class)
public interface UpdateWidgetPreviewProvider_SingletonComponent_BindingsModule {
    @Binds
    UpdateWidgetPreviewProvider bindUpdateWidgetPreviewProvider(UpdateWidgetPreviewProviderImpl implementation);
}
