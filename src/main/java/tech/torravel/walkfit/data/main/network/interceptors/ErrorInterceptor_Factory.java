/*
 * Dagger Factory for ErrorInterceptor; with empty ScopeMetadata the binding is unscoped, so the
 * component calls get for every injection rather than reusing one instance.
 */
package tech.torravel.walkfit.data.main.network.interceptors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ErrorInterceptor_Factory implements Factory<ErrorInterceptor> {
  @Override
  public ErrorInterceptor get() {
    throw null;
  }
}
