/*
 * Dagger Factory entry for AppUpdateProviderImpl; metadata marks an ActivityContext-qualified
 * dependency and ActivityScoped, giving one instance per activity component.
 */
package tech.torravel.walkfit.domain.providers;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata("dagger.hilt.android.qualifiers.ActivityContext")
@ScopeMetadata("dagger.hilt.android.scopes.ActivityScoped")
public final class AppUpdateProviderImpl_Factory implements Factory<AppUpdateProviderImpl> {
  @Override
  public AppUpdateProviderImpl get() {
    throw null;
  }
}
