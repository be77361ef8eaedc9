/*
 * Runtime-retained Dagger qualifier that tells apart injected bindings sharing one type.
 */
package tech.torravel.walkfit.data.main.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ApiBaseUrlField
