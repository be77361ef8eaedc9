package tech.torravel.walkfit.features.nps.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class NpsViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
    /**
     * bindKey is a compile-time constant, so javac inlines it at every use.
     */
    public static final int bindKey = 0;
}
