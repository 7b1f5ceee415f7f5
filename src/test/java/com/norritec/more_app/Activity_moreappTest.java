package com.norritec.more_app;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import moreapp.AppEntry;
import res.StringIds;
import res.ViewIds;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Activity_moreappTest {

    static Activity_moreapp open(Intent intent) {
        return Robolectric.buildActivity(Activity_moreapp.class, intent).setup().get();
    }

    static String titles(Activity_moreapp a) {
        ListAdapter adapter = ((ListView) a.findViewById(ViewIds.listview)).getAdapter();
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < adapter.getCount(); i++) {
            sb.append(((AppEntry) adapter.getItem(i)).title).append('|');
        }
        return sb.toString();
    }

    @Test
    public void englishOnlyAppsUnlessEnAppFalse() {
        Activity_moreapp a = open(null);
        assertEquals(8, a.list.size());
        assertEquals(false, titles(a).contains("香港"));

        Intent all = new Intent(RuntimeEnvironment.getApplication(), Activity_moreapp.class)
                .putExtra("EN_APP", false).putExtra("TITLE", "Apps");
        a = open(all);
        assertEquals(9, a.list.size());
        assertEquals(true, titles(a).contains("香港身份證驗證器"));
        assertEquals("Apps", a.getTitle().toString());
    }

    @Test
    public void tapWithoutStoreShowsToast() {
        Activity_moreapp a = open(null);
        shadowOf(a.getApplication()).checkActivities(true);
        shadowOf((ListView) a.findViewById(ViewIds.listview)).performItemClick(0);
        assertEquals(a.getString(StringIds.market_not_found), ShadowToast.getTextOfLatestToast());
    }
}
