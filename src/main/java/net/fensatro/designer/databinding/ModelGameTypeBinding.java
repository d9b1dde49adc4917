/*
 * Holds the nine room-type containers of a LinearLayout (bar counter, bathroom, bedroom, entrance,
 * kids room, kitchen, living room, restaurant, study) so callers can reach each one directly.
 * Either inflate overload produces the view tree and hands its root to bind. bind looks up all
 * nine IDs and builds an instance only when each one is present; otherwise it throws a
 * NullPointerException naming the first absent one. The references are final, so a binding stays
 * tied to the tree it was created from.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

import net.fensatro.designer.R;

public final class ModelGameTypeBinding implements ViewBinding {
  /**
   * The root LinearLayout returned by getRoot; bind casts its argument to this type.
   */
  private final LinearLayout rootView;

  public final LinearLayout layoutBarCounter;

  public final LinearLayout layoutBathroom;

  public final LinearLayout layoutBedroom;

  public final LinearLayout layoutEntrance;

  public final LinearLayout layoutKidsRoom;

  public final LinearLayout layoutKitchen;

  public final LinearLayout layoutLivingRoom;

  public final LinearLayout layoutRestaurant;

  public final LinearLayout layoutStudy;

  /**
   * Private, so bind is the only way to build an instance and every argument has already been
   * checked for null.
   */
  private ModelGameTypeBinding(LinearLayout rootView, LinearLayout layoutBarCounter,
      LinearLayout layoutBathroom, LinearLayout layoutBedroom, LinearLayout layoutEntrance,
      LinearLayout layoutKidsRoom, LinearLayout layoutKitchen, LinearLayout layoutLivingRoom,
      LinearLayout layoutRestaurant, LinearLayout layoutStudy) {
    this.rootView = rootView;
    this.layoutBarCounter = layoutBarCounter;
    this.layoutBathroom = layoutBathroom;
    this.layoutBedroom = layoutBedroom;
    this.layoutEntrance = layoutEntrance;
    this.layoutKidsRoom = layoutKidsRoom;
    this.layoutKitchen = layoutKitchen;
    this.layoutLivingRoom = layoutLivingRoom;
    this.layoutRestaurant = layoutRestaurant;
    this.layoutStudy = layoutStudy;
  }

  /**
   * Returns the same view that was given to bind or created by inflate.
   */
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link LinearLayout} from `R.layout.model_game_type`.
   */
  public static ModelGameTypeBinding inflate(LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the returned root is detached and must be
    // added to a container by the caller.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link LinearLayout} from `R.layout.model_game_type`.
   *
   * @param parent the parent view that {@link LinearLayout} will be {@linkplain ViewGroup#addView(View)
   * added} to, or {@code null}.
   * @param attachToParent whether {@link LinearLayout} should be attached to the parent view,
   * as if by calling `parent.addView(LinearLayout)`.
   */
  public static ModelGameTypeBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the inflater from attaching, so the returned view is the layout root;
    // parent, when given, still supplies the layout params for that root.
    final View root = inflater.inflate(R.layout.model_game_type, parent, false);
    // A true flag with a null parent throws NullPointerException at addView, so attaching needs a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the layout root, not on parent, so IDs are looked up only inside this layout.
    return bind(root);
  }

  /**
   * Binds the provided `rootView` to a new instance of {@link ModelGameTypeBinding}.
   *
   * @throws NullPointerException if {@code rootView} is null or a required view is missing.
   */
  public static ModelGameTypeBinding bind(View rootView) {
    String missingId;
    // The label lets any failed lookup jump straight to the throw with missingId already naming
    // it. The nine checks run in field order, so a tree lacking both layoutKitchen and layoutStudy
    // reports layoutKitchen, the sixth lookup, because the first null stops the search.
    missingId: {
      missingId = "layoutBarCounter";
      // The assignment casts the found view to LinearLayout, so an element with this ID of another
      // class throws ClassCastException instead of reaching the null check.
      final LinearLayout layoutBarCounter = rootView.findViewById(R.id.layout_bar_counter);
      if (layoutBarCounter == null) {
        break missingId;
      }

      missingId = "layoutBathroom";
      final LinearLayout layoutBathroom = rootView.findViewById(R.id.layout_bathroom);
      if (layoutBathroom == null) {
        break missingId;
      }

      missingId = "layoutBedroom";
      final LinearLayout layoutBedroom = rootView.findViewById(R.id.layout_bedroom);
      if (layoutBedroom == null) {
        break missingId;
      }

      missingId = "layoutEntrance";
      final LinearLayout layoutEntrance = rootView.findViewById(R.id.layout_entrance);
      if (layoutEntrance == null) {
        break missingId;
      }

      missingId = "layoutKidsRoom";
      final LinearLayout layoutKidsRoom = rootView.findViewById(R.id.layout_kids_room);
      if (layoutKidsRoom == null) {
        break missingId;
      }

      missingId = "layoutKitchen";
      final LinearLayout layoutKitchen = rootView.findViewById(R.id.layout_kitchen);
      if (layoutKitchen == null) {
        break missingId;
      }

      missingId = "layoutLivingRoom";
      final LinearLayout layoutLivingRoom = rootView.findViewById(R.id.layout_living_room);
      if (layoutLivingRoom == null) {
        break missingId;
      }

      missingId = "layoutRestaurant";
      final LinearLayout layoutRestaurant = rootView.findViewById(R.id.layout_restaurant);
      if (layoutRestaurant == null) {
        break missingId;
      }

      missingId = "layoutStudy";
      final LinearLayout layoutStudy = rootView.findViewById(R.id.layout_study);
      if (layoutStudy == null) {
        break missingId;
      }

      // Runs only after all nine lookups returned non-null; a root that is not a LinearLayout
      // fails this cast with ClassCastException.
      return new ModelGameTypeBinding((LinearLayout) rootView, layoutBarCounter, layoutBathroom,
          layoutBedroom, layoutEntrance, layoutKidsRoom, layoutKitchen, layoutLivingRoom,
          layoutRestaurant, layoutStudy);
    }
    // The message uses the field-style name, such as layoutKidsRoom, not the resource ID
    // layout_kids_room.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
