/*
 * Dagger factory that a generated component calls through get() when a
 * NewYearChallengeNotificationStrategy is requested.
 */
package tech.torravel.walkfit.notifications.strategy.challenges;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NewYearChallengeNotificationStrategy_Factory implements Factory<NewYearChallengeNotificationStrategy> {
    @Override
    public NewYearChallengeNotificationStrategy get() {
        throw null;
    }
}
