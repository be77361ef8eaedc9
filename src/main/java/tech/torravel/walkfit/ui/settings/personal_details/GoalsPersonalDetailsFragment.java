/*
 * Shows the user's personal goals as a multi-choice settings list. getItems, getItemTitleRes and
 * getSelectedItems feed the base fragment's list, and onItemClicked toggles a goal and passes the
 * edited user to updateUser. The constructor ties PersonalDetailsViewModel to the entry of the
 * settings_personal_details_graph destination. NavControllerLookup finds that entry,
 * BackStackViewModelStore supplies its store, and SavedStateViewModelFactory supplies the factory.
 */
package tech.torravel.walkfit.ui.settings.personal_details;

import c.a.a.b.u.c.BaseEditProfileViewModel;
import c.a.a.b.u.j.BaseMultiChoiceFragment;
import tech.torravel.walkfit.models.user.enums.Goal;
import tech.torravel.walkfit.models.user.User;
import c.a.p.d.StateViewModel;

import i.d0.c.j;
import i.d0.c.x_2;
import i.h;
import i.y.p;
import i.y.u_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public final class GoalsPersonalDetailsFragment extends BaseMultiChoiceFragment {
    /**
     * Fixed display order of the five goals; it does not depend on the order stored in user.goals.
     */
    public final List<Goal> goals = p.d(Goal.RELIEVE_STRESS, Goal.IMPROVE_HEART, Goal.GET_OUTDOORS, Goal.LOSE_WEIGHT, Goal.GET_TONED);
    public final h viewModel$delegate;

    public GoalsPersonalDetailsFragment() {
        // The same backStackEntryLazy is passed to both the store and the factory, so both resolve
        // the entry through one lookup object.
        h backStackEntryLazy = i.i_2.b(new NavControllerLookup(this,
                com.walkfit.weightloss.steptracker.pedometer.R.id.settings_personal_details_graph));
        BackStackViewModelStore viewModelStore = new BackStackViewModelStore(backStackEntryLazy, null);
        viewModel$delegate = s.n.a.g(this, x_2.a(PersonalDetailsViewModel.class), viewModelStore,
                new SavedStateViewModelFactory(this, backStackEntryLazy, null));
    }

    @Override
    public List<Goal> getItems() {
        return this.goals;
    }

    @Override
    public int getItemTitleRes(Object item) {
        Goal goal = (Goal) item;
        j.g(goal, "value");
        return goal.titleRes;
    }

    @Override
    public Collection<Goal> getSelectedItems(User user) {
        j.g(user, "user");
        return user.goals;
    }

    @Override
    public int getTitleRes() {
        return com.walkfit.weightloss.steptracker.pedometer.R.string.personal_details_personal_goals;
    }

    @Override
    public PersonalDetailsViewModel getViewModel() {
        return (PersonalDetailsViewModel) this.viewModel$delegate.getValue();
    }

    // Toggles the goal in the user's selection and stores a copy with only the goals replaced.
    @Override
    public void onItemClicked(Object item) {
        Goal goal = (Goal) item;
        j.g(goal, "value");
        BaseEditProfileViewModel viewModel = (PersonalDetailsViewModel) this.viewModel$delegate.getValue();
        Objects.requireNonNull(viewModel);
        j.g(goal, "goal");
        // Building a fresh list leaves the current state's goals list unmodified.
        ArrayList list = new ArrayList<>();
        List selectedGoals = ((User) ((StateViewModel) viewModel).getState()).goals;
        if (selectedGoals != null) {
            u_2.n(list, selectedGoals);
        }
        // A goal already present is removed, otherwise it is appended, so the stored order follows
        // click order. For example, [LOSE_WEIGHT] plus a click on GET_OUTDOORS gives [LOSE_WEIGHT,
        // GET_OUTDOORS], and a second click on LOSE_WEIGHT leaves [GET_OUTDOORS]. A null goals
        // list starts from empty.
        if (list.contains(goal)) {
            list.remove(goal);
        } else {
            list.add(goal);
        }
        viewModel.updateUser(User.copy((User) ((StateViewModel) viewModel).getState(), null, null, null, null, list, null, null, null,
                null, null, null, null, null, null, null, null, null, null, null, null, null, 2097135));
    }
}
