/*
 * Empty Hilt module interface with no bindings declared in its body.
 */
package tech.torravel.walkfit.ui.provider;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

@Module
@InstallIn(SingletonComponent.class)
public interface HistoryItemsUiProvider_SingletonComponent_BindingsModule {
}
