package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import net.fensatro.designer.R;

/**
 * Binds model_game_style_data, which holds two text views and a colour view under a LinearLayout
 * root.
 */
public final class ModelGameStyleDataBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final TextView percentage;

  public final TextView style;

  /**
   * Typed as plain View, so any widget carrying the id view_color satisfies the lookup.
   */
  public final View viewColor;

  private ModelGameStyleDataBinding(LinearLayout rootView, TextView percentage, TextView style,
      View viewColor) {
    this.rootView = rootView;
    this.percentage = percentage;
    this.style = style;
    this.viewColor = viewColor;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link LinearLayout} from `R.layout.model_game_style_data`.
   */
  public static ModelGameStyleDataBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link LinearLayout} from `R.layout.model_game_style_data`.
   *
   * @param parent the parent view that {@link LinearLayout} will be {@linkplain ViewGroup#addView(View)
   * added} to, or {@code null}.
   * @param attachToParent whether {@link LinearLayout} should be attached to the parent view,
   * as if by calling `parent.addView(LinearLayout)`.
   */
  public static ModelGameStyleDataBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params. Attaching happens below, so the layout's own root is
    // what gets bound.
    final View root = inflater.inflate(R.layout.model_game_style_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided `rootView` to a new instance of {@link ModelGameStyleDataBinding}.
   *
   * @throws NullPointerException if {@code rootView} is null or a required view is missing.
   */
  public static ModelGameStyleDataBinding bind(View rootView) {
    String missingId;
    missingId: {
      // The lookup order percentage, style, viewColor decides which name the exception reports
      // when several views are missing.
      missingId = "percentage";
      final TextView percentage = rootView.findViewById(R.id.percentage);
      if (percentage == null) {
        break missingId;
      }

      missingId = "style";
      final TextView style = rootView.findViewById(R.id.style);
      if (style == null) {
        break missingId;
      }

      missingId = "viewColor";
      final View viewColor = rootView.findViewById(R.id.view_color);
      if (viewColor == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ModelGameStyleDataBinding((LinearLayout) rootView, percentage, style, viewColor);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
