// Stand-in for MPAndroidChart 3.1 (not served by any registry reached here): the slices with
// their colours (used in turn) and how their values are written.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet {
    final List<PieEntry> entries;
    final String label;
    public int[] colors = {0xFF8CEAFF};
    public float sliceSpace;
    public int valueTextColor = 0xFF000000;
    public float valueTextSize = 13;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    public void setSliceSpace(float space) {
        this.sliceSpace = space;
    }

    public void setValueTextColor(int color) {
        this.valueTextColor = color;
    }

    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    public List<PieEntry> getEntries() {
        return entries;
    }
}
