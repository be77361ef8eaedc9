/*
 * Holds Dagger metadata for ApiHeadersInterceptor, an unscoped binding whose dependency carries
 * Hilt's ApplicationContext qualifier; the class declares no members.
 */
package tech.torravel.walkfit.data.main.network.interceptors;

import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class ApiHeadersInterceptor_Factory {
}
