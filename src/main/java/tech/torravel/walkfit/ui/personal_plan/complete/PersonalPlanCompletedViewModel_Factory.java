package tech.torravel.walkfit.ui.personal_plan.complete;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger provider bound to PersonalPlanCompletedViewModel. It takes no dependencies and holds no state.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class PersonalPlanCompletedViewModel_Factory implements Factory<PersonalPlanCompletedViewModel> {
  @Override
  public final PersonalPlanCompletedViewModel get() {
    // Never constructs the view model; always fails with a NullPointerException.
    throw null;
  }
}
