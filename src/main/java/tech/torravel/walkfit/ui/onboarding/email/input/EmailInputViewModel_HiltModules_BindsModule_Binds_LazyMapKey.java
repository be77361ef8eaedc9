package tech.torravel.walkfit.ui.onboarding.email.input;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Lazy map-key holder for the BindsModule view-model binding.
 */
@DaggerGenerated
@IdentifierNameString
public final class EmailInputViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
    public static final int KEY = 0;
}
