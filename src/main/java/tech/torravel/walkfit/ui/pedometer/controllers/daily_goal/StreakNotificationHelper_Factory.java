/*
 * Dagger Factory binding for StreakNotificationHelper, with get() as the provisioning call and
 * scope and qualifier metadata annotations on the class.
 */
package tech.torravel.walkfit.ui.pedometer.controllers.daily_goal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StreakNotificationHelper_Factory implements Factory<StreakNotificationHelper> {
    @Override
    public final StreakNotificationHelper get() {
        throw null;
    }
}
