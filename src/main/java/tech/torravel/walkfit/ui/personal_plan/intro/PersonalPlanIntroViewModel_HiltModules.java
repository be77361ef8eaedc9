/*
 * Groups two Dagger modules for PersonalPlanIntroViewModel, BindsModule and KeyModule, each
 * annotated with InstallIn.
 */
package tech.torravel.walkfit.ui.personal_plan.intro;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement
public final class PersonalPlanIntroViewModel_HiltModules {
    @InstallIn
    @dagger.Module
    public abstract static class BindsModule {
    }

    @InstallIn
    @dagger.Module
    public static final class KeyModule {
    }
}
