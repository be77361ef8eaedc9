/*
 * Implements the assisted factory for ApiHeadersInterceptor, whose create takes
 * authorizationRequired from the caller rather than from the dependency graph.
 */
package tech.torravel.walkfit.data.main.network.interceptors;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class ApiHeadersInterceptor_AssistedFactory_Impl implements ApiHeadersInterceptor.AssistedFactory {
  @Override
  public ApiHeadersInterceptor create(boolean authorizationRequired) {
    throw null;
  }
}
