/*
 * Shows one challenge category as a title over a horizontally scrolling row of challenge cards,
 * and keeps each row's scroll position when the holder is recycled. The constructor wires a
 * ChallengesAdapter to the inner list and gives it a horizontal LinearLayoutManager that forces
 * the card size, plus item spacing and fixed size. bind fills the adapter and the title from the
 * current item. saveState and restoreState move the layout manager's state to and from the shared
 * savedStates map, keyed by category id, so a saved position can outlive the holder that stored
 * it.
 */
package tech.torravel.walkfit.ui.challenges_list.adapter.holder;

import android.content.Context;
import android.content.res.Resources;
import android.os.Parcelable;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.walkfit.weightloss.steptracker.pedometer.R;

import i.v.b.u;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

import tech.torravel.fitapps_base.ui.adapter.holder.BaseViewHolder;
import tech.torravel.fitapps_base.utils.DpUtils;
import tech.torravel.walkfit.databinding.ItemChallengeCategoryBinding;
import tech.torravel.walkfit.domain.model.challenge.Challenge;
import tech.torravel.walkfit.ui.challenges_list.ChallengeCategoryItem;
import tech.torravel.walkfit.ui.challenges_list.adapter.ChallengesAdapter;

public final class CategoryViewHolder extends BaseViewHolder<ChallengeCategoryItem, ItemChallengeCategoryBinding> {
    public final ChallengesAdapter adapter;
    /**
     * Passed in by whoever creates the holder and written by saveState. Because it is keyed by
     * category id, a row rebound in a different holder still finds its saved position.
     */
    public final Map<Integer, Parcelable> savedStates;

    public CategoryViewHolder(final ItemChallengeCategoryBinding binding, Map<Integer, Parcelable> savedState, Function1<? super Challenge, Unit> onChallengeClicked) {
        super(binding, false, 2, null);
        this.savedStates = savedState;
        this.adapter = new ChallengesAdapter(onChallengeClicked);
        final Context context = binding.rvChallengesList.getContext();
        RecyclerView rvChallengesList = binding.rvChallengesList;
        rvChallengesList.setAdapter(adapter);
        RecyclerView rvChallengesList2 = binding.rvChallengesList;
        // Orientation 0 is horizontal, and false means the items are not laid out in reverse.
        rvChallengesList2.setLayoutManager(new LinearLayoutManager(context, 0, false) {
            @Override
            public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
                if (lp != null) {
                    Resources resources = context.getResources();
                    // Each card takes a fixed share of the screen width and keeps a fixed aspect ratio
                    double width = resources.getDisplayMetrics().widthPixels * 0.878d;
                    // For a 1080 px wide screen, width is 948.24, so cards are 948 px wide and
                    // 0.5316 × 948.24 ≈ 504.09 rounds to 504 px tall. Every params object is
                    // resized this way and then accepted by returning true.
                    lp.width = MathKt.roundToInt(width);
                    lp.height = MathKt.roundToInt(0.5316d * width);
                }
                return true;
            }
        });
        RecyclerView rvChallengesList3 = binding.rvChallengesList;
        DpUtils.setItemSpacing(rvChallengesList3, R.dimen.space_12, null);
        // Tells the list that adapter changes do not alter its own size, which is consistent with
        // cards sized by the layout manager rather than by their content.
        binding.rvChallengesList.setHasFixedSize(true);
        new u().b(binding.rvChallengesList);
    }

    @Override
    public void bind() {
        ItemChallengeCategoryBinding binding = (ItemChallengeCategoryBinding) this.binding;
        // getItem is cast without a check, so bind must only run once an item is attached.
        this.adapter.setItems(((ChallengeCategoryItem) getItem()).challenges);
        binding.txtTitle.setText(((ChallengeCategoryItem) getItem()).category.title);
    }

    @Override
    public void restoreState() {
        int id = ((ChallengeCategoryItem) getItem()).category.id;
        Parcelable parcelable = this.savedStates.get(Integer.valueOf(id));
        // With no saved entry for this category, the layout manager is left as it is.
        if (parcelable != null) {
            ItemChallengeCategoryBinding binding = (ItemChallengeCategoryBinding) this.binding;
            RecyclerView rvChallengesList = binding.rvChallengesList;
            RecyclerView.LayoutManager layoutManager = rvChallengesList.getLayoutManager();
            if (layoutManager != null) {
                layoutManager.onRestoreInstanceState(parcelable);
            }
        }
    }

    @Override
    public void saveState() {
        int id = ((ChallengeCategoryItem) getItem()).category.id;
        ItemChallengeCategoryBinding binding = (ItemChallengeCategoryBinding) this.binding;
        RecyclerView rvChallengesList = binding.rvChallengesList;
        RecyclerView.LayoutManager layoutManager = rvChallengesList.getLayoutManager();
        // Unlike restoreState, this does not null-check the layout manager, which relies on the
        // constructor having set it. A null state is not stored, so any older entry for the same
        // id stays in the map.
        Parcelable onSaveInstanceState = layoutManager.onSaveInstanceState();
        if (onSaveInstanceState != null) {
            this.savedStates.put(Integer.valueOf(id), onSaveInstanceState);
        }
    }
}
