/*
 * Holds typed references to the thirteen child views of the fragment_designer_detail_home layout
 * and to its RelativeLayout root. Callers either inflate the layout through one of the two inflate
 * overloads, which both end in bind, or call bind on a view tree they already have. bind looks up
 * each view by ID in a fixed order and builds the object only when all thirteen are found. Every
 * public field is therefore set once, in the private constructor, and is never null afterwards.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bigkoo.convenientbanner.ConvenientBanner;

import net.fensatro.designer.R;

public final class FragmentDesignerDetailHomeBinding implements ViewBinding {
  /**
   * Root of the tree. It is private and reached only through getRoot, which returns it typed as
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView characteristics;

  /**
   * This class only locates the banner widget; it sets up no pages, adapter or paging here.
   */
  @NonNull
  public final ConvenientBanner latestWorkList;

  @NonNull
  public final TextView latestWorkTitle;

  @NonNull
  public final LinearLayout layoutCall;

  @NonNull
  public final LinearLayout layoutContact;

  @NonNull
  public final RelativeLayout layoutLatestWork;

  @NonNull
  public final LinearLayout layoutLine;

  @NonNull
  public final LinearLayout layoutMessage;

  @NonNull
  public final RelativeLayout layoutRepresentativeWork;

  @NonNull
  public final ImageView next;

  @NonNull
  public final ImageView prev;

  @NonNull
  public final ImageView representativeWork;

  @NonNull
  public final TextView representativeWorkTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentDesignerDetailHomeBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView characteristics, @NonNull ConvenientBanner latestWorkList,
      @NonNull TextView latestWorkTitle, @NonNull LinearLayout layoutCall,
      @NonNull LinearLayout layoutContact, @NonNull RelativeLayout layoutLatestWork,
      @NonNull LinearLayout layoutLine, @NonNull LinearLayout layoutMessage,
      @NonNull RelativeLayout layoutRepresentativeWork, @NonNull ImageView next,
      @NonNull ImageView prev, @NonNull ImageView representativeWork,
      @NonNull TextView representativeWorkTitle) {
    this.rootView = rootView;
    this.characteristics = characteristics;
    this.latestWorkList = latestWorkList;
    this.latestWorkTitle = latestWorkTitle;
    this.layoutCall = layoutCall;
    this.layoutContact = layoutContact;
    this.layoutLatestWork = layoutLatestWork;
    this.layoutLine = layoutLine;
    this.layoutMessage = layoutMessage;
    this.layoutRepresentativeWork = layoutRepresentativeWork;
    this.next = next;
    this.prev = prev;
    this.representativeWork = representativeWork;
    this.representativeWorkTitle = representativeWorkTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDesignerDetailHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDesignerDetailHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params for the root, but attachToRoot
    // is false so that attaching happens below instead. When attachToParent is true, parent must
    // not be null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_designer_detail_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so the returned object wraps a view that may already sit inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentDesignerDetailHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingView;
    // Labeled block: any failed lookup breaks out to the throw after it. The constructor call at
    // the end of the block is reached only when every lookup succeeds.
    missingId: {
      missingView = "characteristics";
      // Each cast assumes the view with that ID is of the declared class. A mismatch raises
      // ClassCastException rather than the NullPointerException below.
      TextView characteristics = (TextView) rootView.findViewById(R.id.characteristics);
      if (characteristics == null) {
        break missingId;
      }

      missingView = "latestWorkList";
      ConvenientBanner latestWorkList = (ConvenientBanner) rootView.findViewById(R.id.latest_work_list);
      if (latestWorkList == null) {
        break missingId;
      }

      missingView = "latestWorkTitle";
      TextView latestWorkTitle = (TextView) rootView.findViewById(R.id.latest_work_title);
      if (latestWorkTitle == null) {
        break missingId;
      }

      missingView = "layoutCall";
      LinearLayout layoutCall = (LinearLayout) rootView.findViewById(R.id.layout_call);
      if (layoutCall == null) {
        break missingId;
      }

      missingView = "layoutContact";
      LinearLayout layoutContact = (LinearLayout) rootView.findViewById(R.id.layout_contact);
      if (layoutContact == null) {
        break missingId;
      }

      missingView = "layoutLatestWork";
      RelativeLayout layoutLatestWork = (RelativeLayout) rootView.findViewById(R.id.layout_latest_work);
      if (layoutLatestWork == null) {
        break missingId;
      }

      missingView = "layoutLine";
      LinearLayout layoutLine = (LinearLayout) rootView.findViewById(R.id.layout_line);
      if (layoutLine == null) {
        break missingId;
      }

      missingView = "layoutMessage";
      LinearLayout layoutMessage = (LinearLayout) rootView.findViewById(R.id.layout_message);
      if (layoutMessage == null) {
        break missingId;
      }

      missingView = "layoutRepresentativeWork";
      RelativeLayout layoutRepresentativeWork =
          (RelativeLayout) rootView.findViewById(R.id.layout_representative_work);
      if (layoutRepresentativeWork == null) {
        break missingId;
      }

      missingView = "next";
      ImageView next = (ImageView) rootView.findViewById(R.id.next);
      if (next == null) {
        break missingId;
      }

      missingView = "prev";
      ImageView prev = (ImageView) rootView.findViewById(R.id.prev);
      if (prev == null) {
        break missingId;
      }

      missingView = "representativeWork";
      ImageView representativeWork = (ImageView) rootView.findViewById(R.id.representative_work);
      if (representativeWork == null) {
        break missingId;
      }

      missingView = "representativeWorkTitle";
      TextView representativeWorkTitle = (TextView) rootView.findViewById(R.id.representative_work_title);
      if (representativeWorkTitle == null) {
        break missingId;
      }

      // The root is cast as well, so bind needs a RelativeLayout. Any other root type throws
      // ClassCastException here, even after all lookups have passed.
      return new FragmentDesignerDetailHomeBinding((RelativeLayout) rootView, characteristics,
          latestWorkList, latestWorkTitle, layoutCall, layoutContact, layoutLatestWork, layoutLine,
          layoutMessage, layoutRepresentativeWork, next, prev, representativeWork,
          representativeWorkTitle);
    }
    // Reports only the first lookup that failed, by field name rather than resource name. For
    // example, if R.id.layout_line is absent, the message ends in layoutLine, and the lookups for
    // layoutMessage onward are never tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
