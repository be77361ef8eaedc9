/*
 * Implements AwardInfoViewModel.AssistedFactory, the interface whose create method receives a
 * screen type and a string value from the caller.
 */
package tech.torravel.walkfit.features.achievements.ui.info;

import dagger.internal.DaggerGenerated;

import tech.torravel.walkfit.features.achievements.ui.info.model.AwardInfoScreenType;

@DaggerGenerated
public final class AwardInfoViewModel_AssistedFactory_Impl implements AwardInfoViewModel.AssistedFactory {

    @Override
    public final AwardInfoViewModel create(AwardInfoScreenType screenType, String value) {
        throw null;
    }
}
