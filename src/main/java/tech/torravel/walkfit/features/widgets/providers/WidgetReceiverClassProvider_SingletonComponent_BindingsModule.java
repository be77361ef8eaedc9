/*
 * Binds the domain interface WidgetReceiverClassProvider to WidgetReceiverClassProviderImpl in the
 * singleton component, so injecting the interface resolves to the implementation's binding.
 */
package tech.torravel.walkfit.features.widgets.providers;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.domain.widgets.providers.WidgetReceiverClassProvider;

@Module
@InstallIn(SingletonComponent.class)
public interface WidgetReceiverClassProvider_SingletonComponent_BindingsModule {
    @Binds
    WidgetReceiverClassProvider bindWidgetReceiverClassProvider(WidgetReceiverClassProviderImpl implementation);
}
