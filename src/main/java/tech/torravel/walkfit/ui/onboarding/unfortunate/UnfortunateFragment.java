/*
 * Builds a multi-choice onboarding screen of recent life events, each shown as an OptionView with
 * an emoji icon and a label. The option list is computed lazily from the enum, and createItemView
 * records every view it builds in itemViews keyed by option. Click listeners are attached to those
 * recorded views in onStart and removed in onStop, and the map is emptied in onDestroyView.
 * Selection changes arrive in onSelectionChanged and are stored as a set in the sign-up view
 * model's user profile, which getSelectedOptions and getAnalyticsParams read back.
 */
package tech.torravel.walkfit.ui.onboarding.unfortunate;

import android.content.Context;
import android.view.View;

import androidx.startup.StartupException;

import com.walkfit.weightloss.steptracker.pedometer.R;

import dr.UserProfile;

import er.UnfortunateOption;

import g4.MapHelper;

import iv.NoneClickListener;
import iv.OptionClickListener;
import iv.UnfortunateFragmentBase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import tech.torravel.walkfit.ui.onboarding.SignUpViewModel;

import uj.MultiOptionSelector;

import kotlin.Lazy;
import wb.LazyUtils;
import kotlin.Pair;

import xb.ArrayUtils;
import xb.CollectionUtils;
import xb.CollectionsHelper;
import kotlin.collections.EmptyList;

import xt.OptionView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;

public final class UnfortunateFragment extends UnfortunateFragmentBase implements MultiOptionSelector.Listener<UnfortunateOption> {

    public final int titleRes;

    /**
     * Evaluated on the first getOptions call rather than in the constructor, so the view model is
     * only consulted then; the resulting list is cached for the life of this fragment.
     */
    public final Lazy options$delegate;

    /**
     * Insertion-ordered map from each option to the view built for it; onStart walks it to wire
     * clicks.
     */
    public final LinkedHashMap itemViews;
    /**
     * Passed as the right-icon resource when an option should show no checkbox.
     */
    public static final int NO_ICON = 0;

    public UnfortunateFragment() {
        titleRes = R.string.unfortunately_title;
        options$delegate = LazyUtils.lazy(
                new Function0() {
                    @Override
                    public final Object invoke() {
                        // Starts from every enum constant in declaration order, and the filter
                        // below keeps that order.
                        Iterable options = Arrays.asList(UnfortunateOption.values());
                        // Pregnancy is left out of the list for some users
                        if (getViewModel().shouldHidePregnancy()) {
                            ArrayList filtered = new ArrayList();

                            for (Object element : options) {
                                UnfortunateOption option = (UnfortunateOption) element;
                                if (option != UnfortunateOption.PREGNANCY) {
                                    filtered.add(element);
                                }
                            }

                            options = filtered;
                        }

                        return options;
                    }
                }
        );
        itemViews = new LinkedHashMap();
    }

    @Override
    public final int getTitleRes() {
        return titleRes;
    }

    @Override
    public final Map<String, Object> getAnalyticsParams() {
        // A null set gives "unfortunate_events" mapped to null, while an empty set gives an empty
        // list; for a set holding BUSY and STRESS the list holds those two keys in the set's
        // iteration order.
        Iterable selectedOptions = getViewModel().getUserProfile().unfortunateEvents;
        ArrayList keys;
        if (selectedOptions != null) {
            // Presized from the set, with 10 passed to sizeOrDefault as the fallback.
            keys = new ArrayList(CollectionsHelper.sizeOrDefault(selectedOptions, 10));

            for (UnfortunateOption option : (Iterable<UnfortunateOption>) selectedOptions) {
                keys.add(option.getKey());
            }
        } else {
            keys = null;
        }
        return MapHelper.mapOf(new Pair("unfortunate_events", keys));
    }

    @Override
    public final List<UnfortunateOption> getOptions() {
        return (List<UnfortunateOption>) options$delegate.getValue();
    }

    @Override
    public final List<UnfortunateOption> getSelectedOptions() {
        Set<UnfortunateOption> selectedOptions = getViewModel().getUserProfile().unfortunateEvents;
        // With no stored set the screen starts with nothing selected.
        return selectedOptions != null ? CollectionUtils.toList(selectedOptions) : EmptyList.INSTANCE;
    }

    @Override
    public final View createItemView(Context context, Object item) {
        UnfortunateOption option = (UnfortunateOption) item;
        Intrinsics.checkNotNullParameter(option, "item");
        OptionView view = new OptionView(context);
        view.setLarge(false);
        int leftIcon;
        // The mapping array turns the enum ordinal into a case number from 1 to 6; an ordinal
        // whose slot is still 0 reaches default and throws.
        switch (WhenMappings.$EnumSwitchMapping$0[option.ordinal()]) {
            case 1:
                leftIcon = R.drawable.emoji_marriage;
                break;
            case 2:
                leftIcon = R.drawable.emoji_pregnancy;
                break;
            case 3:
                leftIcon = R.drawable.emoji_tired;
                break;
            case 4:
                leftIcon = R.drawable.emoji_stress;
                break;
            case 5:
                leftIcon = R.drawable.emoji_medicine;
                break;
            case 6:
                leftIcon = R.drawable.emoji_none;
                break;
            default:
                throw new StartupException();
        }
        view.setImgLeftIcon(leftIcon);

        int titleRes;
        switch (WhenMappings.$EnumSwitchMapping$0[option.ordinal()]) {
            case 1:
                titleRes = R.string.unfortunately_marriage;
                break;
            case 2:
                titleRes = R.string.unfortunately_pregnancy;
                break;
            case 3:
                titleRes = R.string.unfortunately_busy;
                break;
            case 4:
                titleRes = R.string.unfortunately_stress;
                break;
            case 5:
                titleRes = R.string.unfortunately_medicine;
                break;
            case 6:
                titleRes = R.string.unfortunately_none;
                break;
            default:
                throw new StartupException();
        }
        view.setTitleTextRes(titleRes);
        view.setImgLeftIconTint(android.R.color.transparent);
        // NONE gets no right-hand checkbox; every other option shows the checkbox selector.
        int rightIcon = (option != UnfortunateOption.NONE) ? R.drawable.selector_goal_checkbox_old : NO_ICON;
        view.setImgRightIcon(rightIcon);

        // Replaces any earlier view for the same option, so the map holds at most one view per
        // option and onStart wires the latest one.
        itemViews.put(option, view);

        return view;
    }

    @Override
    public final void onSelectionChanged(List<? extends UnfortunateOption> newOptions) {
        SignUpViewModel model = getViewModel();
        // Converting to a set drops duplicates, and the profile is copied and pushed through
        // updateState only when this set differs from the stored one, so repeating the current
        // selection causes no update; a null stored set always differs.
        Set selected = CollectionUtils.toSet(newOptions);
        if (!Intrinsics.areEqual(selected, model.getUserProfile().unfortunateEvents)) {
            model.updateState(UserProfile.copy(model.getUserProfile(), null, null, null, null, null, null, null,
                    selected, null, null, false, null, null,
                    null, null, null, null, null, null, null, null, null, null, null, 536870783));
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops the views so the map does not outlive them; later createItemView calls refill it.
        itemViews.clear();
    }

    @Override
    public final void onStart() {
        super.onStart();

        Set entries = itemViews.entrySet();
        for (Object element : entries) {
            Map.Entry entry = (Map.Entry) element;
            UnfortunateOption option = (UnfortunateOption) entry.getKey();
            OptionView itemView = (OptionView) entry.getValue();

            // NONE gets a separate listener type from the other options; both are given this
            // fragment.
            if (option == UnfortunateOption.NONE) {
                itemView.clickListener = new NoneClickListener(this);
            } else {
                itemView.clickListener = new OptionClickListener(this);
            }
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Listeners are dropped here and reattached by onStart, so they are present only between
        // the two calls.
        for (Object optionView : itemViews.values()) {
            ((OptionView) optionView).clickListener = null;
        }
    }

    public static final class WhenMappings {
        /**
         * Indexed by enum ordinal; each try fills one slot, and a constant missing at run time is
         * skipped, leaving its slot at 0.
         */
        public static final int[] $EnumSwitchMapping$0;

        static {
            int[] mapping = new int[UnfortunateOption.values().length];
            try {
                mapping[UnfortunateOption.MARRIAGE.ordinal()] = 1;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[UnfortunateOption.PREGNANCY.ordinal()] = 2;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[UnfortunateOption.BUSY.ordinal()] = 3;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[UnfortunateOption.STRESS.ordinal()] = 4;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[UnfortunateOption.MEDICINE.ordinal()] = 5;
            } catch (NoSuchFieldError e) {}
            try {
                mapping[UnfortunateOption.NONE.ordinal()] = 6;
            } catch (NoSuchFieldError e) {}
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
