package tech.torravel.walkfit.features.settings.personal_details.ui.details;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersonalDetailsViewModel_HiltModules_BindsModule_Bind_LazyMapKey {
  public static final int bindLazyMapKeyId = 0;
}
