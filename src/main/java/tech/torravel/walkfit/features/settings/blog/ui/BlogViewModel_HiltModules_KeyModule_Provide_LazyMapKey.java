package tech.torravel.walkfit.features.settings.blog.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.IdentifierNameString;

@DaggerGenerated
@IdentifierNameString
public final class BlogViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Value 0, the same as the binds-side key class.
   */
  public static final int key = 0;
}
