/*
 * Dagger factory type for AmazonGreetingViewModel, declaring empty qualifier and scope metadata
 * and exposing the view model through the Factory interface's get method.
 */
package tech.torravel.walkfit.ui.cancellation.amazon.greeting;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@QualifierMetadata
@DaggerGenerated
@ScopeMetadata
public final class AmazonGreetingViewModel_Factory implements Factory<AmazonGreetingViewModel> {
  @Override
  public final AmazonGreetingViewModel get() {
    throw null;
  }
}
