package tech.torravel.walkfit.features.achievements.ui.details.recovering;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class RecoveringViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    /**
     * There is no false path, so any reader of this key always gets TRUE.
     */
    @Override
    public final Boolean get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
    }
}
