package tech.torravel.walkfit.domain_impl.history.reports.interactors;

import dagger.Binds;
import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;
import tech.torravel.walkfit.domain.history.reports.interactors.GetLastWeeklyReportShownDateInteractor;

/**
 * Binds GetLastWeeklyReportShownDateInteractor to GetLastWeeklyReportShownDateInteractorImpl in SingletonComponent.
 */
@Module
@InstallIn(SingletonComponent.class)
public interface GetLastWeeklyReportShownDateInteractor_SingletonComponent_BindingsModule {
  @Binds
  GetLastWeeklyReportShownDateInteractor bindGetLastWeeklyReportShownDateInteractor(GetLastWeeklyReportShownDateInteractorImpl implementation);
}
