/*
 * Declares a Dagger assisted factory so Hilt can build PreloadRemoteConfigImagesWorker from a
 * Context and WorkerParameters.
 */
package tech.torravel.walkfit.domain_impl.tools.workers;

import androidx.hilt.work.WorkerAssistedFactory;

import dagger.assisted.AssistedFactory;

/**
 * Inherits create(Context, WorkerParameters) from WorkerAssistedFactory; both arguments come from
 * the caller, not the dependency graph.
 */
@AssistedFactory
public interface PreloadRemoteConfigImagesWorker_AssistedFactory extends WorkerAssistedFactory<PreloadRemoteConfigImagesWorker> {}
