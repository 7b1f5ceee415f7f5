/*
 * Edits two values held by ResRangeData through two buttons. Each button opens a UnitInputDialog
 * filled with that value's name, current value and slot index, and a positive answer writes the
 * value back into memory and relabels both buttons. Changes reach storage only when the menu's
 * save item is chosen, which also closes the screen. onCreate has to create rangeData after the
 * views exist, because refreshButtons reads from both.
 */
package com.norritec.act_res_range;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import ui.dialog.DialogListener;
import ui.dialog.UnitInputDialog;
import range.ResRangeData;
import res.LayoutIds;
import res.MenuIds;
import res.StringIds;
import res.ViewIds;
import util.ActivityUtils;
import util.VersionUtils;

public class Activity_res_range extends AppCompatActivity implements View.OnClickListener{
    Context context=this;
    final String tag="ee";

    Button btnFirst;
    Button btnSecond;
    ResRangeData rangeData;

    public void init_views()
    {
        btnFirst=(Button)findViewById(ViewIds.btn_param1);
        btnSecond=(Button)findViewById(ViewIds.btn_param2);

        btnFirst.setOnClickListener(this);
        btnSecond.setOnClickListener(this);
    }

    /**
     * Changes only the in-memory data; saveAndClose is what writes it with the context.
     */
    public void applyRangeValue(int index, double value) {
        rangeData.setValue(index, value);
        refreshButtons();
    }

    public void saveAndClose() {
        rangeData.save(context);
        finish();
    }

    /**
     * The slot index goes into the dialog and is read back with getIndex, so the answer lands in
     * the slot that was opened. Only RESULT_POSITIVE applies a value; any other result leaves the
     * data unchanged.
     */
    public void editRange(final int pos) {
        final UnitInputDialog dialog = new UnitInputDialog();
        dialog.setup(
                context,
                this,
                rangeData.getName(context, pos),
                rangeData.getValue(pos),
                pos
        );
        dialog.show();
        dialog.setListener(new DialogListener() {
            @Override
            public void onResult(String val, int id) {
                if (id == UnitInputDialog.RESULT_POSITIVE) {
                    applyRangeValue(dialog.getIndex(), dialog.readValue());
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        // Buttons are matched by identity: the first button edits slot 0 and the second edits slot
        // 1.
        if (view==btnFirst)
            editRange( 0);
        if (view==btnSecond)
            editRange( 1);
    }

    public void refreshButtons() {
        // The array order matches the slot indices used in onClick, so button i shows the text for
        // slot i.
        Button btn[] = {btnFirst, btnSecond};
        for (int i = 0; i < btn.length; i++) {
            btn[i].setText(rangeData.getButtonText(context, i));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.activity_res_range);
        // lock small screens to portrait
        if (!(VersionUtils.getScreenSizeInches(this) >= 7.0)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        init_views();

        setTitle(getString(StringIds.title_res_range));

        //set toolbar
        Toolbar toolbar = (Toolbar) findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle(StringIds.title_res_range);

        ActivityUtils.setupActionBar(this);

        // Must be created before refreshButtons, which calls getButtonText on it.
        rangeData = new ResRangeData(context);
        refreshButtons();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(MenuIds.menu_res_range, menu);
        // Returning true makes the inflated menu show.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        if (item.getItemId() == ViewIds.menu_save) {
            saveAndClose();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
