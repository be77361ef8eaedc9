/*
 * Makes GetHistoryActivityInteractor injectable by its interface, with Dagger constructing the
 * implementation class.
 */
package tech.torravel.walkfit.domain_impl.history.activities.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.history.activities.interactors.GetHistoryActivityInteractor;

/**
 * Binds GetHistoryActivityInteractor to GetHistoryActivityInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface GetHistoryActivityInteractor_SingletonComponent_BindingsModule {
  /**
   * Only aliases the two types; any sharing of instances follows the implementation's scope
   * annotation, not this method.
   */
  @Binds
  GetHistoryActivityInteractor bindGetHistoryActivityInteractor(GetHistoryActivityInteractorImpl implementation);
}
