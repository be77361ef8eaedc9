package tech.torravel.walkfit.domain.workout.interactors.training_plan

/**
 * Offers a suspending call taking two Long ids and an Int timezone offset, returning Any?.
 */
interface ChangeWorkoutProgramLevelInteractor {
    suspend fun changeProgramLevel(levelId: Long, programId: Long, userTimezoneOffset: Int): Any?
}
