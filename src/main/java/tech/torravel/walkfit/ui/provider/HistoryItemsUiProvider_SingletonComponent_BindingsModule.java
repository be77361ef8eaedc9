/*
 * Empty Hilt module interface with no bindings declared in its body.
 */
package tech.torravel.walkfit.ui.provider;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import dagger.Binds;
import tech.torravel.walkfit.features.history.statistics.providers.HistoryItemsUiProvider;

@Module
@InstallIn(SingletonComponent.class)
public interface HistoryItemsUiProvider_SingletonComponent_BindingsModule {
    @Binds
    HistoryItemsUiProvider bindHistoryItemsUiProvider(HistoryItemsUiProviderImpl implementation);
}
