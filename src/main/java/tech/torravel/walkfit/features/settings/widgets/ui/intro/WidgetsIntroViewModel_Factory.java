/*
 * Implements Dagger's Factory for WidgetsIntroViewModel, with empty qualifier and scope metadata
 * and no constructor dependencies.
 */
package tech.torravel.walkfit.features.settings.widgets.ui.intro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class WidgetsIntroViewModel_Factory implements Factory<WidgetsIntroViewModel> {
  @Override
  public final WidgetsIntroViewModel get() {
    throw new NullPointerException();
  }
}
