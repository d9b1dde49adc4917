/*
 * Binds the activity_login layout: a back button, three TextViews and an included general section
 * wrapped in ModelLoginBinding. bind looks up the five children in declaration order and converts
 * the included view into its nested binding once it is found. Otherwise it stops at the first null
 * with a NullPointerException naming the field. Both inflate paths funnel into bind, so an
 * instance from any route has the same guarantees.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import net.fensatro.designer.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final TextView pageLogin;

  @NonNull
  public final TextView pageRegister;

  @NonNull
  public final TextView pageRegisterDesigner;

  /**
   * Nested binding for the view with id view_general, produced by ModelLoginBinding.bind rather
   * than kept as a plain View.
   */
  @NonNull
  public final ModelLoginBinding viewGeneral;

  private ActivityLoginBinding(@NonNull LinearLayout rootView, @NonNull ImageButton back,
      @NonNull TextView pageLogin, @NonNull TextView pageRegister,
      @NonNull TextView pageRegisterDesigner, @NonNull ModelLoginBinding viewGeneral) {
    this.rootView = rootView;
    this.back = back;
    this.pageLogin = pageLogin;
    this.pageRegister = pageRegister;
    this.pageRegisterDesigner = pageRegisterDesigner;
    this.viewGeneral = viewGeneral;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the parent's layout parameters without attaching; the
    // view is added afterwards only when asked, and that step needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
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

      id = R.id.page_login;
      missingId = "pageLogin";
      TextView pageLogin = rootView.findViewById(id);
      if (pageLogin == null) {
        break missingId;
      }

      id = R.id.page_register;
      missingId = "pageRegister";
      TextView pageRegister = rootView.findViewById(id);
      if (pageRegister == null) {
        break missingId;
      }

      id = R.id.page_register_designer;
      missingId = "pageRegisterDesigner";
      TextView pageRegisterDesigner = rootView.findViewById(id);
      if (pageRegisterDesigner == null) {
        break missingId;
      }

      id = R.id.view_general;
      missingId = "viewGeneral";
      // Fetched as a plain View since it is handed straight to ModelLoginBinding.bind; a null
      // result breaks out before that call is made.
      View viewGeneral = rootView.findViewById(id);
      if (viewGeneral == null) {
        break missingId;
      }
      ModelLoginBinding binding_viewGeneral = ModelLoginBinding.bind(viewGeneral);

      // The root cast requires a LinearLayout root, otherwise ClassCastException is thrown.
      return new ActivityLoginBinding((LinearLayout) rootView, back, pageLogin, pageRegister,
          pageRegisterDesigner, binding_viewGeneral);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
