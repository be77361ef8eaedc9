/*
 * Binds the dialog_nps layout to typed fields: a ScoreBar with its surrounding text views, comment
 * and email inputs, a checkbox, a submit button and three ConstraintLayout sections. Either
 * inflate overload creates the tree and hands it to bind. bind walks a fixed list of ids and
 * returns a binding only if every lookup succeeds; otherwise it throws NullPointerException naming
 * the first id it did not find. getRoot exposes the same top-level view that was bound.
 */
package tech.torravel.fitapps_nps.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

import tech.torravel.fitapps_nps.R;
import tech.torravel.fitapps_nps.ui.ScoreBar;

public final class DialogNpsBinding implements ViewBinding {
    /**
     * The top-level view of the layout, taken from rootView by a cast inside bind.
     */
    @NonNull public final ConstraintLayout root;

    @NonNull public final MaterialButton bSubmit;

    @NonNull public final AppCompatCheckBox checkBox;

    @NonNull public final TextInputEditText eTxtComment;

    @NonNull public final TextInputEditText eTxtEmail;

    @NonNull public final ConstraintLayout layoutScore;

    @NonNull public final ConstraintLayout layoutSubmitFeedback;

    @NonNull public final ConstraintLayout layoutThanks;

    @NonNull public final ScoreBar scoreBar;

    @NonNull public final MaterialTextView txtTitle;

    @NonNull public final MaterialTextView txtTotal;

    @NonNull public final MaterialTextView txtScore0;

    @NonNull public final MaterialTextView txtScore9;

    /**
     * Filled from the view with id txtTitle1, not from an id matching this field's name.
     */
    @NonNull public final MaterialTextView txtHint;

    @NonNull public final MaterialTextView txtWouldLoveHear;

    /**
     * Assigns all fifteen references in parameter order, with no checks; only bind verifies that
     * each one was found.
     */
    public DialogNpsBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton bSubmit,
            @NonNull AppCompatCheckBox checkBox, @NonNull TextInputEditText eTxtComment,
            @NonNull TextInputEditText eTxtEmail, @NonNull ConstraintLayout layoutScore,
            @NonNull ConstraintLayout layoutSubmitFeedback,
            @NonNull ConstraintLayout layoutThanks, @NonNull ScoreBar scoreBar,
            @NonNull MaterialTextView txtTitle, @NonNull MaterialTextView txtTotal,
            @NonNull MaterialTextView txtScore0, @NonNull MaterialTextView txtScore9,
            @NonNull MaterialTextView txtHint, @NonNull MaterialTextView txtWouldLoveHear) {
        this.root = root;
        this.bSubmit = bSubmit;
        this.checkBox = checkBox;
        this.eTxtComment = eTxtComment;
        this.eTxtEmail = eTxtEmail;
        this.layoutScore = layoutScore;
        this.layoutSubmitFeedback = layoutSubmitFeedback;
        this.layoutThanks = layoutThanks;
        this.scoreBar = scoreBar;
        this.txtTitle = txtTitle;
        this.txtTotal = txtTotal;
        this.txtScore0 = txtScore0;
        this.txtScore9 = txtScore9;
        this.txtHint = txtHint;
        this.txtWouldLoveHear = txtWouldLoveHear;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static DialogNpsBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's layout_ attributes from XML are not turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNpsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params here, and the explicit addView that follows needs
        // it to be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_nps, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNpsBinding bind(@NonNull View rootView) {
        // id always holds the view being looked up, so a missing view is reported by name.
        int id;
        // Lookups run in the listed order and the first failure breaks out here. With eTxtEmail
        // and scoreBar both absent, for example, the message names eTxtEmail and scoreBar is never
        // searched.
        missingId: {
            id = R.id.bSubmit;
            MaterialButton bSubmit = ViewBindings.findChildViewById(rootView, id);
            if (bSubmit == null) {
                break missingId;
            }

            id = R.id.checkBox;
            AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
            if (checkBox == null) {
                break missingId;
            }

            id = R.id.eTxtComment;
            TextInputEditText eTxtComment = ViewBindings.findChildViewById(rootView, id);
            if (eTxtComment == null) {
                break missingId;
            }

            id = R.id.eTxtEmail;
            TextInputEditText eTxtEmail = ViewBindings.findChildViewById(rootView, id);
            if (eTxtEmail == null) {
                break missingId;
            }

            id = R.id.guideline;
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.layoutButton;
            ConstraintLayout layoutButton = ViewBindings.findChildViewById(rootView, id);
            if (layoutButton == null) {
                break missingId;
            }

            id = R.id.layoutScore;
            ConstraintLayout layoutScore = ViewBindings.findChildViewById(rootView, id);
            if (layoutScore == null) {
                break missingId;
            }

            id = R.id.layoutSubmitFeedback;
            ConstraintLayout layoutSubmitFeedback = ViewBindings.findChildViewById(rootView, id);
            if (layoutSubmitFeedback == null) {
                break missingId;
            }

            id = R.id.layoutThanks;
            ConstraintLayout layoutThanks = ViewBindings.findChildViewById(rootView, id);
            if (layoutThanks == null) {
                break missingId;
            }

            // The cast sits between the lookups, so a root that is not a ConstraintLayout throws
            // ClassCastException only after the nine lookups above have all found their views. If
            // any of those nine is missing, the missing-id exception is thrown instead.
            ConstraintLayout root = (ConstraintLayout) rootView;

            id = R.id.scoreBar;
            ScoreBar scoreBar = ViewBindings.findChildViewById(rootView, id);
            if (scoreBar == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            MaterialTextView txtTitle = ViewBindings.findChildViewById(rootView, id);
            if (txtTitle == null) {
                break missingId;
            }

            id = R.id.txtTotal;
            MaterialTextView txtTotal = ViewBindings.findChildViewById(rootView, id);
            if (txtTotal == null) {
                break missingId;
            }

            id = R.id.txtScore0;
            MaterialTextView txtScore0 = ViewBindings.findChildViewById(rootView, id);
            if (txtScore0 == null) {
                break missingId;
            }

            id = R.id.txtScore9;
            MaterialTextView txtScore9 = ViewBindings.findChildViewById(rootView, id);
            if (txtScore9 == null) {
                break missingId;
            }

            // The id here is txtTitle1, while the local and the field are txtHint, so an error for
            // this view names txtTitle1.
            id = R.id.txtTitle1;
            MaterialTextView txtHint = ViewBindings.findChildViewById(rootView, id);
            if (txtHint == null) {
                break missingId;
            }

            id = R.id.txtWouldLoveHear;
            MaterialTextView txtWouldLoveHear = ViewBindings.findChildViewById(rootView, id);
            if (txtWouldLoveHear == null) {
                break missingId;
            }

            // The arguments must follow the constructor's parameter order. Six are
            // MaterialTextView and four are ConstraintLayout, so a swap would still compile but
            // bind the wrong view to a field.
            return new DialogNpsBinding(root, bSubmit, checkBox, eTxtComment, eTxtEmail, layoutScore,
                    layoutSubmitFeedback, layoutThanks, scoreBar, txtTitle, txtTotal, txtScore0,
                    txtScore9, txtHint, txtWouldLoveHear);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
