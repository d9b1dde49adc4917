/*
 * Binds list_video_search, a LinearLayout root holding three ImageViews and three TextViews. The
 * inflate overloads create the root, optionally add it to a parent, and delegate to bind. bind
 * resolves collect, company, image, play, time and title in that order, reusing one id and one
 * missingId variable for every step. The first failed lookup ends the search and turns into a
 * NullPointerException naming that field. Only a complete set reaches the constructor.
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

import net.fensatro.designer.R;

public final class ListVideoSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.collect. Like every field here, it is final and assigned once in the private
   * constructor, which only bind calls.
   */
  @NonNull
  public final ImageView collect;

  @NonNull
  public final TextView company;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView play;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ListVideoSearchBinding(@NonNull LinearLayout rootView, @NonNull ImageView collect,
      @NonNull TextView company, @NonNull ImageView image, @NonNull ImageView play,
      @NonNull TextView time, @NonNull TextView title) {
    this.rootView = rootView;
    this.collect = collect;
    this.company = company;
    this.image = image;
    this.play = play;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListVideoSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so no parent is involved at all.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListVideoSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the root instead of the parent depends on attachToRoot being false; with true,
    // bind would search and cast the parent.
    View root = inflater.inflate(R.layout.list_video_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListVideoSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      // Order matters only for the message: if company and play are both absent, the exception
      // names company because it is checked first.
      id = R.id.collect;
      missingId = "collect";
      ImageView collect = rootView.findViewById(id);
      if (collect == null) {
        break missingId;
      }

      id = R.id.company;
      missingId = "company";
      TextView company = rootView.findViewById(id);
      if (company == null) {
        break missingId;
      }

      id = R.id.image;
      missingId = "image";
      // Each lookup also casts through the generic findViewById, so a wrong view class under
      // R.id.image throws ClassCastException instead of counting as missing.
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.play;
      missingId = "play";
      ImageView play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = R.id.time;
      missingId = "time";
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      missingId = "title";
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Every child has been found at this point. The only remaining failure is a root that is not
      // a LinearLayout.
      return new ListVideoSearchBinding((LinearLayout) rootView, collect, company, image, play, time,
          title);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
