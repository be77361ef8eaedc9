/*
 * Dagger factory that the component calls when a FreemiumNavigator is injected.
 */
package tech.torravel.walkfit.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class FreemiumNavigator_Factory implements Factory<FreemiumNavigator> {
  @Override
  public FreemiumNavigator get() {
    // throw null raises a NullPointerException, so each get call ends here.
    throw null;
  }
}
