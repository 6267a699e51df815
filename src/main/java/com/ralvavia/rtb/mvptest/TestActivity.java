/*
 * Minimal activity acting as an MVP view: onCreate creates a TestPresenter bound to this activity
 * and calls loadData with a fixed id; setData only writes a log line and showDetail is empty.
 */
package com.ralvavia.rtb.mvptest;

import android.app.Activity;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.util.Log;

public class TestActivity extends Activity implements MvpContract.MvpView {
    private TestPresenter presenter;

    private void initPresenter() {
        presenter = new TestPresenter(this);
        presenter.loadData("123");
    }

    @Override
    public void showDetail(MvpContract.TestResult result) {

    }

    @Override
    public void setData(String data) {
        Log.i("TestActivity", "setData: ");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initPresenter();
    }
}
