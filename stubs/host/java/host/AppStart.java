package host;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.bean.InfoDataBean;
import com.bramevan.macro_ic.ui.activity.MainActivity;
import com.bramevan.macro_ic.ui.activity.StartActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Stand-in for the device that hosts the app: starts the stand-in backend with the sample data
 * (or the file named by -Dbackend.data), then runs the app under Robolectric as a user meets it:
 * the launcher activity of the manifest's MAIN/LAUNCHER intent, the first-run guide (its skip
 * tapped) or on a later run the splash screen, then the main screen and each of its five tabs.
 * It prints every screen it reaches. Run it with the README's start command; a second start in
 * the same run shows the later-run path.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.startFile(Paths.get(System.getProperty("backend.data", "stubs/server/sample-data.json")));
        try {
            System.out.println("== first start");
            run();
            System.out.println("== later start");
            run();
        } finally {
            server.stop();
        }
    }

    private void run() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        while (intent != null) {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, intent).setup().get();
            settle();
            print(activity.getClass().getSimpleName(), activity.getWindow().getDecorView());
            if (activity instanceof StartActivity) {
                activity.findViewById(R.id.tvSkip).performClick();
            } else if (activity instanceof MainActivity) {
                tabs((MainActivity) activity);
                return;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
    }

    private void tabs(MainActivity main) throws InterruptedException {
        ViewPager pager = main.getViewPager();
        String[] titles = {"首页", "附近", "应用", "讯聊", "我的"};
        for (int tab = 0; tab < pager.getAdapter().getCount(); tab++) {
            main.getCommonTabLayout().setCurrentTab(tab);
            pager.setCurrentItem(tab, false);
            settle();
            Fragment page = ((FragmentActivity) main).getSupportFragmentManager().getFragments().get(tab);
            print("MainActivity tab " + titles[tab] + " (" + page.getClass().getSimpleName() + ")", page.getView());
            View list = page.getView() == null ? null : page.getView().findViewById(R.id.rv_home_list);
            if (list instanceof RecyclerView && ((RecyclerView) list).getAdapter() instanceof BaseQuickAdapter) {
                // The news rows lie below the screen's first texts: print the list's items.
                List<String> rows = new ArrayList<>();
                for (Object item : ((BaseQuickAdapter<?, ?>) ((RecyclerView) list).getAdapter()).getData()) {
                    rows.add(item instanceof InfoDataBean ? ((InfoDataBean) item).getNewsName() : String.valueOf(item));
                }
                System.out.println("[screen] MainActivity tab " + titles[tab] + " list: " + String.join(" | ", rows));
            }
        }
    }

    /** Lets the app's requests to the backend come back and their callbacks run. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void print(String screen, View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("[screen] " + screen + (texts.isEmpty() ? "" : ": " + String.join(" | ", texts)));
    }

    private static void collect(View view, List<String> texts) {
        if (view == null || view.getVisibility() != View.VISIBLE || texts.size() >= 12) {
            return;
        }
        if (view instanceof TextView) {
            String text = ((TextView) view).getText().toString().trim().replace('\n', ' ');
            if (!text.isEmpty()) {
                texts.add(text.length() > 30 ? text.substring(0, 30) + "…" : text);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
