/*
 * Binds the views of the activity_video_detail layout to typed fields so callers can reach them
 * without their own lookups. Callers either inflate the layout through one of the two inflate
 * overloads or pass an existing root to bind. Both routes end in bind, which looks up fourteen
 * child views by ID and hands them, with the root, to the private constructor. All references are
 * final, so the fields never change after construction. getRoot returns the same LinearLayout that
 * was inflated or passed in.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.fensatro.designer.R;

/**
 * Each public field is non-null once an instance exists, because bind reaches the constructor only
 * after every lookup has returned a view.
 */
public final class ActivityVideoDetailBinding implements ViewBinding {
  /**
   * Top-level view of the layout. bind casts the given root to LinearLayout, so a layout whose
   * root is another view type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final ImageView collect;

  @NonNull
  public final ImageView icCall;

  @NonNull
  public final ImageView icDesigner;

  @NonNull
  public final ImageView icLine;

  @NonNull
  public final ImageView icMessage;

  @NonNull
  public final LinearLayout layoutCall;

  @NonNull
  public final LinearLayout layoutDesigner;

  @NonNull
  public final LinearLayout layoutDesignerConnection;

  @NonNull
  public final LinearLayout layoutLine;

  @NonNull
  public final LinearLayout layoutMessage;

  @NonNull
  public final Button share;

  @NonNull
  public final TextView title;

  @NonNull
  public final WebView webview;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found in the root's view tree.
   */
  private ActivityVideoDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageButton back,
      @NonNull ImageView collect, @NonNull ImageView icCall, @NonNull ImageView icDesigner,
      @NonNull ImageView icLine, @NonNull ImageView icMessage, @NonNull LinearLayout layoutCall,
      @NonNull LinearLayout layoutDesigner, @NonNull LinearLayout layoutDesignerConnection,
      @NonNull LinearLayout layoutLine, @NonNull LinearLayout layoutMessage, @NonNull Button share,
      @NonNull TextView title, @NonNull WebView webview) {
    this.rootView = rootView;
    this.back = back;
    this.collect = collect;
    this.icCall = icCall;
    this.icDesigner = icDesigner;
    this.icLine = icLine;
    this.icMessage = icMessage;
    this.layoutCall = layoutCall;
    this.layoutDesigner = layoutDesigner;
    this.layoutDesignerConnection = layoutDesignerConnection;
    this.layoutLine = layoutLine;
    this.layoutMessage = layoutMessage;
    this.share = share;
    this.title = title;
    this.webview = webview;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent: the root gets no layout params from a parent and is
   * attached to nothing.
   */
  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against parent but always with attachToRoot false. The inflater can then use parent
   * to build layout params for the root, while the root itself is what gets returned. Attaching,
   * if asked for, happens afterwards through addView. When attachToParent is true, parent must not
   * be null, or the addView call fails with a NullPointerException.
   */
  @NonNull
  public static ActivityVideoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_video_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the returned object wraps the same root that now sits in
    // parent.
    return bind(root);
  }

  /**
   * Looks up each required child in declaration order with findViewById on the given root, which
   * searches the root and its descendants. The first lookup that returns null breaks out of the
   * labeled block, and the method throws naming that field. For example, if both title and webview
   * are absent, the message names title, because title is checked first. Only when all fourteen
   * are found is the binding built.
   */
  @NonNull
  public static ActivityVideoDetailBinding bind(@NonNull View rootView) {
    // Each lookup records the field name reported when its view is missing.
    int id;
    String missingId;
    // Breaking out of this block skips the return, so control falls only to the throw below. The
    // success path leaves the block only through that return.
    missingId: {
      id = R.id.back;
      missingId = "back";
      ImageButton back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.collect;
      missingId = "collect";
      ImageView collect = rootView.findViewById(id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.ic_call;
      missingId = "icCall";
      ImageView icCall = rootView.findViewById(id);
      if (icCall == null) {
        break missingId;
      }

      id = R.id.ic_designer;
      missingId = "icDesigner";
      ImageView icDesigner = rootView.findViewById(id);
      if (icDesigner == null) {
        break missingId;
      }

      id = R.id.ic_line;
      missingId = "icLine";
      ImageView icLine = rootView.findViewById(id);
      if (icLine == null) {
        break missingId;
      }

      id = R.id.ic_message;
      missingId = "icMessage";
      ImageView icMessage = rootView.findViewById(id);
      if (icMessage == null) {
        break missingId;
      }

      id = R.id.layout_call;
      missingId = "layoutCall";
      LinearLayout layoutCall = rootView.findViewById(id);
      if (layoutCall == null) {
        break missingId;
      }

      id = R.id.layout_designer;
      missingId = "layoutDesigner";
      LinearLayout layoutDesigner = rootView.findViewById(id);
      if (layoutDesigner == null) {
        break missingId;
      }

      id = R.id.layout_designer_connection;
      missingId = "layoutDesignerConnection";
      LinearLayout layoutDesignerConnection = rootView.findViewById(id);
      if (layoutDesignerConnection == null) {
        break missingId;
      }

      id = R.id.layout_line;
      missingId = "layoutLine";
      LinearLayout layoutLine = rootView.findViewById(id);
      if (layoutLine == null) {
        break missingId;
      }

      id = R.id.layout_message;
      missingId = "layoutMessage";
      LinearLayout layoutMessage = rootView.findViewById(id);
      if (layoutMessage == null) {
        break missingId;
      }

      id = R.id.share;
      missingId = "share";
      Button share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.title;
      missingId = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.webview;
      missingId = "webview";
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed, so a root of the wrong type is reported by a
      // ClassCastException, never by the missing-view message.
      return new ActivityVideoDetailBinding((LinearLayout) rootView, back, collect, icCall,
          icDesigner, icLine, icMessage, layoutCall, layoutDesigner, layoutDesignerConnection,
          layoutLine, layoutMessage, share, title, webview);
    }
    // missingId holds the name set just before the failing lookup, so the message gives the Java
    // field name such as icCall rather than the resource name ic_call.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
