package tech.torravel.walkfit.ui.personal_plan.edit;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger provider bound to EditPersonalPlanViewModel. It holds no state.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EditPersonalPlanViewModel_Factory implements Factory<EditPersonalPlanViewModel> {
  @Override
  public final EditPersonalPlanViewModel get() {
    // Never constructs the view model; always fails with a NullPointerException.
    throw null;
  }
}
