package tech.torravel.walkfit.domain_impl.integrations.interactors.pedometer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for IsAllPedometerRequiredPermissionsGrantedImpl; the empty scope and qualifier
 * metadata mean the binding is unscoped and unqualified.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class IsAllPedometerRequiredPermissionsGrantedImpl_Factory implements Factory<IsAllPedometerRequiredPermissionsGrantedImpl> {
  @Override
  public final IsAllPedometerRequiredPermissionsGrantedImpl get() {
    throw null;
  }
}
