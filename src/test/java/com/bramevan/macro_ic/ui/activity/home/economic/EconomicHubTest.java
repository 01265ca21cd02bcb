/*
 * Drives the economy hub screens under Robolectric against the Backend rule, which each test seeds
 * with records before opening a screen. Each test reaches the hub through the Eco helpers, taps an
 * entry and takes the activity started next. It then checks the rows as the first page loads, as
 * load-more appends, and as a search or category choice replaces them. Rows are read through
 * count, row and text, so assertions see the adapter's views rather than the seeded data.
 */
package com.bramevan.macro_ic.ui.activity.home.economic;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.activity.home.InfomationDelActivity;
import com.bramevan.macro_ic.ui.activity.home.NoPublicServiceActivity;
import com.bramevan.macro_ic.ui.activity.mine.LoginActivity;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.webview.WebViewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.bramevan.macro_ic.ui.activity.home.economic.Eco.count;
import static com.bramevan.macro_ic.ui.activity.home.economic.Eco.find;
import static com.bramevan.macro_ic.ui.activity.home.economic.Eco.hub;
import static com.bramevan.macro_ic.ui.activity.home.economic.Eco.next;
import static com.bramevan.macro_ic.ui.activity.home.economic.Eco.row;
import static com.bramevan.macro_ic.ui.activity.home.economic.Eco.started;
import static com.bramevan.macro_ic.ui.activity.home.economic.Eco.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The economy hub, from the home grid's 经济服务 label and from 非公服务 (which nothing in the app
 * opens): 招商政策 news with search, and the service institutions by category with search.
 */
@RunWith(RobolectricTestRunner.class)
public class EconomicHubTest {

    /**
     * The rule starts with the menu records in Eco.MENU; tests add news, parameters and
     * institutions to it before opening the screen that fetches them.
     */
    @Rule
    public Backend backend = new Backend().add("menus", Eco.MENU);

    @Test
    public void theHomeLabelNeedsALoginAndOpensTheEconomyHub() {
        // With no user id stored, the label must not open the hub: it starts the login screen and
        // shows the login toast instead.
        Eco.tapHomeLabel();
        started(LoginActivity.class);
        assertEquals("请登录用户账号", ShadowToast.getTextOfLatestToast());
        EconomicActivity hub = hub("1001");
        assertEquals("经济服务", ((TextView) hub.findViewById(R.id.tool_bar_tv_title)).getText().toString());
    }

    @Test
    public void serviceTilesNeedALoginAndOnlyTheEconomyHubIsHere() {
        // setup() runs the activity through creation and resume, so the tile grid and its adapter
        // exist before the clicks.
        NoPublicServiceActivity services = Robolectric.buildActivity(NoPublicServiceActivity.class).setup().get();
        GridView tiles = services.findViewById(R.id.myGridView);
        assertEquals(4, tiles.getAdapter().getCount());
        // Every one of the four tiles is tried while logged out, and each must send the user to
        // login with the same toast.
        for (int i = 0; i < 4; i++) {
            tiles.performItemClick(null, i, i);
            started(LoginActivity.class);
            assertEquals("请登录用户账号", ShadowToast.getTextOfLatestToast());
        }
        // A user id in preferences is enough for the login check here, so tile 0 then opens the
        // hub directly.
        PrefUtils.getprefUtils().putString("user_id", "1001");
        tiles.performItemClick(null, 0, 0);
        EconomicActivity hub = next(EconomicActivity.class);
        assertEquals("经济服务", ((TextView) hub.findViewById(R.id.tool_bar_tv_title)).getText().toString());
        // 法律服务, 光彩事业 and 对外联络 are other programs' screens: their routes open nothing here
        for (int i = 1; i < 4; i++) {
            tiles.performItemClick(null, i, i);
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }

    @Test
    public void policyNewsPagesAndSearchesWithinItsMenu() {
        // Twelve news items, z10 to z21, in menu 46, dated the 10th to the 21st; only i = 10, 15
        // and 20 get the remark 减税, which the search later matches.
        for (int i = 10; i < 22; i++) {
            backend.add("news", "{newsId:'z" + i + "', menuId:'46', newsName:'招商政策" + i + "', infoSource:'商务局',"
                    + " releaseTime:'2024-05-" + i + " 09:00:00', remark:'" + (i % 5 == 0 ? "减税" : "用地") + "'}");
        }
        // This item sits in menu 47 and has 减税 in its title, so a search result of three shows
        // that the search stays inside the policy menu.
        backend.add("news", "{newsId:'k1', menuId:'47', newsName:'科技减税', releaseTime:'2024-05-30 09:00:00'}");
        hub("1001").findViewById(R.id.rl_eco_zszc).performClick();
        EconomicZSZCActivity policies = next(EconomicZSZCActivity.class);
        RecyclerView list = find(policies, R.id.rv_eco_zszc);
        Backend.waitFor(() -> count(list) == 10);
        assertEquals("招商政策", ((TextView) policies.findViewById(R.id.tool_bar_tv_title)).getText().toString());
        // Newest first: row 0 is z21, and its time is cut to the date, so 2024-05-21 09:00:00
        // shows as 2024-05-21.
        assertEquals("2024-05-21", text(row(list, 0), R.id.tv_eco_time));
        SmartRefreshLayout refresh = policies.findViewById(R.id.sr_layout);
        refresh.autoLoadmore();
        // Load-more appends the last two, so row 11 is the oldest item, 招商政策10.
        Backend.waitFor(() -> count(list) == 12);
        assertEquals("招商政策10", text(row(list, 11), R.id.tv_eco_title));

        // a search is a new first page: it replaces the rows, and all matches came at once
        ((EditText) policies.findViewById(R.id.et_search)).setText("减税");
        policies.findViewById(R.id.tv_search_quxiao).performClick();
        // Three rows remain, z20, z15 and z10, again newest first.
        Backend.waitFor(() -> count(list) == 3);
        assertEquals("招商政策20", text(row(list, 0), R.id.tv_eco_title));
        // The count is checked after Backend.idle() rather than inside a wait, because it must
        // stay at three instead of reaching a new value.
        refresh.autoLoadmore();
        Backend.idle();
        assertEquals(3, count(list));
        row(list, 2).performClick();
        // Row 2 is z10; the detail screen gets its id as news_id and the fixed type 政策详情.
        Intent item = started(InfomationDelActivity.class);
        assertEquals("z10", item.getStringExtra("news_id"));
        assertEquals("政策详情", item.getStringExtra("type"));
    }

    @Test
    public void institutionsByCategoryAndSearch() {
        // Two category parameters under 4.3.14; the category grid shows one entry more than these
        // two.
        backend.add("sysParams", "{param_key:'FWJGLX-01', p_param_id:'4.3.14', param_value:'法律服务'}",
                "{param_key:'FWJGLX-02', p_param_id:'4.3.14', param_value:'财税服务'}");
        // Eleven institutions, j10 to j20, in category FWJGLX-01: enough for a second page holding
        // one.
        for (int i = 10; i < 21; i++) {
            backend.add("institutions", "{server_institution_id:'j" + i + "', company_name:'律所" + i + "', server_type:'FWJGLX-01'}");
        }
        backend.add("institutions", "{server_institution_id:'c1', company_name:'安信财税', server_type:'FWJGLX-02', introduction:'代理记账'}");
        hub("1001").findViewById(R.id.rl_eco_fwjg).performClick();
        EconomicFWJGActivity institutions = next(EconomicFWJGActivity.class);
        RecyclerView list = find(institutions, R.id.rv_eco_zszc);
        Backend.waitFor(() -> count(list) == 10);
        GridView categories = institutions.findViewById(R.id.mygridview);
        assertEquals(3, categories.getAdapter().getCount());
        // The financial-services institution c1 comes first in the unfiltered list, and its info
        // line shows the category name looked up from server_type FWJGLX-02, not its introduction.
        assertEquals("安信财税", text(row(list, 0), R.id.tv_eco_companyname));
        assertEquals("财税服务", text(row(list, 0), R.id.tv_eco_companyinfo));
        SmartRefreshLayout refresh = institutions.findViewById(R.id.sr_layout);
        refresh.autoLoadmore();
        Backend.waitFor(() -> count(list) == 12);

        // a category starts again at its first page, and its next page is added
        categories.performItemClick(null, 1, 1);
        Backend.waitFor(() -> count(list) == 10 && "律所10".equals(text(row(list, 0), R.id.tv_eco_companyname)));
        refresh.autoLoadmore();
        Backend.waitFor(() -> count(list) == 11);
        // Row 10 is j20, and its id ends the detail page's weburl.
        row(list, 10).performClick();
        Intent detail = started(WebViewActivity.class);
        assertEquals("http://backend.example:9900/app/v1/serverInstitutionManager/getServerInstitutionDetail?server_institution_id=j20",
                detail.getStringExtra("weburl"));

        ((EditText) institutions.findViewById(R.id.et_search)).setText("律所2");
        institutions.findViewById(R.id.tv_search_quxiao).performClick();
        // 律所2 matches only 律所20 of the eleven names.
        Backend.waitFor(() -> count(list) == 1 && "律所20".equals(text(row(list, 0), R.id.tv_eco_companyname)));
        ((EditText) institutions.findViewById(R.id.et_search)).setText("无此机构");
        institutions.findViewById(R.id.tv_search_quxiao).performClick();
        // With no match the list still holds one row, but it lacks the company-name view, so it is
        // not an institution row.
        Backend.waitFor(() -> count(list) == 1 && row(list, 0).findViewById(R.id.tv_eco_companyname) == null);
    }
}
