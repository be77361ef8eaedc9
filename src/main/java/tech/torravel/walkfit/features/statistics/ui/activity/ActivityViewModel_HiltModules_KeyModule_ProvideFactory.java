package tech.torravel.walkfit.features.statistics.ui.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public final Boolean get() {
        // Always returns the single boxed TRUE instance, so the result never varies between calls.
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
    }
}
