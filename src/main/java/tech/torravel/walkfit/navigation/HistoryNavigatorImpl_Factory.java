/*
 * Dagger-generated Factory for HistoryNavigatorImpl, with no scope or qualifier recorded; get
 * takes no inputs.
 */
package tech.torravel.walkfit.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class HistoryNavigatorImpl_Factory implements Factory<HistoryNavigatorImpl> {
  @Override
  public HistoryNavigatorImpl get() {
    throw null;
  }
}
