/*
 * Edits the user's personal details and reports which of them changed. addChangedParams compares
 * the saved user with the edited state field by field and writes each changed one under its
 * request key. Enums are sent as their key strings, goals as a list of keys and the birth date as
 * a formatted string. When no saved user exists, every field is compared against null. progress
 * and deleting are y_2 wrappers built around mutableProgress and mutableDeleting.
 */
package tech.torravel.walkfit.ui.settings.personal_details;

import c.a.a.b.u.c.BaseEditProfileViewModel;
import c.a.a.v.a.c.EnqueueForceSyncChallengesWorkerInteractor;
import tech.torravel.walkfit.domain.user.interactors.DeletePersonalDataInteractor;
import tech.torravel.walkfit.domain.user.interactors.DownloadPersonalDataInteractor;
import tech.torravel.walkfit.domain.user.interactors.GetMutableUserInteractor;
import tech.torravel.walkfit.domain.user.interactors.UpdateUserInteractor;
import tech.torravel.walkfit.common.models.user.enums.FitnessLevel;
import tech.torravel.walkfit.common.models.user.enums.Gender;
import tech.torravel.walkfit.models.user.enums.Goal;
import tech.torravel.walkfit.models.user.User;
import c.a.h.d.DateFormatter;
import c.a.j.UserExtensions;

import i.d0.c.j;
import i.n;
import i.y.q;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import v.a.s2.b0_2;
import v.a.s2.d0;
import v.a.s2.w_2;
import v.a.s2.y_2;

public final class PersonalDetailsViewModel extends BaseEditProfileViewModel {
    public final DeletePersonalDataInteractor deletePersonalDataInteractor;
    public final b0_2<Boolean> deleting;
    public final DownloadPersonalDataInteractor downloadPersonalDataInteractor;
    public final w_2<Boolean> mutableDeleting = d0.a(0, 0, null, 7);
    public final w_2<Boolean> mutableProgress = d0.a(0, 0, null, 7);
    public final b0_2<Boolean> progress;

    public PersonalDetailsViewModel(DownloadPersonalDataInteractor downloadPersonalDataInteractor,
            DeletePersonalDataInteractor deletePersonalDataInteractor, UpdateUserInteractor updateUserInteractor,
            GetMutableUserInteractor getMutableUserInteractor,
            EnqueueForceSyncChallengesWorkerInteractor enqueueForceSyncChallengesWorkerInteractor) {
        super(updateUserInteractor, getMutableUserInteractor, enqueueForceSyncChallengesWorkerInteractor);
        j.g(downloadPersonalDataInteractor, "downloadPersonalDataInteractor");
        j.g(deletePersonalDataInteractor, "deletePersonalDataInteractor");
        j.g(updateUserInteractor, "updateUserInteractor");
        j.g(getMutableUserInteractor, "getMutableUserInteractor");
        j.g(enqueueForceSyncChallengesWorkerInteractor, "enqueueForceSyncChallengesWorkerInteractor");
        this.downloadPersonalDataInteractor = downloadPersonalDataInteractor;
        this.deletePersonalDataInteractor = deletePersonalDataInteractor;
        this.progress = new y_2<>(this.mutableProgress);
        this.deleting = new y_2<>(this.mutableDeleting);
    }

    @Override
    public void addChangedParams(HashMap<String, Object> params) {
        j.g(params, "params");
        User oldUser = (User) this.savedUser.getValue();
        String str = null;
        // Enum fields are compared by reference. A gender cleared to null is still written, as an
        // explicit null value under "gender" rather than a missing key.
        if ((oldUser == null ? null : oldUser.gender) != getState().gender) {
            Gender gender = getState().gender;
            n pair = new n<>("gender", gender == null ? null : gender.key);
            ((Map) params).put(pair.j_2, pair.k);
        }
        // units.key is read without a null check, so the edited state's units must be non-null
        // whenever they differ from the saved ones.
        if ((oldUser == null ? null : oldUser.units) != getState().units) {
            n pair = new n<>("units", getState().units.key);
            ((Map) params).put(pair.j_2, pair.k);
        }
        // Height, weight and target weight are compared on their raw fields, but the value written
        // is the matching get...Value() result rather than the field itself.
        if (!j.a(oldUser == null ? null : oldUser.height, getState().height)) {
            n pair = new n<>("height", getState().getHeightValue());
            ((Map) params).put(pair.j_2, pair.k);
        }
        if (!j.a(oldUser == null ? null : oldUser.weight, getState().weight)) {
            n pair = new n<>("weight", getState().getWeightValue());
            ((Map) params).put(pair.j_2, pair.k);
        }
        if (!j.a(oldUser == null ? null : oldUser.targetWeight, getState().targetWeight)) {
            n pair = new n<>("target_weight", getState().getTargetWeightValue());
            ((Map) params).put(pair.j_2, pair.k);
        }
        // The change test compares UserExtensions.getBirthDate of both users, while the value sent
        // is dateOfBirth formatted by DateFormatter, or null when it is unset.
        if (!j.c(oldUser == null ? null : UserExtensions.getBirthDate(oldUser), UserExtensions.getBirthDate(getState()))) {
            LocalDate localDate = getState().dateOfBirth;
            n pair = new n<>("date_of_birth", localDate == null ? null : DateFormatter.format(localDate));
            ((Map) params).put(pair.j_2, pair.k);
        }
        // The goals are compared as whole lists and sent as their keys in the same order; a null
        // goals list is sent as null.
        if (!j.c(oldUser == null ? null : oldUser.goals, getState().goals)) {
            Iterable goals = getState().goals;
            ArrayList list;
            if (goals == null) {
                list = null;
            } else {
                list = new ArrayList<>(q.k(goals, 10));
                for (Goal goal : (Iterable<Goal>) goals) {
                    list.add(goal.key);
                }
            }
            n pair = new n<>("user_goals", list);
            ((Map) params).put(pair.j_2, pair.k);
        }
        // str starts as null and is set only for a non-null level, so a cleared fitness level is
        // written as an explicit null.
        if ((oldUser == null ? null : oldUser.fitnessLevel) != getState().fitnessLevel) {
            FitnessLevel fitnessLevel = getState().fitnessLevel;
            if (fitnessLevel != null) {
                str = fitnessLevel.key;
            }
            n pair = new n<>("fitness_level", str);
            ((Map) params).put(pair.j_2, pair.k);
        }
    }
}
