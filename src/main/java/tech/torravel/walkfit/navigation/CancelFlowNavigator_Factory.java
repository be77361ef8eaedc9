/*
 * Dagger-generated Factory for CancelFlowNavigator; its metadata records the ActivityScoped scope,
 * which means one instance per activity component, and get takes no inputs.
 */
package tech.torravel.walkfit.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
@QualifierMetadata
@DaggerGenerated
public final class CancelFlowNavigator_Factory implements Factory<CancelFlowNavigator> {
  @Override
  public CancelFlowNavigator get() {
    throw null;
  }
}
