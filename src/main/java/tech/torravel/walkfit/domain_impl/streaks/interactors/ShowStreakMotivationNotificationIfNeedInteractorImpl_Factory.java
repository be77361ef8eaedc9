/*
 * Dagger Factory for the implementation that decides whether to show a streak motivation
 * notification; instances come out through get(), and the empty metadata annotations record no
 * qualifier and no scope.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ShowStreakMotivationNotificationIfNeedInteractorImpl_Factory implements Factory<ShowStreakMotivationNotificationIfNeedInteractorImpl> {
    @Override
    public final ShowStreakMotivationNotificationIfNeedInteractorImpl get() {
        throw null;
    }
}
