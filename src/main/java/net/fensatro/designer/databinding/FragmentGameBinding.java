/*
 * Binds the fragment_game layout, whose RelativeLayout root holds a single included section. That
 * section is exposed as a nested ModelGameTypeBinding. Both inflate overloads end in bind, which
 * finds the included view and binds it, or throws if the ID is absent.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.fensatro.designer.R;

public final class FragmentGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Nested binding built over the view under R.id.include_game_type, rather than that view itself.
   */
  @NonNull
  public final ModelGameTypeBinding includeGameType;

  private FragmentGameBinding(@NonNull RelativeLayout rootView,
      @NonNull ModelGameTypeBinding includeGameType) {
    this.rootView = rootView;
    this.includeGameType = includeGameType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingView;
    missingId: {
      missingView = "includeGameType";
      // Only the one ID is checked here; the views inside the included section are resolved by the
      // nested bind.
      View includeGameType = rootView.findViewById(R.id.include_game_type);
      if (includeGameType == null) {
        break missingId;
      }
      // Runs only after the null check. An exception from the nested bind passes out unchanged,
      // without the message below.
      ModelGameTypeBinding binding_includeGameType = ModelGameTypeBinding.bind(includeGameType);

      return new FragmentGameBinding((RelativeLayout) rootView, binding_includeGameType);
    }
    // The only name this can report is includeGameType.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
