/*
 * Binds the activity_photo_detail layout. Its LinearLayout root holds a back ImageButton, four
 * Buttons, seven ImageViews and three RelativeLayouts. bind resolves all fifteen children one by
 * one and returns an instance only when every lookup succeeds. The first null ends binding with a
 * NullPointerException naming that field. Both inflate methods create the view tree and pass it to
 * bind.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.fensatro.designer.R;

public final class ActivityPhotoDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final Button call;

  @NonNull
  public final ImageView collect;

  @NonNull
  public final ImageView icArticles;

  @NonNull
  public final ImageView icDesigner;

  @NonNull
  public final ImageView icVideo;

  @NonNull
  public final RelativeLayout layoutArticles;

  @NonNull
  public final RelativeLayout layoutDesigner;

  @NonNull
  public final RelativeLayout layoutVideo;

  @NonNull
  public final Button line;

  @NonNull
  public final Button message;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ImageView prev;

  @NonNull
  public final Button share;

  /**
   * Private, so the only way to build one is through bind, which checks that none of the fifteen
   * child arguments is null.
   */
  private ActivityPhotoDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageButton back,
      @NonNull Button call, @NonNull ImageView collect, @NonNull ImageView icArticles,
      @NonNull ImageView icDesigner, @NonNull ImageView icVideo,
      @NonNull RelativeLayout layoutArticles, @NonNull RelativeLayout layoutDesigner,
      @NonNull RelativeLayout layoutVideo, @NonNull Button line, @NonNull Button message,
      @NonNull ImageView next, @NonNull ImageView photo, @NonNull ImageView prev,
      @NonNull Button share) {
    this.rootView = rootView;
    this.back = back;
    this.call = call;
    this.collect = collect;
    this.icArticles = icArticles;
    this.icDesigner = icDesigner;
    this.icVideo = icVideo;
    this.layoutArticles = layoutArticles;
    this.layoutDesigner = layoutDesigner;
    this.layoutVideo = layoutVideo;
    this.line = line;
    this.message = message;
    this.next = next;
    this.photo = photo;
    this.prev = prev;
    this.share = share;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the parent only provides layout parameters; the later addView
    // runs only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_photo_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so the first missing view can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.back;
      missingId = "back";
      ImageButton back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.call;
      missingId = "call";
      Button call = rootView.findViewById(id);
      if (call == null) {
        break missingId;
      }

      id = R.id.collect;
      missingId = "collect";
      ImageView collect = rootView.findViewById(id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.ic_articles;
      missingId = "icArticles";
      ImageView icArticles = rootView.findViewById(id);
      if (icArticles == null) {
        break missingId;
      }

      id = R.id.ic_designer;
      missingId = "icDesigner";
      ImageView icDesigner = rootView.findViewById(id);
      if (icDesigner == null) {
        break missingId;
      }

      id = R.id.ic_video;
      missingId = "icVideo";
      ImageView icVideo = rootView.findViewById(id);
      if (icVideo == null) {
        break missingId;
      }

      id = R.id.layout_articles;
      missingId = "layoutArticles";
      RelativeLayout layoutArticles = rootView.findViewById(id);
      if (layoutArticles == null) {
        break missingId;
      }

      id = R.id.layout_designer;
      missingId = "layoutDesigner";
      RelativeLayout layoutDesigner = rootView.findViewById(id);
      if (layoutDesigner == null) {
        break missingId;
      }

      id = R.id.layout_video;
      missingId = "layoutVideo";
      RelativeLayout layoutVideo = rootView.findViewById(id);
      if (layoutVideo == null) {
        break missingId;
      }

      // line and message sit between the RelativeLayout and ImageView lookups; the order only
      // decides which name is reported when several views are absent.
      id = R.id.line;
      missingId = "line";
      Button line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = R.id.message;
      missingId = "message";
      Button message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.next;
      missingId = "next";
      ImageView next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.photo;
      missingId = "photo";
      ImageView photo = rootView.findViewById(id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.prev;
      missingId = "prev";
      ImageView prev = rootView.findViewById(id);
      if (prev == null) {
        break missingId;
      }

      id = R.id.share;
      missingId = "share";
      Button share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      // Many arguments share the ImageView or Button type, so the order must follow the
      // constructor's parameter list exactly; a swap compiles but binds the wrong views to fields.
      return new ActivityPhotoDetailBinding((LinearLayout) rootView, back, call, collect,
          icArticles, icDesigner, icVideo, layoutArticles, layoutDesigner, layoutVideo, line,
          message, next, photo, prev, share);
    }
    // Only reached through a break, so the message always names the first failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
