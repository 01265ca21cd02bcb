/*
 * Checks the connectivity receiver declared in the manifest by broadcasting a connectivity change
 * under Robolectric and reading the latest toast. With no network the offline toast appears; with
 * Robolectric's default connected network it appears only when mobile data is switched off.
 */
package com.bramevan.macro_ic.service;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import com.bramevan.macro_ic.testutil.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The offline toast: the manifest's receiver hears each connectivity change.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkConnectChangedReceiverTest {

    @Rule
    public Backend backend = new Backend();

    private final Context app = RuntimeEnvironment.getApplication();

    private void connectivityChanges() {
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Runs the queued broadcast so the receiver has acted before the toast is read.
        Backend.idle();
    }

    private void mobileData(boolean enabled) {
        TelephonyManager phone = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        // Makes a lookup for the default data subscription return this same manager, which then
        // carries the data flag set next.
        shadowOf(phone).setTelephonyManagerForSubscriptionId(SubscriptionManager.getDefaultDataSubscriptionId(), phone);
        shadowOf(phone).setDataEnabled(enabled);
    }

    @Test
    public void noNetworkShowsTheOfflineToast() {
        // Removes every network so there is no active connection.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).clearAllNetworks();
        connectivityChanges();
        assertEquals("网络未连接", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aConnectedNetworkToastsOnlyWhenMobileDataIsOff() {
        mobileData(true);
        connectivityChanges();
        // Connected with mobile data on: no toast is shown.
        assertNull(ShadowToast.getTextOfLatestToast());

        mobileData(false);
        connectivityChanges();
        assertEquals("网络未连接", ShadowToast.getTextOfLatestToast());
    }
}
