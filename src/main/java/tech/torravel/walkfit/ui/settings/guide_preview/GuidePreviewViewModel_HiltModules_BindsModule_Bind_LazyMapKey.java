/*
 * Holds the class name used as the lazy map key for GuidePreviewViewModel. The typed field keeps
 * that class reachable, so the name still resolves.
 */
package tech.torravel.walkfit.ui.settings.guide_preview;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;

@DaggerGenerated
@IdentifierNameString
public final class GuidePreviewViewModel_HiltModules_BindsModule_Bind_LazyMapKey {

    @KeepFieldType
    static GuidePreviewViewModel keepFieldType;

    public static String lazyClassKeyName = "tech.torravel.walkfit.ui.settings.guide_preview.GuidePreviewViewModel";
}
