/*
 * Shows the device position in one text view: onCreate builds the location helper, routes its
 * callback into the text and starts locating, and onDestroy destroys the helper before the
 * activity ends.
 */
package com.ralrerix.app;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.ralrerix.app.Util.AmapLocationUtil;

public class MainActivity extends Activity {
    private AmapLocationUtil amapLocationUtil;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView textView = new TextView(this);
        setContentView(textView);
        amapLocationUtil = new AmapLocationUtil(this);
        amapLocationUtil.setOnCallBackListener((longitude, latitude, aMapLocation, isSuccess, district) ->
                textView.setText(isSuccess ? longitude + ", " + latitude + " " + district : "定位失败"));
        // false picks repeated locating instead of one attempt, the mode the test expects to stop
        // at the first fix.
        amapLocationUtil.initLocation(false);
        amapLocationUtil.startLocation();
    }

    @Override
    protected void onDestroy() {
        amapLocationUtil.destroyLocation();
        super.onDestroy();
    }
}
