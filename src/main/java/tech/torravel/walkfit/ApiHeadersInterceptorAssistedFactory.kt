/*
 * Builds an ApiHeadersInterceptor on each call, combining the caller's withAuth flag with the
 * interceptor delegate and the application context taken from the singleton component.
 */
package tech.torravel.walkfit

import dagger.internal.Preconditions
import tech.torravel.walkfit.data.main.network.interceptors.ApiHeadersInterceptor

internal class ApiHeadersInterceptorAssistedFactory(
  val provider: DaggerApp_HiltComponents_SingletonC.SingletonCImpl.SwitchingProvider<*>
) : ApiHeadersInterceptor.AssistedFactory {
  override fun create(withAuth: Boolean): ApiHeadersInterceptor {
    val userSessionProviderLazy = provider.singletonCImpl.apiHeadersInterceptorDelegate
    val context = provider.singletonCImpl.applicationContextModule.applicationContext
    // The context is read from the application context module and passed through Preconditions.b
    // before it reaches the constructor.
    Preconditions.b(context)
    return ApiHeadersInterceptor(
        withAuth,
        userSessionProviderLazy,
        context,
    )
  }
}
