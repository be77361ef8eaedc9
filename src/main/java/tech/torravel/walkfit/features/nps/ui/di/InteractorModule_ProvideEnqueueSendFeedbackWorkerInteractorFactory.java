package tech.torravel.walkfit.features.nps.ui.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import tech.torravel.fitapps_nps.domain.interactor.EnqueueSendFeedbackWorkerInteractor;

/**
 * Dagger Factory for EnqueueSendFeedbackWorkerInteractor; the component obtains this interactor by
 * calling get() here.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InteractorModule_ProvideEnqueueSendFeedbackWorkerInteractorFactory implements Factory<EnqueueSendFeedbackWorkerInteractor> {
  @Override
  public final EnqueueSendFeedbackWorkerInteractor get() {
    throw null;
  }
}
