/*
 * Declares the Dagger Factory for IsAllPedometerRequiredPermissionsGrantedImpl. The empty
 * ScopeMetadata means the type is unscoped, and the QualifierMetadata records that one of its
 * dependencies carries Hilt's ApplicationContext qualifier.
 */
package tech.torravel.walkfit.domain_impl.integrations.interactors.pedometer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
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
