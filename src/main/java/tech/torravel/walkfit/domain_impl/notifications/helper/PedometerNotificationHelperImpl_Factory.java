/*
 * Declares the Dagger Factory for PedometerNotificationHelperImpl. The Singleton scope in its
 * metadata means the component keeps a single shared instance, and one of the helper's
 * dependencies uses the ApplicationContext qualifier.
 */
package tech.torravel.walkfit.domain_impl.notifications.helper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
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
