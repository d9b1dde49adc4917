/*
 * Holds direct references to the views of a contact card so callers can read and set them without
 * repeated lookups. The card has five rows (address, fax, mail, phone, web), each with a text, an
 * icon and a container, plus a name text. Instances come only from bind, which either inflate
 * overload reaches after inflating the layout. bind looks up all sixteen IDs on the given root and
 * builds the object only when every one is found. The fields are final and set once in the private
 * constructor, so a binding stays tied to the tree it was bound to.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import net.fensatro.designer.R;

public final class ModelDesignerHomeContactBinding implements ViewBinding {
  /**
   * Root of the inflated layout, exposed through getRoot; typed LinearLayout because bind casts
   * the root to that type.
   */
  private final LinearLayout rootView;

  public final TextView address;

  public final TextView fax;

  public final ImageView icAddress;

  public final ImageView icFax;

  public final ImageView icMail;

  public final ImageView icPhone;

  public final ImageView icWeb;

  public final RelativeLayout layoutAddress;

  public final RelativeLayout layoutFax;

  public final RelativeLayout layoutMail;

  public final RelativeLayout layoutPhone;

  public final RelativeLayout layoutWeb;

  public final TextView mail;

  public final TextView name;

  public final TextView phone;

  public final TextView web;

  /**
   * Private so that every instance passes through bind's null checks; all arguments are non-null
   * by the time it runs.
   */
  private ModelDesignerHomeContactBinding(LinearLayout rootView, TextView address, TextView fax,
      ImageView icAddress, ImageView icFax, ImageView icMail, ImageView icPhone, ImageView icWeb,
      RelativeLayout layoutAddress, RelativeLayout layoutFax, RelativeLayout layoutMail,
      RelativeLayout layoutPhone, RelativeLayout layoutWeb, TextView mail, TextView name,
      TextView phone, TextView web) {
    this.rootView = rootView;
    this.address = address;
    this.fax = fax;
    this.icAddress = icAddress;
    this.icFax = icFax;
    this.icMail = icMail;
    this.icPhone = icPhone;
    this.icWeb = icWeb;
    this.layoutAddress = layoutAddress;
    this.layoutFax = layoutFax;
    this.layoutMail = layoutMail;
    this.layoutPhone = layoutPhone;
    this.layoutWeb = layoutWeb;
    this.mail = mail;
    this.name = name;
    this.phone = phone;
    this.web = web;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link LinearLayout} from `R.layout.model_designer_home_contact`.
   */
  public static ModelDesignerHomeContactBinding inflate(LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root is detached and the caller must
    // add it to a container.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link LinearLayout} from `R.layout.model_designer_home_contact`.
   *
   * @param parent the parent view that {@link LinearLayout} will be {@linkplain ViewGroup#addView(View)
   * added} to, or {@code null}.
   * @param attachToParent whether {@link LinearLayout} should be attached to the parent view,
   * as if by calling `parent.addView(LinearLayout)`.
   */
  public static ModelDesignerHomeContactBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than the parent; the
    // parent, when given, still supplies the layout params for that root.
    final View root = inflater.inflate(R.layout.model_designer_home_contact, parent, false);
    // With attachToParent true the parent must be non-null, since addView is called on it
    // directly; with false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding the inflated root rather than parent keeps every lookup inside this layout's own
    // subtree.
    return bind(root);
  }

  /**
   * Binds the provided `rootView` to a new instance of {@link ModelDesignerHomeContactBinding}.
   *
   * @throws NullPointerException if {@code rootView} is null or a required view is missing.
   */
  public static ModelDesignerHomeContactBinding bind(View rootView) {
    String missingId;
    // missingId is set before each lookup, so a null result breaks out with that view's name and
    // only the first missing view is reported. For example, if both fax and mail are absent the
    // message names fax, because fax is looked up second and mail thirteenth.
    missingId: {
      missingId = "address";
      // The assignment casts the found view to TextView, so a view with this ID of another class
      // throws ClassCastException instead of reaching the null check.
      final TextView address = rootView.findViewById(R.id.address);
      if (address == null) {
        break missingId;
      }

      missingId = "fax";
      final TextView fax = rootView.findViewById(R.id.fax);
      if (fax == null) {
        break missingId;
      }

      missingId = "icAddress";
      final ImageView icAddress = rootView.findViewById(R.id.ic_address);
      if (icAddress == null) {
        break missingId;
      }

      missingId = "icFax";
      final ImageView icFax = rootView.findViewById(R.id.ic_fax);
      if (icFax == null) {
        break missingId;
      }

      missingId = "icMail";
      final ImageView icMail = rootView.findViewById(R.id.ic_mail);
      if (icMail == null) {
        break missingId;
      }

      missingId = "icPhone";
      final ImageView icPhone = rootView.findViewById(R.id.ic_phone);
      if (icPhone == null) {
        break missingId;
      }

      missingId = "icWeb";
      final ImageView icWeb = rootView.findViewById(R.id.ic_web);
      if (icWeb == null) {
        break missingId;
      }

      missingId = "layoutAddress";
      final RelativeLayout layoutAddress = rootView.findViewById(R.id.layout_address);
      if (layoutAddress == null) {
        break missingId;
      }

      missingId = "layoutFax";
      final RelativeLayout layoutFax = rootView.findViewById(R.id.layout_fax);
      if (layoutFax == null) {
        break missingId;
      }

      missingId = "layoutMail";
      final RelativeLayout layoutMail = rootView.findViewById(R.id.layout_mail);
      if (layoutMail == null) {
        break missingId;
      }

      missingId = "layoutPhone";
      final RelativeLayout layoutPhone = rootView.findViewById(R.id.layout_phone);
      if (layoutPhone == null) {
        break missingId;
      }

      missingId = "layoutWeb";
      final RelativeLayout layoutWeb = rootView.findViewById(R.id.layout_web);
      if (layoutWeb == null) {
        break missingId;
      }

      missingId = "mail";
      final TextView mail = rootView.findViewById(R.id.mail);
      if (mail == null) {
        break missingId;
      }

      missingId = "name";
      final TextView name = rootView.findViewById(R.id.name);
      if (name == null) {
        break missingId;
      }

      missingId = "phone";
      final TextView phone = rootView.findViewById(R.id.phone);
      if (phone == null) {
        break missingId;
      }

      missingId = "web";
      final TextView web = rootView.findViewById(R.id.web);
      if (web == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root passed to bind must be a
      // LinearLayout, or this cast throws ClassCastException instead of the NullPointerException
      // below.
      return new ModelDesignerHomeContactBinding((LinearLayout) rootView, address, fax, icAddress,
          icFax, icMail, icPhone, icWeb, layoutAddress, layoutFax, layoutMail, layoutPhone, layoutWeb,
          mail, name, phone, web);
    }
    // Only reached through a break, so missingId always names a lookup that returned null; it
    // holds the field name, such as icAddress, not the resource ID ic_address.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
