package tech.torravel.walkfit.features.achievements.ui.info;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class AwardInfoViewModel_HiltModules {

    /**
     * Abstract and empty, so it contributes no bindings.
     */
    @dagger.Module
    @InstallIn
    public abstract static class BindsModule {
    }

    /**
     * Final and empty, so it contributes no bindings either.
     */
    @dagger.Module
    @InstallIn
    public static final class KeyModule {
    }
}
