package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import net.fensatro.designer.R;

/**
 * Binds model_main_option_search, which holds an image and a button under a LinearLayout root.
 */
public final class ModelMainOptionSearchBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView image;

  public final Button main;

  private ModelMainOptionSearchBinding(LinearLayout rootView, ImageView image, Button main) {
    this.rootView = rootView;
    this.image = image;
    this.main = main;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link LinearLayout} from `R.layout.model_main_option_search`.
   */
  public static ModelMainOptionSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link LinearLayout} from `R.layout.model_main_option_search`.
   *
   * @param parent the parent view that {@link LinearLayout} will be {@linkplain ViewGroup#addView(View)
   * added} to, or {@code null}.
   * @param attachToParent whether {@link LinearLayout} should be attached to the parent view,
   * as if by calling `parent.addView(LinearLayout)`.
   */
  public static ModelMainOptionSearchBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params. Attaching is done separately so that the returned root
    // is this layout's own root.
    final View root = inflater.inflate(R.layout.model_main_option_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided `rootView` to a new instance of {@link ModelMainOptionSearchBinding}.
   *
   * @throws NullPointerException if {@code rootView} is null or a required view is missing.
   */
  public static ModelMainOptionSearchBinding bind(View rootView) {
    // image is looked up before main, so if both are missing the exception names image.
    String missingId;
    missingId: {
      missingId = "image";
      final ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      missingId = "main";
      final Button main = rootView.findViewById(R.id.main);
      if (main == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a LinearLayout.
      return new ModelMainOptionSearchBinding((LinearLayout) rootView, image, main);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
