// Stand-in for the MPAndroidChart library (not on Maven Central): points drawn joined by a line.
package com.github.mikephil.charting.data;

import java.util.List;

public class LineDataSet extends DataSet {
    public LineDataSet(List<Entry> entries) {
        super(entries);
    }
}
