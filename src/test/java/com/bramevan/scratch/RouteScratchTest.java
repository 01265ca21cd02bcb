package com.bramevan.scratch;

import android.content.Intent;
import com.bramevan.basemodule.utils.RouteUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class RouteScratchTest {
    @Test
    public void routes() {
        RouteUtils.startEconomicActivityMain("7");
        Intent i = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        System.out.println("ECON=" + i + " " + (i == null ? null : i.getExtras()));
        RouteUtils.startLegalActivityMain();
        RouteUtils.startShineCauseActivityMain("a", "b", null);
        RouteUtils.startForeigActivity("7", "n");
        System.out.println("NEXT=" + Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
