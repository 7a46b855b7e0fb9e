// Stand-in for MPAndroidChart v3's LineDataSet (com.github.mikephil.charting.data): the entries of one
// line, its label and colour (the library's default light blue).
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet {
    private final List<Entry> values;
    private final String label;
    /**
     * Fixed here, unlike MPAndroidChart, where setColor changes it.
     */
    private final int color = 0xFF8CEAFF;

    public LineDataSet(List<Entry> values, String label) {
        this.values = values;
        this.label = label;
    }

    public List<Entry> getValues() {
        return values;
    }

    public String getLabel() {
        return label;
    }

    public int getColor() {
        return color;
    }
}
