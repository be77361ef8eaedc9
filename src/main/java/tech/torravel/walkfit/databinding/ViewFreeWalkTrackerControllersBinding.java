/*
 * Binds the free-walk tracker control row of music, play/pause, settings and stop buttons. Unlike
 * the item bindings, its layout is inflated straight into a parent the caller supplies, and bind
 * then runs on that parent, so the stored root is the parent view itself. bind checks three Space
 * spacers as well as the buttons and throws, naming the first missing id. Only the buttons are
 * kept as fields.
 */
package tech.torravel.walkfit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.walkfit.weightloss.steptracker.pedometer.R;

public final class ViewFreeWalkTrackerControllersBinding implements ViewBinding {
  /**
   * Holds the parent the layout was inflated into, not a view that the layout defines.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final MaterialButton btnMusic;

  @NonNull
  public final MaterialButton btnPlayPause;

  @NonNull
  public final MaterialButton btnSettings;

  @NonNull
  public final MaterialButton btnStop;

  public ViewFreeWalkTrackerControllersBinding(@NonNull View rootView,
      @NonNull MaterialButton btnMusic, @NonNull MaterialButton btnPlayPause,
      @NonNull MaterialButton btnSettings, @NonNull MaterialButton btnStop) {
    this.rootView = rootView;
    this.btnMusic = btnMusic;
    this.btnPlayPause = btnPlayPause;
    this.btnSettings = btnSettings;
    this.btnStop = btnStop;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFreeWalkTrackerControllersBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // This check enforces the @NonNull contract at runtime, so a null parent fails with a message
    // naming parent before inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated children to parent, which is why bind
    // searches parent instead of a returned view.
    inflater.inflate(R.layout.view_free_walk_tracker_controllers, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewFreeWalkTrackerControllersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_music;
      MaterialButton btnMusic = ViewBindings.findChildViewById(rootView, id);
      if (btnMusic == null) {
        break missingId;
      }

      id = R.id.btn_play_pause;
      MaterialButton btnPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPlayPause == null) {
        break missingId;
      }

      id = R.id.btn_settings;
      MaterialButton btnSettings = ViewBindings.findChildViewById(rootView, id);
      if (btnSettings == null) {
        break missingId;
      }

      id = R.id.btn_stop;
      MaterialButton btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      // The three spacers must exist for bind to return, though the binding does not expose them.
      id = R.id.space_play_pause_left;
      Space spacePlayPauseLeft = ViewBindings.findChildViewById(rootView, id);
      if (spacePlayPauseLeft == null) {
        break missingId;
      }

      id = R.id.space_play_pause_right;
      Space spacePlayPauseRight = ViewBindings.findChildViewById(rootView, id);
      if (spacePlayPauseRight == null) {
        break missingId;
      }

      id = R.id.space_stop_right;
      Space spaceStopRight = ViewBindings.findChildViewById(rootView, id);
      if (spaceStopRight == null) {
        break missingId;
      }

      return new ViewFreeWalkTrackerControllersBinding(rootView, btnMusic, btnPlayPause,
          btnSettings, btnStop);
    }
    // A missing btn_settings, for example, leaves id at R.id.btn_settings, and the message ends in
    // id/btn_settings.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
