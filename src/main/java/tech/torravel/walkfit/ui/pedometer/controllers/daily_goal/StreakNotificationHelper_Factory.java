package tech.torravel.walkfit.ui.pedometer.controllers.daily_goal;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class StreakNotificationHelper_Factory implements Factory<StreakNotificationHelper> {
    @Override
    public final StreakNotificationHelper get() {
        throw null;
    }
}
