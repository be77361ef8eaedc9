/*
 * Declares the Dagger Factory for SilentPushHandler. The empty scope and qualifier metadata mean
 * each request is handled unscoped and none of the handler's dependencies is qualified.
 */
package tech.torravel.walkfit.domain_impl.notifications.handler;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SilentPushHandler_Factory implements Factory<SilentPushHandler> {
  @Override
  public final SilentPushHandler get() {
    throw null;
  }
}
