/*
 * Inflates the fragment_selection layout and binds its ScrollView root, two ConvenientBanner
 * views, two image views, a ScrollListView and a second ScrollView into final fields. Instances
 * come only from bind, reached directly or through either inflate overload. Bind checks every
 * lookup in order and throws a NullPointerException naming the first missing view.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bigkoo.convenientbanner.ConvenientBanner;

import net.fensatro.designer.R;
import net.fensatro.designer.util.view.ScrollListView;

public final class FragmentSelectionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ConvenientBanner focusList;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView prev;

  @NonNull
  public final ScrollListView scrollListView;

  /**
   * This is found under R.id.scroll_view, separately from rootView. If the root itself carries
   * that ID, findViewById returns the root, and both fields then reference the same view.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConvenientBanner videoList;

  private FragmentSelectionBinding(@NonNull ScrollView rootView,
      @NonNull ConvenientBanner focusList, @NonNull ImageView next, @NonNull ImageView prev,
      @NonNull ScrollListView scrollListView, @NonNull ScrollView scrollView,
      @NonNull ConvenientBanner videoList) {
    this.rootView = rootView;
    this.focusList = focusList;
    this.next = next;
    this.prev = prev;
    this.scrollListView = scrollListView;
    this.scrollView = scrollView;
    this.videoList = videoList;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the new root, not the parent. A true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSelectionBinding bind(@NonNull View rootView) {
    // Each step records the binding name reported if its view is missing.
    String missingId;
    // Order decides the message: with both next and prev absent, next is reported, because it is
    // looked up first.
    missingId: {
      missingId = "focusList";
      ConvenientBanner focusList = rootView.findViewById(R.id.focus_list);
      if (focusList == null) {
        break missingId;
      }

      missingId = "next";
      ImageView next = rootView.findViewById(R.id.next);
      if (next == null) {
        break missingId;
      }

      missingId = "prev";
      ImageView prev = rootView.findViewById(R.id.prev);
      if (prev == null) {
        break missingId;
      }

      missingId = "scrollListView";
      // The lookup is typed to the project's ScrollListView, so a different widget class under
      // this ID throws ClassCastException rather than reporting it missing.
      ScrollListView scrollListView = rootView.findViewById(R.id.scroll_list_view);
      if (scrollListView == null) {
        break missingId;
      }

      missingId = "scrollView";
      ScrollView scrollView = rootView.findViewById(R.id.scroll_view);
      if (scrollView == null) {
        break missingId;
      }

      missingId = "videoList";
      ConvenientBanner videoList = rootView.findViewById(R.id.video_list);
      if (videoList == null) {
        break missingId;
      }

      // The cast needs the root itself to be a ScrollView; any other type throws
      // ClassCastException.
      return new FragmentSelectionBinding((ScrollView) rootView, focusList, next, prev,
          scrollListView, scrollView, videoList);
    }
    // Reached only through a break, for example "Missing required view with ID: videoList".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
