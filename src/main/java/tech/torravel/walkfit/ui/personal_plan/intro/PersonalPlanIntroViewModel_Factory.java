/*
 * Dagger Factory for PersonalPlanIntroViewModel, whose get() a component calls to obtain the view
 * model; the class carries scope and qualifier metadata annotations.
 */
package tech.torravel.walkfit.ui.personal_plan.intro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PersonalPlanIntroViewModel_Factory implements Factory<PersonalPlanIntroViewModel> {
    @Override
    public final PersonalPlanIntroViewModel get() {
        throw null;
    }
}
