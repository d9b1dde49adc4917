/*
 * Wraps the dialog_collect_add_success layout, which exposes no child views, so the binding holds
 * only its LinearLayout root, obtained by inflating or by binding an existing view.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.fensatro.designer.R;

public final class DialogCollectAddSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogCollectAddSuccessBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCollectAddSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCollectAddSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only shapes layout params. With attachToParent true, parent
    // must be non-null.
    View root = inflater.inflate(R.layout.dialog_collect_add_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCollectAddSuccessBinding bind(@NonNull View rootView) {
    // With no child lookups, the only check is for a null root, which throws here before the cast
    // rather than storing null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other view type fails this cast with a ClassCastException.
    return new DialogCollectAddSuccessBinding((LinearLayout) rootView);
  }
}
