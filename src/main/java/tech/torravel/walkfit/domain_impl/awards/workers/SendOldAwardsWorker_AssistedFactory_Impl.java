/*
 * Dagger's implementation of SendOldAwardsWorker_AssistedFactory; its single create method takes
 * the Context and WorkerParameters and declares a SendOldAwardsWorker result.
 */
package tech.torravel.walkfit.domain_impl.awards.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.DaggerGenerated;

@DaggerGenerated
public final class SendOldAwardsWorker_AssistedFactory_Impl implements SendOldAwardsWorker_AssistedFactory {
  @Override
  public SendOldAwardsWorker create(Context context, WorkerParameters parameters) {
    throw null;
  }
}
