package tech.torravel.walkfit.ui.onboarding.email.input;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

/**
 * Lazy map-key holder for the KeyModule provide binding.
 */
@DaggerGenerated
@IdentifierNameString
public final class EmailInputViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    public static final int KEY = 0;
}
