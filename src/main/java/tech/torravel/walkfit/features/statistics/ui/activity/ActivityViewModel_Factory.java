/*
 * Dagger factory type registered for ActivityViewModel, with empty scope and qualifier metadata,
 * so the binding carries no scope or qualifier.
 */
package tech.torravel.walkfit.features.statistics.ui.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityViewModel_Factory implements Factory<ActivityViewModel> {
    @Override
    public final ActivityViewModel get() {
        throw null;
    }
}
