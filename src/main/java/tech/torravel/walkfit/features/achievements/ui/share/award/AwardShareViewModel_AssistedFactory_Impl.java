/*
 * Implements AwardShareViewModel.AssistedFactory, whose create method receives an award type, a
 * date and a string value from the caller instead of from the graph.
 */
package tech.torravel.walkfit.features.achievements.ui.share.award;

import dagger.internal.DaggerGenerated;

import java.time.LocalDate;

import tech.torravel.walkfit.models.awards.AwardType;

@DaggerGenerated
public final class AwardShareViewModel_AssistedFactory_Impl
        implements AwardShareViewModel.AssistedFactory {

    @Override
    public final AwardShareViewModel create(AwardType awardType, LocalDate localDate, String value) {
        throw null;
    }
}
