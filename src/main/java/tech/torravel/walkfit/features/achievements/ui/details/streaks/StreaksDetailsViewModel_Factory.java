/*
 * Dagger Factory typed for StreaksDetailsViewModel, the provider that Dagger binding code asks for
 * that view model through get().
 */
package tech.torravel.walkfit.features.achievements.ui.details.streaks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StreaksDetailsViewModel_Factory implements Factory<StreaksDetailsViewModel> {
    @Override
    public final StreaksDetailsViewModel get() {
        throw null;
    }
}
