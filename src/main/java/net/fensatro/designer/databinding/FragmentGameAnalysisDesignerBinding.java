/*
 * Binds the fragment_game_analysis_designer layout: a LinearLayout root with twelve child views.
 * These include text fields for a name, company, summary and title, two image views, and two
 * previous/next image pairs, one for designers and one for photos. Callers inflate through either
 * overload or bind an existing tree. bind resolves all twelve IDs in a fixed order before the
 * private constructor runs, so a returned instance never has a null field. The first ID it cannot
 * find ends the process with a NullPointerException that names the field.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.fensatro.designer.R;

public final class FragmentGameAnalysisDesignerBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final TextView company;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RelativeLayout layoutActionBar;

  @NonNull
  public final TextView name;

  /**
   * nextDesigner and nextPhoto are separate views under separate IDs. Each of the previous/next
   * pairs is located independently.
   */
  @NonNull
  public final ImageView nextDesigner;

  @NonNull
  public final ImageView nextPhoto;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final ImageView prevDesigner;

  @NonNull
  public final ImageView prevPhoto;

  @NonNull
  public final TextView summary;

  @NonNull
  public final TextView title;

  /**
   * Private constructor. Its arguments come only from bind, after every lookup has returned
   * non-null.
   */
  private FragmentGameAnalysisDesignerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton back, @NonNull TextView company, @NonNull ImageView image,
      @NonNull RelativeLayout layoutActionBar, @NonNull TextView name,
      @NonNull ImageView nextDesigner, @NonNull ImageView nextPhoto, @NonNull ImageView photo,
      @NonNull ImageView prevDesigner, @NonNull ImageView prevPhoto, @NonNull TextView summary,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.company = company;
    this.image = image;
    this.layoutActionBar = layoutActionBar;
    this.name = name;
    this.nextDesigner = nextDesigner;
    this.nextPhoto = nextPhoto;
    this.photo = photo;
    this.prevDesigner = prevDesigner;
    this.prevPhoto = prevPhoto;
    this.summary = summary;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameAnalysisDesignerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameAnalysisDesignerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params for the root, while attachToRoot false
    // keeps the attach step under the flag below.
    View root = inflater.inflate(R.layout.fragment_game_analysis_designer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is created after the optional attach, so it wraps the same view now held by
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentGameAnalysisDesignerBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingView;
    // Labeled block: every lookup either continues or breaks out to the throw, so the constructor
    // call is reached only when all twelve views exist.
    missingId: {
      missingView = "back";
      ImageButton back = (ImageButton) rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      missingView = "company";
      TextView company = (TextView) rootView.findViewById(R.id.company);
      if (company == null) {
        break missingId;
      }

      missingView = "image";
      // Casts assume each ID maps to the declared widget class. A mismatch throws
      // ClassCastException, not the NullPointerException below.
      ImageView image = (ImageView) rootView.findViewById(R.id.image);
      if (image == null) {
        break missingId;
      }

      missingView = "layoutActionBar";
      RelativeLayout layoutActionBar = (RelativeLayout) rootView.findViewById(R.id.layout_action_bar);
      if (layoutActionBar == null) {
        break missingId;
      }

      missingView = "name";
      TextView name = (TextView) rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingView = "nextDesigner";
      ImageView nextDesigner = (ImageView) rootView.findViewById(R.id.next_designer);
      if (nextDesigner == null) {
        break missingId;
      }

      missingView = "nextPhoto";
      ImageView nextPhoto = (ImageView) rootView.findViewById(R.id.next_photo);
      if (nextPhoto == null) {
        break missingId;
      }

      missingView = "photo";
      ImageView photo = (ImageView) rootView.findViewById(R.id.photo);
      if (photo == null) {
        break missingId;
      }

      missingView = "prevDesigner";
      ImageView prevDesigner = (ImageView) rootView.findViewById(R.id.prev_designer);
      if (prevDesigner == null) {
        break missingId;
      }

      missingView = "prevPhoto";
      ImageView prevPhoto = (ImageView) rootView.findViewById(R.id.prev_photo);
      if (prevPhoto == null) {
        break missingId;
      }

      missingView = "summary";
      TextView summary = (TextView) rootView.findViewById(R.id.summary);
      if (summary == null) {
        break missingId;
      }

      missingView = "title";
      TextView title = (TextView) rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root is cast to LinearLayout here, so binding a tree with another root type fails at
      // this point even after every child was found.
      return new FragmentGameAnalysisDesignerBinding((LinearLayout) rootView, back, company, image,
          layoutActionBar, name, nextDesigner, nextPhoto, photo, prevDesigner, prevPhoto, summary,
          title);
    }
    // Names the first failed field only. For example, if R.id.photo is missing, the message ends
    // in photo, and prevDesigner onward are never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
