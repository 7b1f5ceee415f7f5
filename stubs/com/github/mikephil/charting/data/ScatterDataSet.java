// Stand-in for the MPAndroidChart library (not on Maven Central): points drawn as separate dots.
package com.github.mikephil.charting.data;

import java.util.List;

public class ScatterDataSet extends DataSet {
    public ScatterDataSet(List<Entry> entries) {
        super(entries);
    }
}
