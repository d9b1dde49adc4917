/*
 * Inflates the list_article_search layout and binds its LinearLayout root, two image views, a
 * TagGroup and a title TextView into final fields. Each inflate overload ends in bind, which looks
 * up the four IDs in order and throws a NullPointerException naming the first absent one. A
 * returned instance therefore always holds four non-null views.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.gujun.android.taggroup.TagGroup;

import net.fensatro.designer.R;

public final class ListArticleSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView collect;

  @NonNull
  public final ImageView image;

  /**
   * Typed to the TagGroup widget class, so a view of another class under R.id.tag_group fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final TagGroup tagGroup;

  @NonNull
  public final TextView title;

  private ListArticleSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView collect,
      @NonNull ImageView image, @NonNull TagGroup tagGroup, @NonNull TextView title) {
    this.rootView = rootView;
    this.collect = collect;
    this.image = image;
    this.tagGroup = tagGroup;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListArticleSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListArticleSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the new root rather than the parent. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.list_article_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListArticleSearchBinding bind(@NonNull View rootView) {
    // Each step records the binding name reported if its view is missing.
    String missingId;
    // collect, image, tagGroup and title are checked in that order; if image and title are both
    // absent, image is reported.
    missingId: {
      missingId = "collect";
      ImageView collect = rootView.findViewById(R.id.collect);
      if (collect == null) {
        break missingId;
      }

      missingId = "image";
      ImageView image = rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      missingId = "tagGroup";
      TagGroup tagGroup = rootView.findViewById(R.id.tag_group);
      if (tagGroup == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // Requires the root itself to be a LinearLayout; any other type throws ClassCastException
      // after all four lookups.
      return new ListArticleSearchBinding((LinearLayout) rootView, collect, image, tagGroup, title);
    }
    // For example, a missing tagGroup yields "Missing required view with ID: tagGroup".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
