/*
 * Dagger factory that a generated component calls through get() when a
 * NotificationStrategyController is requested.
 */
package tech.torravel.walkfit.notifications.strategy.base;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class NotificationStrategyController_Factory implements Factory<NotificationStrategyController> {
    @Override
    public NotificationStrategyController get() {
        throw null;
    }
}
