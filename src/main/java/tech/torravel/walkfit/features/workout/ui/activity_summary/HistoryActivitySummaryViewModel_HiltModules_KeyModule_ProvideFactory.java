package tech.torravel.walkfit.features.workout.ui.activity_summary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Always yields true. The entry's presence in the key map marks the view model as Hilt-injected.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryActivitySummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
