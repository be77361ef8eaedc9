/*
 * Dagger factory type for UpgradePlanHelper, implementing Factory so a component can request it
 * through get; its scope and qualifier metadata are both empty.
 */
package tech.torravel.walkfit.utils;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UpgradePlanHelper_Factory implements Factory<UpgradePlanHelper> {
  @Override
  public final UpgradePlanHelper get() {
    throw null;
  }
}
