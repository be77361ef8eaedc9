/*
 * Dagger Factory for BlogViewModel; its metadata annotations name no scope and no qualifier, and
 * it keeps no fields or dependencies.
 */
package tech.torravel.walkfit.features.settings.blog.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BlogViewModel_Factory implements Factory<BlogViewModel> {
  @Override
  public final BlogViewModel get() {
    throw new NullPointerException();
  }
}
