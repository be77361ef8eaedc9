package tech.torravel.walkfit.ui.onboarding.email.input;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class EmailInputViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    public static final class InstanceHolder {
    }

    /**
     * This provider has no dependencies, and every call returns the same Boolean.TRUE.
     */
    @Override
    public final Boolean get() {
        return Boolean.TRUE;
    }
}
