package tech.torravel.walkfit.features.nps.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class NpsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
    /**
     * provideKey is a compile-time constant, so javac inlines it at every use.
     */
    public static final int provideKey = 0;
}
