/*
 * Binds the activity_web_view_dialog layout, rooted in a ConstraintLayout, to a close button and a
 * WebView. Callers either inflate through one of the two overloads or bind an existing root. bind
 * does the lookups, and the private constructor stores the found views along with the root.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import net.fensatro.designer.R;

public final class ActivityWebViewDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton close;

  @NonNull
  public final WebView webview;

  /**
   * Only bind calls this, after both lookups have succeeded.
   */
  private ActivityWebViewDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton close, @NonNull WebView webview) {
    this.rootView = rootView;
    this.close = close;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false here, so parent only shapes layout params. With attachToParent
   * true, parent must be non-null for addView.
   */
  @NonNull
  public static ActivityWebViewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_web_view_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up close before webview. A null result from either ends the search, and the throw below
   * names that field, so with both missing only close is reported.
   */
  @NonNull
  public static ActivityWebViewDialogBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported when its view is missing.
    int id;
    String missingId;
    missingId: {
      id = R.id.close;
      missingId = "close";
      ImageButton close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.webview;
      missingId = "webview";
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout here, unlike the LinearLayout roots of the other
      // bindings in this package, or the cast throws.
      return new ActivityWebViewDialogBinding((ConstraintLayout) rootView, close, webview);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
