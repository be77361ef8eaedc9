package tech.torravel.walkfit.features.settings.blog.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class BlogViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Value 0, identical to the provide-side key class.
   */
  public static final int key = 0;
}
