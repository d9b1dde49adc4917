/*
 * Binds list_selection_video, a RelativeLayout root holding an ImageView and two TextViews. Either
 * inflate overload inflates the layout, attaches it only if asked, and passes the root to bind.
 * bind finds image, time and title in that order, stops at the first one missing, and throws with
 * its name. When all three are found, it wraps them together with the root in a new binding.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.fensatro.designer.R;

public final class ListSelectionVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  /**
   * The TextView with R.id.time. Its content is set elsewhere; this class only holds the
   * reference.
   */
  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ListSelectionVideoBinding(@NonNull RelativeLayout rootView, @NonNull ImageView image,
      @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSelectionVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes cannot be resolved against a container at
    // inflate time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSelectionVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout's root and not the parent.
    View root = inflater.inflate(R.layout.list_selection_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSelectionVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.image;
      missingId = "image";
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Checked only after image has been found. A layout missing both time and title produces the
      // message "Missing required view with ID: time".
      id = R.id.time;
      missingId = "time";
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      missingId = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The root is cast, not searched, so a root that is not a RelativeLayout throws
      // ClassCastException.
      return new ListSelectionVideoBinding((RelativeLayout) rootView, image, time, title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
