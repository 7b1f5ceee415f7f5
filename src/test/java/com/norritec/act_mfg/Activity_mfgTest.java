package com.norritec.act_mfg;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.norritec.thermistor.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import res.ViewIds;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Activity_mfgTest {

    @Test
    public void rowOpensMakersSite() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(ViewIds.card_mfg).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(Activity_mfg.class.getName(), next.getComponent().getClassName());
        Activity_mfg a = Robolectric.buildActivity(Activity_mfg.class, next).setup().get();
        ListView list = a.findViewById(ViewIds.listview);
        shadowOf(list).performItemClick(1);
        Intent view = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://www.tdk-electronics.tdk.com/en/530404/products/product-catalog/sensors-and-sensor-systems/smd-ntc-thermistors",
                view.getDataString());
    }
}
