/*
 * Dagger Factory that supplies a String; its get() always returns the same constant.
 */
package tech.torravel.walkfit.ui.personal_plan.intro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PersonalPlanIntroViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
    @Override
    public final String get() {
        // This must match PersonalPlanIntroViewModel's fully qualified name exactly, so moving or
        // renaming that class requires changing this string.
        return "tech.torravel.walkfit.ui.personal_plan.intro.PersonalPlanIntroViewModel";
    }

    public static final class InstanceHolder {
    }
}
