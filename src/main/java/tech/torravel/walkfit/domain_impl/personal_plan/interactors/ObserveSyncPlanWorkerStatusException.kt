package tech.torravel.walkfit.domain_impl.personal_plan.interactors

/**
 * Исключение, связанное с наблюдением за статусом воркера синхронизации плана.
 */
internal class ObserveSyncPlanWorkerStatusException(
    message: String?,
    cause: Throwable?
) : RuntimeException(message, cause)
