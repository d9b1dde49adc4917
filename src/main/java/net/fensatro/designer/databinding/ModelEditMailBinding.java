package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

import net.fensatro.designer.R;

/**
 * Binds model_edit_mail, whose root is a TextInputLayout holding layoutMail and mail.
 */
public final class ModelEditMailBinding implements ViewBinding {
  private final TextInputLayout rootView;

  public final TextInputLayout layoutMail;

  public final EditText mail;

  private ModelEditMailBinding(TextInputLayout rootView, TextInputLayout layoutMail, EditText mail) {
    this.rootView = rootView;
    this.layoutMail = layoutMail;
    this.mail = mail;
  }

  @Override
  public TextInputLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link TextInputLayout} from `R.layout.model_edit_mail`.
   */
  public static ModelEditMailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link TextInputLayout} from `R.layout.model_edit_mail`.
   *
   * @param parent the parent view that {@link TextInputLayout} will be {@linkplain ViewGroup#addView(View)
   * added} to, or {@code null}.
   * @param attachToParent whether {@link TextInputLayout} should be attached to the parent view,
   * as if by calling `parent.addView(TextInputLayout)`.
   */
  public static ModelEditMailBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // parent only supplies layout params here. Attaching is done separately so that the returned
    // root is this layout's root, not parent.
    final View root = inflater.inflate(R.layout.model_edit_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the provided `rootView` to a new instance of {@link ModelEditMailBinding}.
   *
   * @throws NullPointerException if {@code rootView} is null or a required view is missing.
   */
  public static ModelEditMailBinding bind(View rootView) {
    String missingId;
    missingId: {
      missingId = "layoutMail";
      // findViewById also checks rootView itself, so layoutMail may be the root view when the root
      // carries this id.
      final TextInputLayout layoutMail = rootView.findViewById(R.id.layout_mail);
      if (layoutMail == null) {
        break missingId;
      }

      missingId = "mail";
      final EditText mail = rootView.findViewById(R.id.mail);
      if (mail == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a TextInputLayout.
      return new ModelEditMailBinding((TextInputLayout) rootView, layoutMail, mail);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
