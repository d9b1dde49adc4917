/*
 * Shows the game's style analysis as a pie chart with one slice per analysis entry, plus a row of
 * legend entries beneath it. init reads the GameAnalysis from the arguments and builds the shared
 * palette. setView configures the chart and, after a short delay, fills both chart and legend from
 * the same list, so slice i and legend row i share colors[i]. Both buttons simply go back.
 */
package net.fensatro.designer.controller.game.detail.analysis;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.ArrayList;
import java.util.List;

import net.fensatro.designer.R;
import net.fensatro.designer.databinding.FragmentGameAnalysisChartBinding;
import net.fensatro.designer.model.game.GameAnalysis;
import net.fensatro.designer.util.BaseFragment;

/**
 * 小遊戲分析結果
 */

public class GameAnalysisChartFragment extends BaseFragment implements View.OnClickListener {
    /**
     * Five palette colors indexed by entry position; the field is static, so it is rebuilt from
     * resources on every init.
     */
    private static int[] colors;
    private FragmentGameAnalysisChartBinding binding;
    private GameAnalysis gameAnalysis;

    @Override
    protected void init(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentGameAnalysisChartBinding.inflate(inflater, container, false);
        setViewBinding(binding);
        colors = new int[]{
            ContextCompat.getColor(activity, R.color.game_style_1),
            ContextCompat.getColor(activity, R.color.game_style_2),
            ContextCompat.getColor(activity, R.color.game_style_3),
            ContextCompat.getColor(activity, R.color.game_style_4),
            ContextCompat.getColor(activity, R.color.game_style_5)
        };
        // The arguments must carry "gameAnalysis"; GameChooseFragment supplies it only when the
        // analysis list is non-empty.
        gameAnalysis = getArguments().getParcelable("gameAnalysis");
        setView();
    }

    private void setView() {
        binding.back.setOnClickListener(this);
        binding.restart.setOnClickListener(this);
        // Percent mode makes each slice show its share of the sum rather than the raw value:
        // entries of 30 and 10 show as 75% and 25%, and entries that already sum to 100 show
        // unchanged.
        binding.pieChart.setUsePercentValues(true);
        binding.pieChart.setDrawHoleEnabled(false);
        binding.pieChart.setRotationEnabled(false);
        binding.pieChart.getLegend().setEnabled(false);
        binding.pieChart.getDescription().setEnabled(false);
        // Filling the chart 100 ms after posting lets the view be laid out first, and the Y
        // animation then grows the slices over one second.
        binding.pieChart.postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.pieChart.setData(generatePieData());
                binding.pieChart.invalidate();
                binding.pieChart.animateY(1000, Easing.EaseInOutQuad);
                setStyleView(gameAnalysis.getData());
            }
        }, 100);
    }

    private PieData generatePieData() {
        List<GameAnalysis.DataBean> data = gameAnalysis.getData();
        ArrayList<PieEntry> values = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            // Empty labels keep the slice text to the percentage alone.
            values.add(new PieEntry((float) data.get(i).getPercentage(), ""));
        }
        PieDataSet dataSet = new PieDataSet(values, "");
        dataSet.setColors(colors);
        dataSet.setSliceSpace(3f);
        dataSet.setValueTextColor(Color.WHITE);
        dataSet.setValueTextSize(20);

        PieData pieData = new PieData(dataSet);
        pieData.setDrawValues(true);
        pieData.setValueFormatter(new PercentFormatter());
        return pieData;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
            case R.id.restart:
                // Both the back and restart buttons return to the previous screen.
                activity.onBackPressed();
                break;
        }
    }

    private void setStyleView(List<GameAnalysis.DataBean> styleList) {
        // A width of 0 with weight 1 splits the row evenly, so three entries each take a third of
        // layoutStyle.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.weight = 1;
        for (int i = 0; i < styleList.size(); i++) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.model_game_style_data, null);
            view.setLayoutParams(lp);
            View viewColor = view.findViewById(R.id.view_color);
            TextView styleName = view.findViewById(R.id.style);
            TextView percentage = view.findViewById(R.id.percentage);
            viewColor.setBackground(getGradientDrawable(colors[i]));
            styleName.setText(styleList.get(i).getName());
            // The legend prints each entry's raw percentage through the game_percentage format,
            // while the chart shows its computed share.
            percentage.setText(String.format(activity.getString(R.string.game_percentage), styleList.get(i).getPercentage()));

            binding.layoutStyle.addView(view);
        }
    }

    private GradientDrawable getGradientDrawable(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        // Small rounded rectangle used as the legend's color swatch.
        drawable.setCornerRadius(5);
        drawable.setShape(GradientDrawable.RECTANGLE);
        return drawable;
    }
}
