/*
 * Keeps two snapshots of the user: the one loaded by setup, and a working copy that saveUser
 * replaces as edits arrive. Both start null, so setup must run before mutableUser is read or
 * putChangedFields is called, or an IllegalArgumentException is thrown. Once editing is done,
 * putChangedFields compares the snapshots field by field and writes only the differing values, in
 * API form, into a map the caller supplies.
 */
package tech.torravel.walkfit.features.settings.personal_details.ui.details

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import tech.torravel.fitapps_core.extention.roundToDecimals
import tech.torravel.fitapps_core.extention.toApiFormat
import tech.torravel.walkfit.domain.user.updater.UserFieldsUpdater
import tech.torravel.walkfit.domain_impl.user.interactors.GetMutableUserInteractorImpl
import tech.torravel.walkfit.models.user.MutableUser
import tech.torravel.walkfit.models.user.UserApiField
import javax.inject.Inject

class UserFieldsUpdateHelper @Inject constructor(
    private val mutableUserInteractor: GetMutableUserInteractorImpl,
) : UserFieldsUpdater {

    /**
     * Only setup writes this, so it stays fixed while edits pile up and serves as the baseline for
     * change detection.
     */
    private val mutableOriginalUser = MutableStateFlow<MutableUser?>(null)
    val originalUser: StateFlow<MutableUser?> = mutableOriginalUser.asStateFlow()

    private val mutableEditedUser = MutableStateFlow<MutableUser?>(null)
    val editedUser: StateFlow<MutableUser?> = mutableEditedUser.asStateFlow()

    override val mutableUser: MutableUser
        get() = editedUser.value
            ?: throw IllegalArgumentException("UserFieldsUpdateHelper should be setup before retrieving user")

    // Puts into params every field of the edited user that differs from the user loaded in setup.
    fun putChangedFields(params: HashMap<UserApiField, Any?>) {
        val originalUser = originalUser.value
        val mutableUser = this.mutableUser

        // Both sides of the name check go through orEmpty, so a null name and an empty name never
        // count as a change.
        val name = originalUser?.name.orEmpty()
        val stepsGoal = originalUser?.stepsGoal
        val gender = originalUser?.gender
        val units = originalUser?.units
        val height = originalUser?.height
        val weight = originalUser?.weight
        val targetWeight = originalUser?.targetWeight
        val age = originalUser?.age
        val personalGoals = originalUser?.goals
        val fitnessLevel = originalUser?.fitnessLevel

        // Each check compares raw fields but sends a derived value: the units key falls back to a
        // default, and height and weights are rounded to two decimals, with weight defaulting to
        // 85.0 when getWeightInKg yields null.
        if (stepsGoal != mutableUser.stepsGoal) params += UserApiField.STEPS_GOAL to mutableUser.stepsGoal
        if (gender != mutableUser.gender) params += UserApiField.GENDER to mutableUser.gender?.key
        if (units != mutableUser.units) params += UserApiField.UNITS to mutableUser.unitsOrDefault.key
        if (height != mutableUser.height) params += UserApiField.HEIGHT to roundToDecimals(2, mutableUser.heightCmOrDefault)
        if (weight != mutableUser.weight)
            params += UserApiField.WEIGHT to roundToDecimals(2, mutableUser.getWeightInKg(null) ?: 85.0)
        if (targetWeight != mutableUser.targetWeight)
            params += UserApiField.TARGET_WEIGHT to roundToDecimals(2, mutableUser.getTargetWeightKgOrDefault(null))
        // A change is detected on age, while the value sent is the birthday in API format, or null
        // when there is no birthday.
        if (age != mutableUser.age) params += UserApiField.DATE_OF_BIRTH to mutableUser.birthday?.toApiFormat()
        if (personalGoals != mutableUser.goals) {
            params += UserApiField.USER_GOALS to mutableUser.goals?.map { it.key }
        }
        if (fitnessLevel != mutableUser.fitnessLevel) {
            params += UserApiField.FITNESS_LEVEL to mutableUser.fitnessLevel?.key
        }
        if (name != mutableUser.name.orEmpty()) {
            params += UserApiField.NAME to mutableUser.name
        }
    }

    suspend fun setup(steps: Int?) {
        // A non-null steps overrides the loaded stepsGoal in both snapshots, so that value does
        // not show up as a change, and a null loaded user stays null.
        val value = with(mutableUserInteractor()) {
            if (steps != null) {
                this?.copy(stepsGoal = steps)
            } else {
                this
            }
        }
        // Both snapshots get the same value, so nothing differs until saveUser stores another
        // user.
        mutableOriginalUser.value = value
        mutableEditedUser.value = value
    }

    override fun saveUser(value: MutableUser) {
        mutableEditedUser.value = value
    }
}
