package tech.torravel.walkfit.features.statistics.ui.activity;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the binds and key modules for ActivityViewModel; both bodies are empty.
 */
@OriginatingElement
public final class ActivityViewModel_HiltModules {

    @Module
    @InstallIn
    public abstract static class BindsModule {
    }

    @Module
    @InstallIn
    public static final class KeyModule {
    }
}
