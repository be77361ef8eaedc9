package tech.torravel.walkfit.features.achievements.ui.details.streaks;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class StreaksDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    /**
     * This always returns Boolean.TRUE, so there is no case where the key reads as false.
     */
    @Override
    public final Boolean get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
    }
}
