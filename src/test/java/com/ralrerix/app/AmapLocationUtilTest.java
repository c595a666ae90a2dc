/*
 * Robolectric tests that drive the location helper through the stub client, which reads the last
 * known GPS location from the shadowed LocationManager on the main looper. setFix sets that
 * location and idle advances virtual time, so callbacks arrive only while the looper is idled.
 */
package com.ralrerix.app;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.location.Location;
import android.location.LocationManager;
import android.widget.TextView;

import com.ralrerix.app.Util.AmapLocationUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AmapLocationUtilTest {
    /**
     * Callback line for a failed attempt: zero coordinates, a non-null location, isSuccess false
     * and an empty district.
     */
    private static final String FAILURE = "0.0 0.0 true false ";

    private static void setFix() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLongitude(116.4);
        fix.setLatitude(39.9);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)).simulateLocation(fix);
    }

    private static void idle(int seconds) {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void mainActivityShowsTheFix() {
        setFix();
        // setFix runs first, so the first attempt already succeeds; the expected text ends in a
        // space because the district is empty.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        assertEquals("116.4, 39.9 ", ((TextView) shadowOf(activity).getContentView()).getText().toString());
    }

    @Test
    public void locatesOnceOrUntilTheFirstFix() {
        List<String> calls = new ArrayList<>();
        AmapLocationUtil util = new AmapLocationUtil(RuntimeEnvironment.getApplication());
        util.setOnCallBackListener((longitude, latitude, location, isSuccess, district) ->
                calls.add(longitude + " " + latitude + " " + (location != null) + " " + isSuccess + " " + district));
        util.initLocation(true);
        util.startLocation();
        // Single-shot mode: ten seconds of idling still yield only one failed call.
        idle(10);
        assertEquals(List.of(FAILURE), calls);
        util.destroyLocation();
        util.initLocation(false);
        util.startLocation();
        // Continuous mode fails once before setFix, then succeeds within two seconds; further
        // idling adds no call, so locating ends after the first fix.
        idle(0);
        setFix();
        idle(2);
        assertEquals(List.of(FAILURE, FAILURE, "116.4 39.9 true true "), calls);
        assertEquals("116.4 39.9", AmapLocationUtil.longitude + " " + AmapLocationUtil.latitude);
        idle(10);
        assertEquals(3, calls.size());
        // Only requires that a null context does not throw on construction and start.
        util = new AmapLocationUtil(null);
        util.initLocation(true);
        util.startLocation();
    }
}
