/*
 * Implements CurrentStreakShareViewModel.AssistedFactory, whose create method receives a streak
 * count and a date from the caller.
 */
package tech.torravel.walkfit.features.achievements.ui.share.current_streak;

import dagger.internal.DaggerGenerated;

import java.time.LocalDate;

@DaggerGenerated
public final class CurrentStreakShareViewModel_AssistedFactory_Impl
        implements CurrentStreakShareViewModel.AssistedFactory {

    @Override
    public final CurrentStreakShareViewModel create(int streak, LocalDate localDate) {
        throw null;
    }
}
