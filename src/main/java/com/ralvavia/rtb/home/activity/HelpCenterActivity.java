package com.ralvavia.rtb.home.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ralvavia.rtb.R;
import com.ralvavia.rtb.application.RtbApplication;
import com.ralvavia.rtb.base.BaseWithTitleBarActivity;
import com.ralvavia.rtb.home.adapter.HelpCatalogueAdapter;
import com.ralvavia.rtb.home.adapter.HelpCenterAdapter;

/**
 * 帮助中心: a catalogue of the app's functions beside the help text. The "helpIndex" extra is the
 * catalogue entry of the screen the user came from (0, the usage note, when absent); the help text
 * opens at that entry's row, and tapping a catalogue entry moves the text to its row.
 */
public class HelpCenterActivity extends BaseWithTitleBarActivity {

    private int helpIndex = 0;
    private ListView catalogueList;
    private ListView contentList;
    /** Row of the help text for each catalogue entry. */
    private int[] catalogueRows;

    @Override
    protected int initLayout() {
        return R.layout.activity_help_center;
    }

    @Override
    protected void handleIntent(Intent intent) {
        helpIndex = intent.getIntExtra("helpIndex", 0);
    }

    @Override
    protected void initViews() {
        super.initViews();
        catalogueList = (ListView) findViewById(R.id.lv_help_catalogue);
        contentList = (ListView) findViewById(R.id.lv_help_center);
        catalogueRows = getResources().getIntArray(R.array.help_center_catalogue_rows);
        catalogueList.setAdapter(new HelpCatalogueAdapter(this,
                getResources().getStringArray(R.array.help_center_catalogue)));
        contentList.setAdapter(new HelpCenterAdapter(this,
                getResources().getStringArray(R.array.help_center_contents)));
        catalogueList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                contentList.setSelection(catalogueRows[position]);
            }
        });
    }

    @Override
    protected void loadData() {
        // An index outside the catalogue opens at the top.
        if (helpIndex > 0 && helpIndex < catalogueRows.length) {
            catalogueList.setSelection(helpIndex);
            contentList.setSelection(catalogueRows[helpIndex]);
        }
    }

    @Override
    protected String getTitleName() {
        return "帮助中心";
    }

    @Override
    protected String getSubTitleName() {
        return RtbApplication.getInstance().getSharedPreUtils().getShopName();
    }
}
