package tech.torravel.walkfit.features.settings.widgets.ui.widgets;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

/**
 * Holds the binds and key modules for WidgetsViewModel; both bodies are empty.
 */
@OriginatingElement
public final class WidgetsViewModel_HiltModules {

    @Module
    @InstallIn
    public abstract static class BindsModule {
    }

    @Module
    @InstallIn
    public static final class KeyModule {
    }
}
