/*
 * Dagger MembersInjector type for NpsDialog, carrying Dagger's qualifier metadata annotation.
 */
package tech.torravel.walkfit.ui.nps;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class NpsDialog_MembersInjector implements MembersInjector<NpsDialog> {
  @Override
  public void injectMembers(NpsDialog instance) {
  }
}
