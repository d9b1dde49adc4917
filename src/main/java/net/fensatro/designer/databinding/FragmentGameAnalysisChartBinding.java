/*
 * Gives typed access to the fragment_game_analysis_chart layout. Its LinearLayout root holds a
 * back button, an action bar, a style container, a PieChart, a restart button and a title.
 * Instances come only from bind, reached directly or through either inflate overload, and hold all
 * six child views once construction succeeds. A missing view stops construction with a
 * NullPointerException naming the field.
 */
package net.fensatro.designer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.PieChart;

import net.fensatro.designer.R;

public final class FragmentGameAnalysisChartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton back;

  @NonNull
  public final RelativeLayout layoutActionBar;

  @NonNull
  public final LinearLayout layoutStyle;

  /**
   * This class only locates the chart; no data, legend or styling is applied here.
   */
  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final Button restart;

  @NonNull
  public final TextView title;

  private FragmentGameAnalysisChartBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton back, @NonNull RelativeLayout layoutActionBar,
      @NonNull LinearLayout layoutStyle, @NonNull PieChart pieChart, @NonNull Button restart,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.layoutActionBar = layoutActionBar;
    this.layoutStyle = layoutStyle;
    this.pieChart = pieChart;
    this.restart = restart;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameAnalysisChartBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params declared on the root are not applied by a
    // container and the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameAnalysisChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done by hand when attachToParent is true,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_game_analysis_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameAnalysisChartBinding bind(@NonNull View rootView) {
    // Each lookup records its field name so a missing view can be reported by name.
    String missingView;
    // Lookups run in the order back, layoutActionBar, layoutStyle, pieChart, restart, title. The
    // first null exits the block and skips the rest.
    missingId: {
      missingView = "back";
      ImageButton back = (ImageButton) rootView.findViewById(R.id.back);
      if (back == null) {
        break missingId;
      }

      missingView = "layoutActionBar";
      RelativeLayout layoutActionBar = (RelativeLayout) rootView.findViewById(R.id.layout_action_bar);
      if (layoutActionBar == null) {
        break missingId;
      }

      missingView = "layoutStyle";
      LinearLayout layoutStyle = (LinearLayout) rootView.findViewById(R.id.layout_style);
      if (layoutStyle == null) {
        break missingId;
      }

      missingView = "pieChart";
      // Expects the view under pie_chart to be a PieChart; any other class there throws
      // ClassCastException.
      PieChart pieChart = (PieChart) rootView.findViewById(R.id.pie_chart);
      if (pieChart == null) {
        break missingId;
      }

      missingView = "restart";
      Button restart = (Button) rootView.findViewById(R.id.restart);
      if (restart == null) {
        break missingId;
      }

      missingView = "title";
      TextView title = (TextView) rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout, matching the getRoot return type.
      return new FragmentGameAnalysisChartBinding((LinearLayout) rootView, back, layoutActionBar,
          layoutStyle, pieChart, restart, title);
    }
    // For example, a layout lacking R.id.restart reports restart, and title is never looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingView));
  }
}
