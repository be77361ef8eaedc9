/*
 * Builds an editable MutableUser snapshot from the user record refreshed from local storage. When
 * the user's units are imperial, it converts the distance goal, height, weight and target weight
 * to imperial values. The work runs on the IO dispatcher, and the repository is reached through
 * GetUserInteractorImpl's userRepository rather than injected directly. Fields not taken from the
 * user are passed as null, and the weight-loss mode is always NORMAL.
 */
package tech.torravel.walkfit.domain_impl.user.interactors

import it.czerwinski.android.hilt.annotations.Bound
import javax.inject.Inject
import kotlin.time.DurationUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tech.torravel.walkfit.common.models.tools.Units
import tech.torravel.walkfit.domain.user.interactors.GetMutableUserInteractor
import tech.torravel.walkfit.models.user.MutableUser
import tech.torravel.walkfit.models.user.enums.WeightLossMode

@Bound
class GetMutableUserInteractorImpl @Inject constructor(
    private val getUserInteractor: GetUserInteractorImpl
) : GetMutableUserInteractor {

    override suspend operator fun invoke(): MutableUser? = withContext(Dispatchers.IO) {
        // A null from refreshUserLocal makes the whole call return null, so callers must handle a
        // missing user.
        val user = getUserInteractor.userRepository.refreshUserLocal() ?: return@withContext null
        val currentUnits = user.units

        // Для имперской системы значения переводятся в футы, дюймы и фунты
        val distanceGoal = when (currentUnits) {
            // Multiplying by 3.28084 treats the stored goal as meters, so 1000 becomes about
            // 3280.84 feet.
            Units.IMPERIAL -> user.distanceGoal?.let { it.toDouble() * 3.28084f }
            else -> user.distanceGoal?.toDouble()
        }
        val height = when (currentUnits) {
            // 0.393701 is inches per centimeter, so 180 becomes about 70.87.
            Units.IMPERIAL -> user.height?.let { it * 0.393701f }
            else -> user.height
        }
        val weight = when (currentUnits) {
            // Dividing by 0.45359236, the kilograms in one pound, gives pounds, so 70 becomes
            // about 154.32.
            Units.IMPERIAL -> user.weight?.let { it / 0.45359236f }
            else -> user.weight
        }
        val targetWeight = when (currentUnits) {
            Units.IMPERIAL -> user.targetWeight?.let { it / 0.45359236f }
            else -> user.targetWeight
        }

        // The arguments are positional and must follow MutableUser's constructor order. The time
        // goal is truncated to whole minutes, and a null name becomes an empty string.
        MutableUser(
            user.fitnessLevel,
            null,
            user.gender,
            user.stepsGoal,
            user.userGoals,
            null,
            null,
            null,
            user.caloriesGoal,
            distanceGoal,
            user.timeGoal.toLong(DurationUnit.MINUTES).toInt(),
            user.name.orEmpty(),
            currentUnits,
            height,
            weight,
            targetWeight,
            user.birthday,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            null,
            WeightLossMode.NORMAL,
            null,
            user.guidesPurchased?.map { it.key },
        )
    }
}
