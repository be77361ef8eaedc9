/*
 * Dagger Factory for the streak duration tracking implementation; it serves instances through the
 * Provider contract's get(), with no qualifier and no scope recorded in its metadata.
 */
package tech.torravel.walkfit.domain_impl.streaks.interactors;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TrackStreakDurationInteractorImpl_Factory implements Factory<TrackStreakDurationInteractorImpl> {
    @Override
    public final TrackStreakDurationInteractorImpl get() {
        throw null;
    }
}
