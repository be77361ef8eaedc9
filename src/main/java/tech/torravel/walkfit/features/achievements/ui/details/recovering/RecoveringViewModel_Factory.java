/*
 * Dagger Factory typed for RecoveringViewModel, the provider that Dagger binding code asks for
 * that view model through get().
 */
package tech.torravel.walkfit.features.achievements.ui.details.recovering;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RecoveringViewModel_Factory implements Factory<RecoveringViewModel> {
    @Override
    public final RecoveringViewModel get() {
        throw null;
    }
}
