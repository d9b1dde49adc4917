/*
 * Gives typed access to the fragment_game_choose layout. Its LinearLayout root holds a back
 * button, an icon, a title, like and dislike image views, and a NonSwipeableViewPager. The inflate
 * overloads inflate the layout, optionally attach it, and pass it to bind. bind resolves all six
 * IDs in order and returns an instance only when every one is found, so each public field is
 * non-null once it exists.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.fensatro.designer.R;
import net.fensatro.designer.util.view.NonSwipeableViewPager;

public final class FragmentGameChooseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final ImageView dislike;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView like;

  @NonNull
  public final TextView title;

  /**
   * This class only locates the pager and sets no adapter or page.
   */
  @NonNull
  public final NonSwipeableViewPager viewPager;

  /**
   * Private constructor. Its arguments are the already checked results of bind's lookups.
   */
  private FragmentGameChooseBinding(@NonNull LinearLayout rootView, @NonNull ImageButton back,
      @NonNull ImageView dislike, @NonNull ImageView icon, @NonNull ImageView like,
      @NonNull TextView title, @NonNull NonSwipeableViewPager viewPager) {
    this.rootView = rootView;
    this.back = back;
    this.dislike = dislike;
    this.icon = icon;
    this.like = like;
    this.title = title;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater only uses parent for layout params; attachToParent
    // true requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.fragment_game_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameChooseBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingView;
    // Lookups run back, dislike, icon, like, title, viewPager, and the first null breaks out to
    // the throw.
    missingId: {
      missingView = "back";
      ImageButton back = (ImageButton) rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      missingView = "dislike";
      ImageView dislike = (ImageView) rootView.findViewById(R.id.dislike);
      if (dislike == null) {
        break missingId;
      }

      missingView = "icon";
      ImageView icon = (ImageView) rootView.findViewById(R.id.icon);
      if (icon == null) {
        break missingId;
      }

      missingView = "like";
      ImageView like = (ImageView) rootView.findViewById(R.id.like);
      if (like == null) {
        break missingId;
      }

      missingView = "title";
      TextView title = (TextView) rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingView = "viewPager";
      // The view_pager ID must belong to a NonSwipeableViewPager, or the cast throws
      // ClassCastException.
      NonSwipeableViewPager viewPager = (NonSwipeableViewPager) rootView.findViewById(R.id.view_pager);
      if (viewPager == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentGameChooseBinding((LinearLayout) rootView, back, dislike, icon, like, title,
          viewPager);
    }
    // For example, a layout without R.id.like reports like, and title and viewPager are never
    // looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
