/*
 * Dagger Factory for GuidesViewModel whose get builds no instance: throw null raises a
 * NullPointerException on every call.
 */
package tech.torravel.walkfit.ui.settings.guides;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GuidesViewModel_Factory implements Factory<GuidesViewModel> {
  @Override
  public final GuidesViewModel get() {
    throw null;
  }
}
