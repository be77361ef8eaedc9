/*
 * Implements Dagger's Factory for UserIdAnalyticsEventInterceptor; it keeps no fields or
 * dependency providers, so get() has no stored inputs to draw on.
 */
package tech.torravel.walkfit.domain.analytics;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserIdAnalyticsEventInterceptor_Factory implements Factory<UserIdAnalyticsEventInterceptor> {

    @Override
    public UserIdAnalyticsEventInterceptor get() {
        new UserIdAnalyticsEventInterceptor(null);
        throw null;
    }
}
