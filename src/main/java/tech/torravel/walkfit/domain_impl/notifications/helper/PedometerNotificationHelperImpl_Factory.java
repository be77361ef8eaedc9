package tech.torravel.walkfit.domain_impl.notifications.helper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for PedometerNotificationHelperImpl; the empty scope and qualifier metadata mean
 * the binding is unscoped and unqualified.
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
public final class PedometerNotificationHelperImpl_Factory implements Factory<PedometerNotificationHelperImpl> {
  @Override
  public final PedometerNotificationHelperImpl get() {
    throw null;
  }
}
