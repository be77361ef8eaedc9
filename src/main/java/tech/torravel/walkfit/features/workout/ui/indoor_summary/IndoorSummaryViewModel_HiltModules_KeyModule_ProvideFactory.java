/*
 * Dagger factory for the KeyModule.provide binding; get yields true for the KeySet map entry, and
 * InstanceHolder is an empty nested class.
 */
package tech.torravel.walkfit.features.workout.ui.indoor_summary;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.internal.lifecycle.HiltViewModelMap.KeySet")
@ScopeMetadata
public final class IndoorSummaryViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    // Returns the boxed constant directly, matching what KeyModule.provide returns.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
