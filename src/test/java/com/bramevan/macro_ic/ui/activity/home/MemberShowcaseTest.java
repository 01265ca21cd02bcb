/*
 * Exercises three screens against the Backend test rule, which is seeded with three showcase
 * companies and one news item. They are the 会员风采 list reached from the home tile, the 会务回执 form
 * opened from a news item, and the institution introduction tab of StartEvaluateActivity. Screens
 * are built with Robolectric and polled through Backend.waitFor until their data arrives.
 * Robolectric only records activity starts, so started intents are read back with
 * HomeScreens.started and built by hand. The pages handed to web views are fetched over their URL
 * to check the returned HTML.
 */
package com.bramevan.macro_ic.ui.activity.home;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.bramevan.macro_ic.R;
import com.bramevan.macro_ic.config.Api;
import com.bramevan.macro_ic.testutil.Backend;
import com.bramevan.macro_ic.ui.activity.MainActivity;
import com.bramevan.macro_ic.ui.activity.home.Evaluate.StartEvaluateActivity;
import com.bramevan.macro_ic.ui.fragment.home.CompanyIntroFragment;
import com.bramevan.macro_ic.ui.fragment.home.HomeScreens;
import com.bramevan.macro_ic.utils.PrefUtils;
import com.bramevan.macro_ic.webview.WebViewActivity;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.next;
import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.row;
import static com.bramevan.macro_ic.ui.fragment.home.HomeScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 会员风采 (the member companies, from the home tile), the meeting receipt or sign-up of a news
 * item (合作意向) with its checks, and the institution introduction tab of the evaluation screens.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberShowcaseTest {

    /**
     * The order_no values 2, 10 and 1 test numeric ordering, and m2's short name is the literal
     * text null.
     */
    @Rule
    public Backend backend = new Backend()
            .add("companyElegants", "{elegant_id:'m1', company_name:'重庆甲科技有限公司', company_short_name:'甲科技', order_no:'2',"
                            + " company_describe:'<p>专注软件</p>'}",
                    "{elegant_id:'m2', company_name:'重庆乙建材有限公司', company_short_name:'null', order_no:'10'}",
                    "{elegant_id:'m3', company_name:'重庆丙物流有限公司', company_short_name:'丙', order_no:'1'}")
            .add("news", "{newsId:'2001', newsName:'区工商联年会', newsType:'c', menuId:'14', releaseTime:'2019-05-20'}");

    /**
     * Casts the view to TextView, so the id must name one.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The \A delimiter makes the whole stream one token, so next() returns the entire body.
     * Scanner throws if the body is empty.
     */
    private static String fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
    }

    /** The names the showcase page lists. */
    private static List<String> names(RecyclerView list) {
        // Collects one name per adapter item, in adapter order.
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            names.add(text(row(list, i), R.id.tv_item_enterprise_name));
        }
        return names;
    }

    private static void click(View view) {
        // Idles first so work still pending from the previous step has run before this click.
        Backend.idle();
        view.performClick();
    }

    /** The receipt form of the news item, opened by its 会务回执 button. */
    private static BusinessHZActivity receipt() {
        // The detail screen gets only news_id; the news record seeded in the rule supplies the
        // name.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InfomationDelActivity.class).putExtra("news_id", "2001");
        InfomationDelActivity item = Robolectric.buildActivity(InfomationDelActivity.class, intent).setup().get();
        Backend.waitFor(() -> item.findViewById(R.id.bottom_pl_edit) != null);
        // A one-element array lets the polling lambda hand the intent out, since captured locals
        // must be effectively final.
        Intent[] opened = new Intent[1];
        // the button answers with the item's name once its detail has come back
        Backend.waitFor(() -> {
            item.findViewById(R.id.tv_hz).performClick();
            opened[0] = started(BusinessHZActivity.class);
            return "区工商联年会".equals(opened[0].getStringExtra("newsName"));
        });
        // The id is passed on from news_id, while the name can only come from the loaded detail.
        assertEquals("2001", opened[0].getStringExtra("newsId"));
        BusinessHZActivity form = Robolectric.buildActivity(BusinessHZActivity.class, opened[0]).setup().get();
        Backend.waitFor(() -> form.findViewById(R.id.tv_business_tijiao) != null);
        return form;
    }

    /**
     * The fourth head tile opens EnterpriseMineActivity, whose two pages are told apart by their
     * state argument. The first page lists, searches and opens companies.
     */
    @Test
    public void showcaseListsSearchesAndOpensACompany() throws IOException {
        MainActivity main = HomeScreens.main();
        View home = HomeScreens.home(main).getView();
        HomeScreens.layout(HomeScreens.list(home, R.id.rv_home_list));
        home.findViewById(R.id.fr_home_head_menu_four).performClick();
        EnterpriseMineActivity showcase = next(EnterpriseMineActivity.class);
        List<String> states = new ArrayList<>();
        for (Fragment page : showcase.getSupportFragmentManager().getFragments()) {
            states.add(page.getArguments().getString("state"));
        }
        // each page gets its own tab title
        assertEquals("[会员风采, 优秀会员]", states.toString());

        View page = showcase.getSupportFragmentManager().getFragments().get(0).getView();
        Backend.waitFor(() -> page.findViewById(R.id.rv_share_list) != null
                && ((RecyclerView) page.findViewById(R.id.rv_share_list)).getAdapter().getItemCount() == 3);
        RecyclerView list = page.findViewById(R.id.rv_share_list);
        // in order; the short name when it has two characters or more
        assertEquals("[重庆丙物流有限公司, 甲科技, 重庆乙建材有限公司]", names(list).toString());

        ((EditText) page.findViewById(R.id.et_hyfc_ss)).setText("甲");
        page.findViewById(R.id.tv_hyfc_ss).performClick();
        // 甲 appears only in m1's names, so one row is left.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 1);
        row(list, 0).performClick();
        Intent web = started(WebViewActivity.class);
        // The detail URL is the list-detail endpoint with the tapped company's elegant_id.
        assertEquals(Api.HOME_COMPANY_LIST_DETAIL + "?elegant_id=m1", web.getStringExtra("weburl"));
        assertEquals("重庆甲科技有限公司", web.getStringExtra("title"));
        // The served page carries m1's company_describe.
        assertTrue(fetch(web.getStringExtra("weburl")).contains("专注软件"));

        // clearing the field lists every company again
        ((EditText) page.findViewById(R.id.et_hyfc_ss)).setText("");
        // The list refills without a tap on tv_hyfc_ss, so the field itself reacts to its text
        // being cleared.
        Backend.waitFor(() -> list.getAdapter().getItemCount() == 3);
    }

    /**
     * 丁 matches none of the three companies, so the page shows its 暂无数据 text instead of rows.
     */
    @Test
    public void showcaseSearchWithoutMatchShowsNoData() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EnterpriseMineActivity.class);
        EnterpriseMineActivity showcase = Robolectric.buildActivity(EnterpriseMineActivity.class, intent).setup().get();
        View page = showcase.getSupportFragmentManager().getFragments().get(0).getView();
        Backend.waitFor(() -> page.findViewById(R.id.rv_share_list) != null
                && ((RecyclerView) page.findViewById(R.id.rv_share_list)).getAdapter().getItemCount() == 3);
        ((EditText) page.findViewById(R.id.et_hyfc_ss)).setText("丁");
        page.findViewById(R.id.tv_hyfc_ss).performClick();
        Backend.waitFor(() -> HomeScreens.text(page, "暂无数据").isShown());
    }

    /**
     * With a user set in the prefs, a receipt ticked check_busibess_prcj is saved as receiptType 3
     * with the delegate and user names. Opening it again shows 修改 and the saved answer. Switching
     * to check_busibess_qj updates the same record to type 2.
     */
    @Test
    public void receiptIsSubmittedThenChanged() {
        PrefUtils.getprefUtils().putString("user_id", "1001");
        PrefUtils.getprefUtils().putString("user_name", "张三");
        BusinessHZActivity form = receipt();
        assertEquals("会务回执", text(form.findViewById(android.R.id.content), R.id.tool_bar_tv_title));
        assertEquals("提交", text(form.findViewById(android.R.id.content), R.id.tv_business_tijiao));
        click(form.findViewById(R.id.check_busibess_cj));
        click(form.findViewById(R.id.check_busibess_prcj));
        // The checkboxes act as one choice: ticking prcj unticked cj.
        assertFalse(((CheckBox) form.findViewById(R.id.check_busibess_cj)).isChecked());
        ((EditText) form.findViewById(R.id.et_busibess_name)).setText("李四");
        ((EditText) form.findViewById(R.id.et_content)).setText("准时参加");
        click(form.findViewById(R.id.tv_business_tijiao));
        Backend.waitFor(form::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        JsonObject saved = backend.records("receipts").get(0);
        assertEquals("3", saved.get("receiptType").getAsString());
        assertEquals("李四", saved.get("assignPeople").getAsString());
        assertEquals("张三", saved.get("username").getAsString());

        // opened again: the answer is shown to be changed
        BusinessHZActivity edit = receipt();
        assertEquals("修改", text(edit.findViewById(android.R.id.content), R.id.tv_business_tijiao));
        assertTrue(((CheckBox) edit.findViewById(R.id.check_busibess_prcj)).isChecked());
        assertEquals("李四", text(edit.findViewById(android.R.id.content), R.id.et_busibess_name));
        click(edit.findViewById(R.id.check_busibess_qj));
        click(edit.findViewById(R.id.tv_business_tijiao));
        Backend.waitFor(edit::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, backend.records("receipts").size());
        assertEquals("2", backend.records("receipts").get(0).get("receiptType").getAsString());
        // The delegate name is saved empty once qj replaces prcj, and the count of 1 shows the
        // record was updated rather than added.
        assertEquals("", backend.records("receipts").get(0).get("assignPeople").getAsString());
    }

    /** Nothing ticked or a delegate without a name is refused here; without a login, by the server. */
    @Test
    public void receiptChecks() {
        BusinessHZActivity form = receipt();
        click(form.findViewById(R.id.tv_business_tijiao));
        // With no box ticked, the form refuses with a toast and stays open.
        assertEquals("请选择参与类型", ShadowToast.getTextOfLatestToast());
        click(form.findViewById(R.id.check_busibess_prcj));
        // Ticking prcj reveals the name field, and an empty name is refused in the same way.
        assertEquals(View.VISIBLE, form.findViewById(R.id.et_busibess_name).getVisibility());
        click(form.findViewById(R.id.tv_business_tijiao));
        assertEquals("请输入指派人姓名", ShadowToast.getTextOfLatestToast());
        assertFalse(form.isFinishing());

        // Ticking cj replaces prcj, so no name is needed. Without a user_id pref the save fails,
        // yet the form still finishes, showing 提交失败 and leaving no record.
        click(form.findViewById(R.id.check_busibess_cj));
        click(form.findViewById(R.id.tv_business_tijiao));
        Backend.waitFor(form::isFinishing);
        assertEquals("提交失败", ShadowToast.getTextOfLatestToast());
        assertTrue(backend.records("receipts").isEmpty());
    }

    /**
     * The intro fragment's web view loads the institution endpoint, taking the id from the
     * childinstitution_id pref. The served page contains the record's html_describe.
     */
    @Test
    public void institutionIntroductionTab() throws IOException {
        backend.add("evaluationInstitutions", "{institution_id:'i1', institution_name:'区市场监管局', html_describe:'<p>负责市场监管</p>'}");
        PrefUtils.getprefUtils().putString("childinstitution_id", "i1");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StartEvaluateActivity.class);
        StartEvaluateActivity evaluate = Robolectric.buildActivity(StartEvaluateActivity.class, intent).setup().get();
        CompanyIntroFragment intro = null;
        // Keeps the last CompanyIntroFragment among the activity's fragments; if none is found,
        // intro stays null and the next line fails.
        for (Fragment page : evaluate.getSupportFragmentManager().getFragments()) {
            if (page instanceof CompanyIntroFragment) {
                intro = (CompanyIntroFragment) page;
            }
        }
        WebView web = intro.getView().findViewById(R.id.activity_web_mywv);
        String url = shadowOf(web).getLastLoadedUrl();
        assertEquals(Api.BASEURL + "/app/v1/topicEvaluate/getInstitutionIntroduce?institution_id=i1", url);
        assertTrue(fetch(url).contains("负责市场监管"));
    }
}
