package tech.torravel.walkfit.features.settings.blog.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BlogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    // Constant TRUE result, independent of any injected state.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
