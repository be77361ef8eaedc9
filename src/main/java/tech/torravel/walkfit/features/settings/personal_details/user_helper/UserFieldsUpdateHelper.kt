/*
 * Holds two snapshots of the user: the saved one loaded by setup and a current one that callers
 * edit through the user property. collectChangedFields compares the two field by field and writes
 * only the fields that differ into a map keyed by API field. setup must run before user is read,
 * or the getter throws.
 */
package tech.torravel.walkfit.features.settings.personal_details.user_helper

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import tech.torravel.fitapps_core.extention.roundTo
import tech.torravel.fitapps_core.extention.toApiString
import tech.torravel.walkfit.domain.user.interactors.GetMutableUserInteractor
import tech.torravel.walkfit.domain.user.updater.UserFieldsUpdater
import tech.torravel.walkfit.domain_impl.user.interactors.GetMutableUserInteractorImpl
import tech.torravel.walkfit.models.user.MutableUser
import tech.torravel.walkfit.models.user.UserApiField
import javax.inject.Inject

class UserFieldsUpdateHelper @Inject constructor(
    mutableUserInteractor: GetMutableUserInteractorImpl,
) : UserFieldsUpdater {

    /**
     * The constructor takes the concrete implementation, but the class stores and invokes it only
     * through the GetMutableUserInteractor interface.
     */
    private val mutableUserInteractor: GetMutableUserInteractor = mutableUserInteractor

    private val mutableSavedUser = MutableStateFlow<MutableUser?>(null)
    val savedUser: StateFlow<MutableUser?> = mutableSavedUser.asStateFlow()

    private val mutableCurrentUser = MutableStateFlow<MutableUser?>(null)
    val currentUser: StateFlow<MutableUser?> = mutableCurrentUser.asStateFlow()

    /**
     * Reading fails with IllegalArgumentException until setup, or an earlier set, has put a
     * non-null user into currentUser.
     */
    override var user: MutableUser
        get() = requireNotNull(currentUser.value) {
            "UserFieldsUpdateHelper should be setup before retrieving user"
        }
        set(value) {
            mutableCurrentUser.value = value
        }

    suspend fun setup(age: Int?) {
        // A non-null age replaces the loaded user's age in both snapshots, so it never shows up as
        // a change; if the interactor returns null, both snapshots stay null.
        mutableSavedUser.value = mutableUserInteractor().let {
            if (age != null) it?.copy(age = age) else it
        }
        mutableCurrentUser.value = mutableSavedUser.value
    }

    /**
     * Only adds entries and never removes existing ones; if the saved user is null, every non-null
     * current field counts as changed.
     */
    fun collectChangedFields(results: HashMap<UserApiField, Any?>) {
        if (savedUser.value?.stepsGoal != user.stepsGoal) {
            results[UserApiField.STEPS_GOAL] = user.stepsGoal
        }
        if (savedUser.value?.gender != user.gender) {
            results[UserApiField.GENDER] = user.gender?.key
        }
        if (savedUser.value?.unitSystem != user.unitSystem) {
            results[UserApiField.UNITS] = user.unitSystemValue().key
        }
        if (savedUser.value?.height != user.height) {
            // Height, weight and target weight are rounded to two decimals before they are put in
            // the map.
            results[UserApiField.HEIGHT] = user.heightValue().roundTo(2)
        }
        if (savedUser.value?.weight != user.weight) {
            // If weightValue(null) returns null, a fixed 74.0 is sent instead.
            results[UserApiField.WEIGHT] = (user.weightValue(null) ?: 74.0).roundTo(2)
        }
        if (savedUser.value?.targetWeight != user.targetWeight) {
            results[UserApiField.TARGET_WEIGHT] = user.targetWeightValue(null).roundTo(2)
        }
        // The comparison uses dateOfBirth(), but the value sent is birthDate formatted as an API
        // string.
        if (savedUser.value?.dateOfBirth() != user.dateOfBirth()) {
            results[UserApiField.DATE_OF_BIRTH] = user.birthDate?.toApiString()
        }
        if (savedUser.value?.goals != user.goals) {
            results[UserApiField.USER_GOALS] = user.goals?.map { it.key }
        }
        if (savedUser.value?.fitnessLevel != user.fitnessLevel) {
            results[UserApiField.FITNESS_LEVEL] = user.fitnessLevel?.key
        }
        // Null and empty names compare equal, so changing a null name to "" is not reported.
        if ((savedUser.value?.name ?: "") != (user.name ?: "")) {
            results[UserApiField.NAME] = user.name
        }
    }
}
