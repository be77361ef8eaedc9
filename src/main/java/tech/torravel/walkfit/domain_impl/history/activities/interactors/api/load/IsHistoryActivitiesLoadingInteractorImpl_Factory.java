/*
 * Dagger Factory for IsHistoryActivitiesLoadingInteractorImpl. The SingletonComponent uses it,
 * through get(), to supply that class to its consumers.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors.api.load;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * The ApplicationContext qualifier listed here means one of the implementation's dependencies is
 * the application Context, not a narrower one.
 */
@ScopeMetadata
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class IsHistoryActivitiesLoadingInteractorImpl_Factory implements Factory<IsHistoryActivitiesLoadingInteractorImpl> {

    @Override
    public final IsHistoryActivitiesLoadingInteractorImpl get() {
        throw null;
    }
}
