package tech.torravel.walkfit.data.main.prefs;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

/**
 * Hilt installs this module into SingletonComponent, the application-wide component.
 */
@Module
@InstallIn(
    value = {
        SingletonComponent.class
    }
)
public interface WalkDebugPrefManager_SingletonComponent_BindingsModule {
}
