/*
 * Fills EditRemoteConfigActivity's viewModelFactory field from a Provider of
 * EditRemoteConfigViewModel.Factory that is held for the injector's lifetime.
 */
package tech.torravel.walkfit.ui.debug_mode;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;
import tech.torravel.fitapps_debugmenu.remote_config.ui.EditRemoteConfigViewModel;

/**
 * Dagger members-injector for EditRemoteConfigActivity: sets its view model factory.
 */
@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EditRemoteConfigActivity_MembersInjector
    implements MembersInjector<EditRemoteConfigActivity>
{
  private final Provider<EditRemoteConfigViewModel.Factory> viewModelFactoryProvider;

  public EditRemoteConfigActivity_MembersInjector(Provider<EditRemoteConfigViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<EditRemoteConfigActivity> create(Provider<EditRemoteConfigViewModel.Factory> viewModelFactoryProvider) {
    return new EditRemoteConfigActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(EditRemoteConfigActivity instance) {
    // Asks the provider on every call, so each injection gets whatever the provider yields at that
    // moment rather than a cached value.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  @InjectedFieldSignature("tech.torravel.walkfit.ui.debug_mode.EditRemoteConfigActivity.viewModelFactory")
  public static void injectViewModelFactory(EditRemoteConfigActivity instance, EditRemoteConfigViewModel.Factory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
