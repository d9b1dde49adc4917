/*
 * Holds direct references to the views of list_designer_home_latest_work: a RelativeLayout root,
 * an ImageView and a TextView. The one-argument inflate passes a null parent to the three-argument
 * one, which inflates the layout, attaches it only on request and hands the root to bind. bind
 * resolves the children in a fixed order and builds the instance only when every lookup succeeds.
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

public final class ListDesignerHomeLatestWorkBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView more;

  private ListDesignerHomeLatestWorkBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView image, @NonNull TextView more) {
    this.rootView = rootView;
    this.image = image;
    this.more = more;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the view handed to bind, not a fresh lookup, so it is the same object the inflater
    // produced.
    return rootView;
  }

  @NonNull
  public static ListDesignerHomeLatestWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListDesignerHomeLatestWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToRoot were true the inflater would return the parent, and bind would then search
    // and cast the wrong view. Attaching separately through addView avoids that.
    View root = inflater.inflate(R.layout.list_designer_home_latest_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListDesignerHomeLatestWorkBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      // image is looked up before more, and the first null leaves the block. If both views are
      // missing, the message names only "image".
      id = R.id.image;
      missingId = "image";
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.more;
      missingId = "more";
      TextView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      // The only view not checked for null is rootView, because it is the argument itself; its
      // cast still requires a RelativeLayout.
      return new ListDesignerHomeLatestWorkBinding((RelativeLayout) rootView, image, more);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
