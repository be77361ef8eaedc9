package tech.torravel.walkfit.features.achievements.ui.info;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class AwardInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {

    /**
     * A compile-time constant inlined into callers; changing it requires rebuilding them.
     */
    public static final int key = 0;
}
