package tech.torravel.walkfit.features.achievements.ui.info;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class AwardInfoViewModel_HiltModules_BindsModule_Bind_LazyMapKey {

    /**
     * A compile-time constant, so callers inline 0 and must be recompiled if it changes.
     */
    public static final int key = 0;
}
