/*
 * Drives the app from its launcher entry under Robolectric, with a Backend rule standing in for
 * the server, and follows each started intent into the activity it names. The first-run test
 * leaves the config flag unset, so the guide shows and stores the flag. The later-run test sets
 * the flag first, so the launcher takes the splash-screen path.
 */
package com.bramevan.macro_ic.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.config.LocalDataManager;
import com.bramevan.macro_ic.testutil.Backend;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start as users meet it: the launcher opens the first-run guide once, and the main screen
 * with its five tabs after it; a later start goes through the splash screen instead.
 */
@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {

    @Rule
    public Backend backend = new Backend();

    /**
     * Config flag that decides between the guide and the splash screen; when it is unset it reads
     * as false.
     */
    private static final String FIRST_RUN_KEY = "KEY_FIRST_LOADING1619";

    /** Starts the activity of the intent the app started last. */
    private static Activity next(Class<? extends Activity> expected) {
        // Takes and removes the next recorded start, so successive calls follow the starts in the
        // order they happened.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static LuncherActivity launch() {
        // Resolving the launch intent through the package manager checks the manifest's launcher
        // entry itself, not just the class.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(LuncherActivity.class.getName(), launcher.getComponent().getClassName());
        return Robolectric.buildActivity(LuncherActivity.class, launcher).setup().get();
    }

    @Test
    public void firstRunShowsTheGuideThenTheMainScreen() {
        launch();
        StartActivity guide = (StartActivity) next(StartActivity.class);
        // Showing the guide has stored the flag, so a later start skips it.
        assertTrue(LocalDataManager.getInstance().getConfigStorage().getBooleanProperty(FIRST_RUN_KEY, false));

        guide.findViewById(R.id.tvSkip).performClick();
        MainActivity main = (MainActivity) next(MainActivity.class);
        ViewPager pager = main.getViewPager();
        assertEquals(5, pager.getAdapter().getCount());
        // Each tab is chosen in both the tab bar and the pager. The main looper is then idled so
        // the tab's page exists before its position is checked.
        for (int tab = 0; tab < 5; tab++) {
            main.getCommonTabLayout().setCurrentTab(tab);
            pager.setCurrentItem(tab, false);
            Backend.idle();
            assertEquals(tab, pager.getCurrentItem());
        }
    }

    @Test
    public void laterRunGoesThroughTheSplashScreen() {
        LocalDataManager.getInstance().getConfigStorage().setBooleanProperty(FIRST_RUN_KEY, true);
        launch();
        next(AdvanceActivity.class);
        // Advances the main looper's clock so the splash screen's delayed move to the main screen
        // runs; a delay longer than 500 ms would leave no MainActivity started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        next(MainActivity.class);
    }
}
