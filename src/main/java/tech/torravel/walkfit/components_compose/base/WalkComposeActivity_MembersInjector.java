/*
 * Satisfies member injection for WalkComposeActivity, but injectMembers leaves the passed activity
 * unchanged.
 */
package tech.torravel.walkfit.components_compose.base;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class WalkComposeActivity_MembersInjector implements MembersInjector<WalkComposeActivity> {
  @Override
  public void injectMembers(WalkComposeActivity instance) {
  }
}
