/*
 * Exercises the money screens end to end against the test backend: the bill's received, sent and
 * recharge pages, the fans gift and share rankings, the income gate and its agreement,
 * coin-to-bean exchange and its records, account tiles, and the investment portfolio. Each test
 * first creates server state through backend calls, either directly or via gift(), then signs in
 * and walks the UI with the inherited click, next and waitFor helpers. Lists are read as text
 * through rows(), which draws each adapter row and flattens it with all(), so assertions match
 * substrings instead of view ids.
 */
package tv.wolf.wolfstreet.money;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import androidx.test.platform.app.InstrumentationRegistry;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import tv.wolf.wolfstreet.AppTest;
import tv.wolf.wolfstreet.R;
import tv.wolf.wolfstreet.view.html.ExchangeAgreementActivity;
import tv.wolf.wolfstreet.view.main.MainActivity;
import tv.wolf.wolfstreet.view.personal.account.MyAccountActivity;
import tv.wolf.wolfstreet.view.personal.bill.BillActivity;
import tv.wolf.wolfstreet.view.personal.bill.RechargeFragment;
import tv.wolf.wolfstreet.view.personal.bill.ReceivedFragment;
import tv.wolf.wolfstreet.view.personal.bill.SendFragment;
import tv.wolf.wolfstreet.view.personal.fanscontribution.FansContributionActivity;
import tv.wolf.wolfstreet.view.personal.fanscontribution.GiftSendFragement;
import tv.wolf.wolfstreet.view.personal.fanscontribution.GiftShareFragement;
import tv.wolf.wolfstreet.view.personal.income.MyIncomeActivity;
import tv.wolf.wolfstreet.view.personal.income.beans.BeansActivity;
import tv.wolf.wolfstreet.view.personal.income.beans.RecordListActivity;
import tv.wolf.wolfstreet.view.personal.income.profit.ProfitActivity;
import tv.wolf.wolfstreet.view.personal.investment.InvestmentPortfolioActivity;
import tv.wolf.wolfstreet.view.personal.otherpersoncenter.OtherPersonCenter;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bill, fans contribution ranking, income, coins to beans, exchange records, my account, portfolio. */
public class MoneyTest extends AppTest {

    /** The me tab after its profile request. */
    private static MainActivity meTab(String phone) {
        // Signs in first; the other meTab overload, which takes the activity, then opens the me
        // tab and waits for its profile request.
        MainActivity main = loginToMain(phone);
        meTab(main);
        return main;
    }

    /** A viewer's gift in a live room, sent to the backend as that viewer's app would. */
    private static void gift(String phone, String room, String giftNo) {
        // Starts from the signed-in request body for that phone, so the gift is charged to that
        // member's account.
        Map<String, Object> body = signedIn(phone);
        body.put("RoomCode", room);
        body.put("GiftsNo", giftNo);
        // The Status is joined to an empty string so the check passes whether the backend returns
        // it as a number or as text.
        assertEquals("0", "" + backend.call("Live/Room/SendGift", body).get("Status"));
    }

    /** All the text a view shows, depth first. */
    private static String all(View v) {
        // A TextView, which includes EditText, yields its own text and its children are not
        // visited.
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder s = new StringBuilder();
        if (v instanceof ViewGroup) {
            // Children are joined with spaces so neighbouring labels cannot run together.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) s.append(all(((ViewGroup) v).getChildAt(i))).append(' ');
        }
        // Runs of whitespace, including newlines inside a label, collapse to one space, so a row
        // becomes a single searchable line.
        return s.toString().trim().replaceAll("\\s+", " ");
    }

    /** The rows of a list, drawn by its adapter (header rows of a pull list left out). */
    private static List<String> rows(ListView lv) {
        List<String> out = new ArrayList<>();
        ListAdapter a = lv.getAdapter();
        if (a == null) return out;
        // When headers or footers are added, the adapter's count includes them, so the loop starts
        // after the headers and stops before the footers; a list with 15 data rows and 1 header
        // gives count 16 and reads indices 1 to 15.
        for (int i = lv.getHeaderViewsCount(); i < a.getCount() - lv.getFooterViewsCount(); i++) out.add(all(a.getView(i, null, lv)));
        return out;
    }

    private static ListView list(View page) {
        // Screens use the same id either for a pull-to-refresh wrapper or for a plain ListView.
        View v = page.findViewById(R.id.list_view);
        // The wrapper is not itself a ListView, so its inner list is taken; any other view type
        // fails here with a ClassCastException.
        return v instanceof PullToRefreshListView ? ((PullToRefreshListView) v).getRefreshableView() : (ListView) v;
    }

    /** The list of the pager's page held by a fragment of this class. */
    private static ListView page(FragmentActivity a, Class<? extends Fragment> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            // A fragment without a view is skipped, because a pager page may not have been created
            // yet.
            if (type.isInstance(f) && f.getView() != null) return list(f.getView());
        }
        // Fails the test immediately rather than returning null.
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Types into the latest dialog's form (if text is given) and taps its button. */
    private static void answer(String text, String button) {
        // The form field is looked up by id only when text is given, so confirm dialogs with no
        // field can be answered with null.
        if (text != null) ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.etName)).setText(text);
        clickInDialog(button);
    }

    @Test
    public void billShowsGiftsReceivedAndSent() {
        // The first gift is sent to member 13800000001's room and shows on the received page; the
        // second is sent by that member and shows on the sent page.
        gift("13800000004", "20000001", "3");
        gift("13800000001", "20000002", "2");
        MainActivity main = meTab("13800000001");
        click(main, R.id.tv_title_left);
        final BillActivity bill = next(main, BillActivity.class);
        waitFor(() -> rows(page(bill, ReceivedFragment.class)).size() == 1);
        String received = rows(page(bill, ReceivedFragment.class)).get(0);
        assertTrue(received, received.contains("观众甲") && received.contains("送给你100个"));
        ((ViewPager) bill.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        waitFor(() -> rows(page(bill, SendFragment.class)).size() == 1);
        String sent = rows(page(bill, SendFragment.class)).get(0);
        assertTrue(sent, sent.contains("啤酒") && sent.contains("送给了小美一个"));
    }

    @Test
    public void billLoadsMoreAtTheEnd() {
        // Sixteen gifts, one more than the first page of 15, so a second page must be requested.
        for (int i = 0; i < 16; i++) gift("13800000001", "20000002", "1");
        MainActivity main = meTab("13800000001");
        click(main, R.id.tv_title_left);
        final BillActivity bill = next(main, BillActivity.class);
        ((ViewPager) bill.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        waitFor(() -> rows(page(bill, SendFragment.class)).size() == 15);
        ListView lv = page(bill, SendFragment.class);
        // Moves to the last row so that the upward drag counts as a pull at the end of the list.
        lv.setSelection(lv.getAdapter().getCount() - 1);
        idleFor(100);
        // a pull up at the end of the list asks for the next 15
        drag((View) lv.getParent().getParent(), 300, 100);
        waitFor(() -> rows(page(bill, SendFragment.class)).size() == 16);
    }

    @Test
    public void fansRankingOrdersGiversAndFollowsFromRow() {
        // Worked example: gift 2 sent twice totals 20 beans and gift 3 once totals 100, so the two
        // givers are ranked by total, larger first, one row each.
        gift("13800000004", "20000001", "2");
        gift("13800000005", "20000001", "3");
        gift("13800000004", "20000001", "2");
        MainActivity main = meTab("13800000001");
        click(main, R.id.rel_personal_fans);
        final FansContributionActivity fans = next(main, FansContributionActivity.class);
        waitFor(() -> rows(page(fans, GiftSendFragement.class)).size() == 2);
        List<String> rows = rows(page(fans, GiftSendFragement.class));
        assertTrue(rows.toString(), rows.get(0).contains("股神") && rows.get(0).contains("100沃夫豆"));
        assertTrue(rows.toString(), rows.get(1).contains("观众甲") && rows.get(1).contains("20沃夫豆"));
        // 股神 is not followed yet: the row's add button follows
        final ListView lv = page(fans, GiftSendFragement.class);
        // The row view is drawn fresh from the adapter rather than taken from the screen, so its
        // state reflects the adapter's current data.
        View top = lv.getAdapter().getView(lv.getHeaderViewsCount(), null, lv);
        assertTrue(top.findViewById(R.id.btn_add).isClickable());
        top.findViewById(R.id.btn_add).performClick();
        // After the follow succeeds, a newly drawn top row has a button that can no longer be
        // clicked.
        waitFor(() -> !lv.getAdapter().getView(lv.getHeaderViewsCount(), null, lv).findViewById(R.id.btn_add).isClickable());
        // Tapping the top data row opens that giver's profile, identified by the member code
        // extra.
        lv.performItemClick(null, lv.getHeaderViewsCount(), 0);
        OtherPersonCenter other = next(fans, OtherPersonCenter.class);
        assertEquals("10000005", other.getIntent().getStringExtra("MemberCode"));
    }

    @Test
    public void incomeEntryNeedsTheAgreement() {
        MainActivity main = meTab("13800000001");
        click(main, R.id.rel_personal_my_profit);
        MyIncomeActivity income = next(main, MyIncomeActivity.class);
        // The agreement box evidently starts ticked; this click clears it, so the bean exchange is
        // refused and no screen starts.
        click(income, R.id.img_check);
        click(income, R.id.tv_income_exchange_beans);
        assertEquals("请阅读并同意用户兑换协议", toast());
        assertNull(shadowOf(income).getNextStartedActivity());
        click(income, R.id.tv_income_agreement);
        ExchangeAgreementActivity agreement = next(income, ExchangeAgreementActivity.class);
        // The agreement screen shows a web page in its WebView.
        assertEquals("http://h5.videoapp.example/userxy/sy/sy.html",
                shadowOf((WebView) agreement.findViewById(R.id.wv_content)).getLastLoadedUrl());
        // Ticks the box again, after which both the profit and the beans exchange open.
        click(income, R.id.img_check);
        click(income, R.id.tv_income_exchange);
        next(income, ProfitActivity.class);
        click(income, R.id.tv_income_exchange_beans);
        next(income, BeansActivity.class);
    }

    /**
     * Reaches the coin-to-bean screen from the me tab through the income screen, with the
     * agreement left as it starts.
     */
    private static BeansActivity beans(String phone) {
        MainActivity main = meTab(phone);
        click(main, R.id.rel_personal_my_profit);
        MyIncomeActivity income = next(main, MyIncomeActivity.class);
        click(income, R.id.tv_income_exchange_beans);
        return next(income, BeansActivity.class);
    }

    @Test
    public void coinExchangeChecksAmountAndMovesBothBalances() {
        final BeansActivity beans = beans("13800000001");
        // An empty amount is refused locally, since the toast is read at once without waiting.
        click(beans, R.id.btn_confirm);
        assertEquals("请输入您需要兑换的狼牙数~", toast());
        type(beans, R.id.tv_wolf_coins, "25");
        // Worked example: 25 coins show as 17.5 beans, a rate of 0.7 per coin, computed as the
        // amount is typed.
        assertEquals("17.5沃夫豆", text(beans.getWindow().getDecorView(), R.id.tv_wolf_dou));
        click(beans, R.id.btn_confirm);
        // 25 is still refused because amounts must be multiples of 10.
        assertEquals("请输入10的倍数~", toast());
        type(beans, R.id.tv_wolf_coins, "5000");
        click(beans, R.id.btn_confirm);
        // 5000 passes the local checks but is refused by the backend, so the toast is awaited.
        waitToast("狼牙余额不足");
        type(beans, R.id.tv_wolf_coins, "100");
        click(beans, R.id.btn_confirm);
        waitToast("兑换成功！");
        // Gives the screen time to refresh its balances after the success toast.
        idleFor(3000);
        assertEquals("1100.00", text(beans.getWindow().getDecorView(), R.id.tv_income_balance));
        Map<String, Object> me = backend.call("Member/GetMemberInfo", signedIn("13800000001"));
        // 100 coins at 0.7 add 70 beans, so the member's beans go to 5070 while the coins go down
        // to 1100, both on screen and on the server.
        assertEquals(1100.0, Double.parseDouble("" + me.get("WolfCoins")), 0.001);
        assertEquals(5070.0, Double.parseDouble("" + me.get("WolfDou")), 0.001);
    }

    @Test
    public void exchangeRecordsListConversions() {
        Map<String, Object> body = signedIn("13800000001");
        body.put("WolfCoins", "30");
        // The exchange is made directly on the backend, so the records list has exactly one entry
        // before the screen opens.
        backend.call("Finance/SetWolfCoinsToWolfDou", body);
        BeansActivity beans = beans("13800000001");
        click(beans, R.id.tv_title_right);
        final RecordListActivity records = next(beans, RecordListActivity.class);
        waitFor(() -> rows((ListView) records.findViewById(R.id.content_layout)).size() == 1);
        String row = rows((ListView) records.findViewById(R.id.content_layout)).get(0);
        // Worked example: 30 coins at the 0.7 rate give 21 beans; the coin unit name comes from
        // the app's string resources.
        assertTrue(row, row.contains("兑换了30" + records.getString(R.string.wolf_coin)) && row.contains("+21沃夫豆"));
    }

    @Test
    public void myAccountShowsBeansAndRechargeRecords() {
        MainActivity main = meTab("13800000004");
        click(main, R.id.rel_personal_account);
        MyAccountActivity account = next(main, MyAccountActivity.class);
        // Only the start of the balance is checked, so the format of any decimals does not matter.
        assertTrue(text(account.getWindow().getDecorView(), R.id.tv_income_balance).startsWith("1000"));
        // a tile, once deselected, is back in its unselected colours
        TextView beans = (TextView) account.findViewById(R.id.tv_two_beans);
        TextView rmb = (TextView) account.findViewById(R.id.tv_two_rmb);
        // Both labels of tile two are sampled before any tile is selected.
        int[] unselected = {beans.getCurrentTextColor(), rmb.getCurrentTextColor()};
        click(account, R.id.ll_account_two);
        assertNotEquals(unselected[0], beans.getCurrentTextColor());
        click(account, R.id.ll_account_three);
        // Selecting tile three deselects tile two, whose labels must return exactly to the sampled
        // colours.
        assertArrayEquals(unselected, new int[]{beans.getCurrentTextColor(), rmb.getCurrentTextColor()});
        final BillActivity bill = rechargeRecords(account);
        waitFor(() -> rows(page(bill, RechargeFragment.class)).size() == 2);
        List<String> rows = rows(page(bill, RechargeFragment.class));
        // Two recharges, one closed after expiring and one successful, each with its status text.
        assertTrue(rows.toString(), rows.get(0).contains("充值了500沃夫豆") && rows.get(0).contains("过期关闭"));
        assertTrue(rows.toString(), rows.get(1).contains("充值了1000沃夫豆") && rows.get(1).contains("成功"));
    }

    /** The bill screen from the account's title button, on its recharge page. */
    private static BillActivity rechargeRecords(MyAccountActivity account) {
        click(account, R.id.tv_title_right);
        BillActivity bill = next(account, BillActivity.class);
        ((ViewPager) bill.findViewById(R.id.viewpager)).setCurrentItem(2, false);
        return bill;
    }

    /** 股神 has 16 recharges: the first page holds 15, a pull up at the end brings the rest. */
    @Test
    public void rechargeRecordsComeByPage() {
        MainActivity main = meTab("13800000005");
        click(main, R.id.rel_personal_account);
        MyAccountActivity account = next(main, MyAccountActivity.class);
        final BillActivity bill = rechargeRecords(account);
        waitFor(() -> rows(page(bill, RechargeFragment.class)).size() == 15);
        ListView list = page(bill, RechargeFragment.class);
        // Index 14 is the last of the 15 loaded rows.
        list.setSelection(14);
        idleFor(100);
        // An upward drag, 200 then 20, on the list's grandparent view asks for the next page.
        drag((View) list.getParent().getParent(), 200, 20);
        waitFor(() -> rows(page(bill, RechargeFragment.class)).size() == 16);
    }

    private static List<String> portfolio(InvestmentPortfolioActivity a) {
        // The portfolio list has its own id and no pull wrapper, so it is read directly.
        return rows((ListView) a.findViewById(R.id.lv_invest_item));
    }

    @Test
    public void portfolioAddsSetsPriceAndRemoves() {
        MainActivity main = meTab("13800000001");
        click(main, R.id.rel_personal_Investment);
        final InvestmentPortfolioActivity inv = next(main, InvestmentPortfolioActivity.class);
        idleFor(500);
        // back from another app, the list loads again and its loading dialog goes
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(inv);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(inv);
        assertTrue(inv.dialog.isShowing());
        waitFor(() -> !inv.dialog.isShowing());
        // each add reloads the list; the next add waits for that reload
        String[] stocks = {"600519", "平安银行", "浦发银行"};
        for (int i = 0; i < stocks.length; i++) {
            // Copied to a final local so the waitFor lambda can use it; each add must raise the
            // count by one.
            final int count = i + 1;
            click(inv, R.id.ll_add_investment);
            // Stocks may be added by code or by name.
            answer(stocks[i], "确定");
            waitToast("添加成功");
            waitFor(() -> portfolio(inv).size() == count);
        }
        // The first row shows the name of the code that was entered, followed by the code.
        assertEquals("贵州茅台 600519", portfolio(inv).get(0));
        click(inv, R.id.image_set_right);
        // Sets a price of 30 through the same dialog form.
        answer("30", "确定");
        waitToast(inv.getString(R.string.personal_set_price_success));
        // one by one: the row's delete icon in edit mode, then a long press
        click(inv, R.id.image_title_edit_right);
        ListView lv = (ListView) inv.findViewById(R.id.lv_invest_item);
        // In edit mode the first row's delete icon removes it after a confirm.
        lv.getAdapter().getView(0, null, lv).findViewById(R.id.delete).performClick();
        answer(null, "确定");
        waitToast("删除成功");
        assertEquals(2, portfolio(inv).size());
        // Leaves edit mode; the long press below is then a second way to delete.
        click(inv, R.id.tv_complete);
        // The long-click listener is called directly with a null view and row 0.
        lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, 0);
        answer(null, "确定");
        waitToast("删除成功");
        assertEquals(1, portfolio(inv).size());
        assertTrue(portfolio(inv).get(0).contains("浦发银行"));
        // all at once
        click(inv, R.id.image_title_edit_right);
        // In edit mode the title's left button deletes all stocks after a confirm.
        click(inv, R.id.tv_title_left);
        answer(null, "确定");
        waitToast("删除成功");
        waitFor(() -> portfolio(inv).isEmpty());
        // The server's portfolio is empty as well, not just the screen.
        assertEquals(0, ((List<?>) backend.call("Securities/GetMySecurities", signedIn("13800000001")).get("DataList")).size());
    }

    @Test
    public void portfolioRefusesBadStockAndPrice() {
        MainActivity main = meTab("13800000001");
        click(main, R.id.rel_personal_Investment);
        final InvestmentPortfolioActivity inv = next(main, InvestmentPortfolioActivity.class);
        idleFor(500);
        click(inv, R.id.ll_add_investment);
        // A blank entry is refused locally with an immediate toast; the same dialog then stays
        // open for the next answers.
        answer(" ", "确定");
        assertEquals("请输入股票代码或股票名称", toast());
        answer("不存在", "确定");
        waitToast("未找到该证券");
        answer("600519", "确定");
        waitToast("添加成功");
        // The name of the code already added counts as the same stock, so it is refused as a
        // duplicate.
        answer("贵州茅台", "确定");
        waitToast("已在组合中");
        click(inv, R.id.image_set_right);
        // An empty price and a price of 12345 are both refused locally, the second as too long.
        answer("", "确定");
        assertEquals(inv.getString(R.string.personal_tz_price), toast());
        answer("12345", "确定");
        assertEquals(inv.getString(R.string.personal_max_length), toast());
    }

    /** The shares ranking, empty when opened, fills with every sharer on a pull down. */
    @Test
    public void emptySharesRankingFillsOnPullDown() {
        MainActivity main = meTab("13800000001");
        click(main, R.id.rel_personal_fans);
        final FansContributionActivity fans = next(main, FansContributionActivity.class);
        ((ViewPager) fans.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        final ListView lv = page(fans, GiftShareFragement.class);
        // An empty view being set shows the first load finished with no rows.
        waitFor(() -> lv.getEmptyView() != null);
        for (String phone : new String[]{"13800000004", "13800000005"}) {
            Map<String, Object> body = signedIn(phone);
            body.put("RoomCode", "20000001");
            // Each viewer leaves the room reporting one share, which is what fills the ranking.
            body.put("ShareTimes", 1);
            assertEquals("0", "" + backend.call("Live/Room/Out", body).get("Status"));
        }
        // A downward drag, 100 then 300, on the list's grandparent view reloads the list from the
        // start.
        drag((View) lv.getParent().getParent(), 100, 300);
        waitFor(() -> rows(lv).size() == 2);
    }

    @Test
    public void billPullDownShowsGiftsAfterAnEmptyList() {
        MainActivity main = meTab("13800000001");
        click(main, R.id.tv_title_left);
        final BillActivity bill = next(main, BillActivity.class);
        // Waits so the first load has finished before checking that the list is empty.
        idleFor(500);
        assertEquals(0, rows(page(bill, ReceivedFragment.class)).size());
        gift("13800000004", "20000001", "3");
        gift("13800000005", "20000001", "3");
        // A downward drag, 100 then 400, reloads and brings both new gifts.
        drag((View) page(bill, ReceivedFragment.class).getParent().getParent(), 100, 400);
        waitFor(() -> rows(page(bill, ReceivedFragment.class)).size() == 2);
    }
}
