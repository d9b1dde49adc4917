/*
 * Binds the back button, save text and title of the model_member_modify_toolbar layout, whose root
 * is a RelativeLayout. The inflate overloads create the view, optionally attach it, and defer to
 * bind. bind checks back, save and toolbarTitle in that order and reports the first absent one in
 * a NullPointerException.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.fensatro.designer.R;

public final class ModelMemberModifyToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final TextView save;

  @NonNull
  public final TextView toolbarTitle;

  private ModelMemberModifyToolbarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton back, @NonNull TextView save, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.back = back;
    this.save = save;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ModelMemberModifyToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ModelMemberModifyToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so addView below is the only attachment; a true
    // flag with a null parent fails there.
    View root = inflater.inflate(R.layout.model_member_modify_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ModelMemberModifyToolbarBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // missingId is set before every lookup, so after a break it holds the name of the view just
    // sought, for example "save" when back exists but save does not.
    missingId: {
      missingId = "back";
      ImageButton back = (ImageButton) rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      missingId = "save";
      TextView save = (TextView) rootView.findViewById(R.id.save);
      if (save == null) {
        break missingId;
      }

      missingId = "toolbarTitle";
      TextView toolbarTitle = (TextView) rootView.findViewById(R.id.toolbar_title);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout, otherwise ClassCastException.
      return new ModelMemberModifyToolbarBinding((RelativeLayout) rootView, back, save,
          toolbarTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
