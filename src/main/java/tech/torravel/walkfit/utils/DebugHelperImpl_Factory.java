/*
 * Dagger factory type for DebugHelperImpl, implementing Factory for component requests. Its
 * qualifier metadata names Hilt's ApplicationContext qualifier, and its scope metadata is empty.
 */
package tech.torravel.walkfit.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DebugHelperImpl_Factory implements Factory<DebugHelperImpl> {
  @Override
  public final DebugHelperImpl get() {
    throw null;
  }
}
