/*
 * Empty Hilt module interface with no bindings declared in its body.
 */
package tech.torravel.walkfit.ui.provider;

import dagger.Module;
import dagger.hilt.InstallIn;

@Module
@InstallIn
public interface HistoryItemsUiProvider_SingletonComponent_BindingsModule {
}
