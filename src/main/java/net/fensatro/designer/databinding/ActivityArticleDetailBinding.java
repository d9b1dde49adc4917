/*
 * Gives typed access to the article detail screen's views. inflate reads the layout and passes its
 * root to bind, which looks up fourteen child views by ID and, only if all are present, stores
 * them in final fields. Any missing view makes bind throw before the object is built, so every
 * public field is non-null once an instance exists. getRoot returns the LinearLayout root for use
 * as the screen's content.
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

public final class ActivityArticleDetailBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot; bind casts it to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is one view found under the root by its resource ID; the field name is
   * the camelCase form of that ID.
   */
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
   * Private, so instances come only from bind, after every view has been found.
   */
  private ActivityArticleDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageButton back,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArticleDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is always inflated unattached and added by hand afterward, so bind receives the
    // layout root rather than the parent. When attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_article_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArticleDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    String missingId;
    // Each step records the field name before its lookup, so a break leaves missingId naming the
    // view that was not found. Lookups run in a fixed order and stop at the first gap.
    missingId: {
      missingId = "back";
      ImageButton back = rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      missingId = "collect";
      ImageView collect = rootView.findViewById(R.id.collect);
      if (collect == null) {
        break missingId;
      }

      // The reported name is the field name (icCall), not the resource ID (ic_call).
      missingId = "icCall";
      ImageView icCall = rootView.findViewById(R.id.ic_call);
      if (icCall == null) {
        break missingId;
      }

      missingId = "icDesigner";
      ImageView icDesigner = rootView.findViewById(R.id.ic_designer);
      if (icDesigner == null) {
        break missingId;
      }

      missingId = "icLine";
      ImageView icLine = rootView.findViewById(R.id.ic_line);
      if (icLine == null) {
        break missingId;
      }

      missingId = "icMessage";
      ImageView icMessage = rootView.findViewById(R.id.ic_message);
      if (icMessage == null) {
        break missingId;
      }

      missingId = "layoutCall";
      LinearLayout layoutCall = rootView.findViewById(R.id.layout_call);
      if (layoutCall == null) {
        break missingId;
      }

      missingId = "layoutDesigner";
      LinearLayout layoutDesigner = rootView.findViewById(R.id.layout_designer);
      if (layoutDesigner == null) {
        break missingId;
      }

      missingId = "layoutDesignerConnection";
      LinearLayout layoutDesignerConnection = rootView.findViewById(R.id.layout_designer_connection);
      if (layoutDesignerConnection == null) {
        break missingId;
      }

      missingId = "layoutLine";
      LinearLayout layoutLine = rootView.findViewById(R.id.layout_line);
      if (layoutLine == null) {
        break missingId;
      }

      missingId = "layoutMessage";
      LinearLayout layoutMessage = rootView.findViewById(R.id.layout_message);
      if (layoutMessage == null) {
        break missingId;
      }

      missingId = "share";
      Button share = rootView.findViewById(R.id.share);
      if (share == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "webview";
      WebView webview = rootView.findViewById(R.id.webview);
      if (webview == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast assumes the layout root is a
      // LinearLayout.
      return new ActivityArticleDetailBinding((LinearLayout) rootView, back, collect, icCall,
          icDesigner, icLine, icMessage, layoutCall, layoutDesigner, layoutDesignerConnection,
          layoutLine, layoutMessage, share, title, webview);
    }
    // Only a break out of the block reaches this line, and the message names the first missing
    // view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
