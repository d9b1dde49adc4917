/*
 * Binds the views of the model_member_like_style layout to typed final fields, so callers reach
 * them without repeated lookups. Each inflate overload inflates the layout, adds it to the parent
 * only when asked, then hands the root to bind. bind looks up the five children by ID in a fixed
 * order and builds the binding only if every one is found. The root must be a LinearLayout,
 * because bind casts it, and the first child it cannot find raises a NullPointerException that
 * names it.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.fensatro.designer.R;

public final class ModelMemberLikeStyleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout layoutProportion;

  @NonNull
  public final TextView proportion;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView titleLike;

  private ModelMemberLikeStyleBinding(@NonNull LinearLayout rootView, @NonNull ImageView image,
      @NonNull RelativeLayout layoutProportion, @NonNull TextView proportion,
      @NonNull TextView title, @NonNull TextView titleLike) {
    this.rootView = rootView;
    this.image = image;
    this.layoutProportion = layoutProportion;
    this.proportion = proportion;
    this.title = title;
    this.titleLike = titleLike;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelMemberLikeStyleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot generate layout params for the root, so its layout
    // attributes take effect only once some container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelMemberLikeStyleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root gets layout params, but attachment is left to the next
    // step; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.model_member_like_style, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelMemberLikeStyleBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Each failed lookup breaks out of this labeled block to the throw below, with missingId
    // already set to that view's name; a full match returns from inside, so the throw runs only on
    // a miss.
    missingId: {
      missingId = "image";
      ImageView image = (ImageView) rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      missingId = "layoutProportion";
      RelativeLayout layoutProportion = (RelativeLayout) rootView.findViewById(R.id.layout_proportion);
      if (layoutProportion == null) {
        break missingId;
      }

      missingId = "proportion";
      TextView proportion = (TextView) rootView.findViewById(R.id.proportion);
      if (proportion == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = (TextView) rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "titleLike";
      TextView titleLike = (TextView) rootView.findViewById(R.id.title_like);
      if (titleLike == null) {
        break missingId;
      }

      // The cast makes bind throw ClassCastException when given a root that is not a LinearLayout.
      return new ModelMemberLikeStyleBinding((LinearLayout) rootView, image, layoutProportion,
          proportion, title, titleLike);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
