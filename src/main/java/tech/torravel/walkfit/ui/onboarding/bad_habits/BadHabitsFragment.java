/*
 * An onboarding options screen listing the BadHabit values as PillCellView rows. createItemView
 * builds each row, using WhenMappings to pick an icon and title, and records it in itemViews.
 * onStart attaches click listeners from that map, onStop removes them and onDestroyView empties
 * it. Selections arrive in updateSelection, which writes them as a set into the SignUpViewModel
 * state. getSelectedItems and toAnalyticsParams read that same set back.
 */
package tech.torravel.walkfit.ui.onboarding.bad_habits;

import android.content.Context;
import android.view.View;

import androidx.startup.StartupException;

import com.walkfit.weightloss.steptracker.pedometer.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tech.torravel.walkfit.ui.onboarding.SignUpViewModel;

import a0.DimensionUtils;

import dr.UserProfile;

import kotlin.jvm.internal.Intrinsics;

import er.BadHabit;

import uj.SelectionKit;

import kotlin.Pair;

import kotlin.collections.EmptyList;
import xb.o_2;
import xb.r;
import xb.v_2;

import xt.PillCellView;

import yt.BaseOptionsFragment;
import yt.OptionClickListener;

public final class BadHabitsFragment extends BaseOptionsFragment implements SelectionKit.MultiSelectCallback<BadHabit> {
    public static final int $stable;
    public final int titleRes = R.string.bad_habits_title;
    public final List<BadHabit> options = o_2.v0(BadHabit.values());
    /**
     * Maps each BadHabit to the PillCellView created for it. Insertion order is kept, so onStart
     * wires cells in creation order; a second cell for the same habit replaces the first.
     */
    public final LinkedHashMap itemViews = new LinkedHashMap();

    static {
        $stable = 0;
    }

    @Override
    public final View createItemView(Context context, Object o) {
        BadHabit item = (BadHabit) o;
        int iconRes;
        int textRes;
        int rightIconRes;
        PillCellView pillCellView = new PillCellView(context);
        // WhenMappings turns the ordinal into a case number from 1 to 14. A constant without an
        // entry yields 0, which falls to default and throws StartupException. For example, SNACKS
        // maps to 13 and shares the hamburger icon with FAST_FOOD (6), though the two get
        // different titles below.
        switch (WhenMappings.$EnumSwitchMapping$0[item.ordinal()]) {
            case 1:
                iconRes = R.drawable.img_flexed_biceps;
                break;
            case 2:
                iconRes = R.drawable.emoji_cake;
                break;
            case 3:
                iconRes = R.drawable.emoji_soda;
                break;
            case 4:
                iconRes = R.drawable.img_first_quarter_moon_face;
                break;
            case 5:
                iconRes = R.drawable.emoji_plate;
                break;
            case 6:
            case 13:
                iconRes = R.drawable.emoji_hamburger;
                break;
            case 7:
                iconRes = R.drawable.emoji_salad;
                break;
            case 8:
                iconRes = R.drawable.emoji_muscle;
                break;
            case 9:
                iconRes = R.drawable.emoji_water_drop;
                break;
            case 10:
                iconRes = R.drawable.emoji_salt;
                break;
            case 11:
                iconRes = R.drawable.emoji_timer;
                break;
            case 12:
                iconRes = R.drawable.emoji_lenc;
                break;
            case 14:
                iconRes = R.drawable.emoji_alcohol;
                break;
            default:
                throw new StartupException();
        }
        pillCellView.setImgLeftIcon(iconRes);
        // Same ordinal mapping as the icon switch, so each case number here names the same habit
        // as above.
        switch (WhenMappings.$EnumSwitchMapping$0[item.ordinal()]) {
            case 1:
                textRes = R.string.bad_habits_none;
                break;
            case 2:
                textRes = R.string.bad_habits_sweet_tooth;
                break;
            case 3:
                textRes = R.string.bad_habits_drink_to_much_soda;
                break;
            case 4:
                textRes = R.string.bad_habits_do_not_sleep_enough;
                break;
            case 5:
                textRes = R.string.ob_bad_habits_a_options_eat_more;
                break;
            case 6:
                textRes = R.string.ob_bad_habits_a_options_fastfood;
                break;
            case 7:
                textRes = R.string.ob_bad_habits_a_options_avoid_fruits;
                break;
            case 8:
                textRes = R.string.ob_bad_habits_a_options_avoid_exercise;
                break;
            case 9:
                textRes = R.string.ob_bad_habits_a_options_water;
                break;
            case 10:
                textRes = R.string.ob_bad_habits_a_options_salty_food;
                break;
            case 11:
                textRes = R.string.ob_bad_habits_a_options_skip_meals;
                break;
            case 12:
                textRes = R.string.ob_bad_habits_a_options_skip_other;
                break;
            case 13:
                textRes = R.string.bad_habits_eat_midnight_snacks;
                break;
            case 14:
                textRes = R.string.bad_habits_drink_alcohol;
                break;
            default:
                throw new StartupException();
        }
        pillCellView.setTitleTextRes(textRes);
        pillCellView.setImgLeftIconTint(android.R.color.transparent);
        // NONE gets no right-hand icon (0); every other habit shows the checkbox selector.
        if (item == BadHabit.NONE) {
            rightIconRes = 0;
        } else {
            rightIconRes = R.drawable.selector_goal_checkbox_old;
        }
        pillCellView.setImgRightIcon(rightIconRes);
        pillCellView.setMinimumHeight(DimensionUtils.dpToPx(60));
        kotlinx.coroutines.a_2.S(R.dimen.space_20, pillCellView);
        // Recorded so that onStart and onStop can reach this cell's click listener later.
        this.itemViews.put(item, pillCellView);
        return pillCellView;
    }

    @Override
    public final int getTitleRes() {
        return this.titleRes;
    }

    @Override
    public final List<BadHabit> getOptions() {
        return this.options;
    }

    @Override
    public final void updateSelection(List<? extends BadHabit> list) {
        SignUpViewModel model;
        model = getSignUpViewModel();
        Set values = v_2.L0(list);
        if (!Intrinsics.areEqual(values, model.getState().badHabits)) {
            // Only the sixth value argument, the new set, is non-null here; the other slots are
            // null or false, and the final int is passed through as given.
            model.setState(UserProfile.copy(model.getState(), null, null, null, null, null, values, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null, null, null, null, 536870879));
        }
    }

    @Override
    public final void onDestroyView() {
        // After this, the map holds only cells created since the last onDestroyView, so onStart
        // never wires rows from a discarded view.
        super.onDestroyView();
        this.itemViews.clear();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Each cell gets a fresh OptionClickListener tied to its habit. Because onStop nulls
        // these, clicks are handled only between onStart and onStop.
        for (Map.Entry entry : (Set<Map.Entry>) this.itemViews.entrySet()) {
            BadHabit badHabit = (BadHabit) entry.getKey();
            ((PillCellView) entry.getValue()).clickListener = new OptionClickListener(this, badHabit);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        Iterator it = this.itemViews.values().iterator();
        while (it.hasNext()) {
            ((PillCellView) it.next()).clickListener = null;
        }
    }

    @Override
    public final Map<String, Object> toAnalyticsParams() {
        // Each selected habit is reported by getKey(); a null set sends "bad_habits" paired with
        // null rather than an empty list. For example, {SODA, SLEEP} yields a two-element list of
        // their keys.
        Set<BadHabit> set = getSignUpViewModel().getState().badHabits;
        ArrayList keys = null;
        if (set != null) {
            Iterable iterable = set;
            ArrayList collected = new ArrayList(r.S(iterable, 10));
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                collected.add(((BadHabit) it.next()).getKey());
            }
            keys = collected;
        }
        return g4.a_2.p(new Pair<>("bad_habits", keys));
    }

    @Override
    public final List<BadHabit> getSelectedItems() {
        List selected;
        Set<BadHabit> set = getSignUpViewModel().getState().badHabits;
        // A null set is treated as no selection and returns EmptyList.a.
        if (set != null) {
            selected = v_2.H0(set);
            return selected;
        }
        return EmptyList.a;
    }

    /**
     * Built once, this array is indexed by ordinal and filled with 1 to 14. Each store sits in its
     * own try block, so a constant that throws NoSuchFieldError leaves its slot at 0 and only that
     * habit reaches the throwing default branches.
     */
    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[BadHabit.values().length];
            try {
                mapping[BadHabit.NONE.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[BadHabit.SWEET_TOOTH.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[BadHabit.SODA.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[BadHabit.SLEEP.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[BadHabit.OVEREATING.ordinal()] = 5;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[BadHabit.FAST_FOOD.ordinal()] = 6;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[BadHabit.FRUITS_VEGETABLES.ordinal()] = 7;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[BadHabit.EXERCISE.ordinal()] = 8;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[BadHabit.WATER.ordinal()] = 9;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[BadHabit.SALTY_FOOD.ordinal()] = 10;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[BadHabit.SKIP_MEALS.ordinal()] = 11;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[BadHabit.OTHER.ordinal()] = 12;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[BadHabit.SNACKS.ordinal()] = 13;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[BadHabit.ALCOHOL.ordinal()] = 14;
            } catch (NoSuchFieldError e) {}
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
