/*
 * Tests swaps and orders through both backend calls and the app. loggedIn makes a saved login with
 * a bound plate, and book reserves tomorrow's first period with enough free blocks and returns the
 * booking number. swapped books, starts the swap, waits, and returns the order number the swap
 * produced. The tests open the swap screen from the home and shell pages, follow a live swap to
 * its rating, list orders by payment tab with their sums and details, and evaluate orders from the
 * app or beforehand through the API. bsm.swapStepSeconds is set to 1 before each test, and the
 * property and the stores are cleared after it.
 */
package com.valralix.home.ui.activity;

import static com.valralix.mine.ui.activity.LoggedIn.bind;
import static com.valralix.mine.ui.activity.LoggedIn.call;
import static com.valralix.mine.ui.activity.LoggedIn.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.Arrays;

import app.util.AppSettings;
import start.Host;

/** Booked swaps, the live swap with its rating, orders with their sums and details, evaluations. */
@RunWith(RobolectricTestRunner.class)
public class SwapOrderJobTest {

    @Before
    public void quickSteps() {
        // One-second steps let a whole swap finish within the few seconds that the tests pass or
        // sleep.
        System.setProperty("bsm.swapStepSeconds", "1");
    }

    /** The MMKV stand-in keeps its stores across tests' applications: the phone is wiped after each. */
    @After
    public void wipe() {
        System.clearProperty("bsm.swapStepSeconds");
        AppSettings.kv.clearAll();
    }

    @Test
    public void bookedSwapOpensItsSwapScreen() throws Exception {
        String token = loggedIn("13948000001", "沪AD48001");
        // The booking number returned here must reach the swap screen as its bookOrderNo extra.
        String bookOrderNo = book(token, "ST0001", 1);
        Host h = new Host().launch();
        h.tap("menuLayout");
        h.tap("homeLabel");
        assertTrue(h.texts().toString(), h.texts().containsAll(Arrays.asList("张江高科换电站", "去换电")));
        h.tap("去换电");
        assertTrue(String.valueOf(h.top()), h.top() instanceof StationBatteryActivity);
        assertEquals(bookOrderNo, h.top().getIntent().getStringExtra("bookOrderNo"));
        assertTrue(h.texts().toString(), h.texts().contains("车辆已到站，请确认开始换电"));
    }

    @Test
    public void liveSwapFollowsItsStepsAndAsksForARatingWithStars() throws Exception {
        String token = loggedIn("13948000002", "沪AD48002");
        book(token, "ST0001", 1);
        Host h = new Host().launch();
        h.tap("menuLayout");
        h.tap("homeLabel");
        h.tap("去换电");
        h.tap("确认换电");
        assertTrue(h.texts().toString(), h.texts().contains("换电中，请勿移动车辆"));
        // Moves time on by eight seconds, which is how long the test allows the one-second swap
        // steps to reach the finished state.
        h.pass(8000);
        assertTrue(h.texts().toString(), h.texts().containsAll(Arrays.asList("换电完成，祝您一路顺风", "首次换电已完成")));
        h.tap("知道了");
        h.tap("提交");
        // Submitting with no stars is refused with a toast.
        assertTrue(h.texts().toString(), h.texts().contains("[toast] 请对本次换电做出评价"));
        // A touch at 0.9 of the bar's width gives the rating read back below as starLevel 5.
        h.touch("rating_bar", 0.9f);
        h.tap("服务周到");
        h.tap("tv_submit");
        assertTrue(String.valueOf(h.top()), h.top() instanceof EvaluateResultActivity);
        assertTrue(h.texts().toString(), h.texts().contains("感谢您的评价"));
        // The first order on page one is taken as this swap's order, since this mobile has made
        // only one.
        JSONObject order = call("GET", "api/book/orders?pageNum=1&pageSize=10", null, token).getJSONObject("data").getJSONArray("list").getJSONObject(0);
        assertEquals(5, order.getJSONObject("evaluation").getIntValue("starLevel"));
    }

    @Test
    public void swapPageOfTheShellStartsTheSwapToo() throws Exception {
        String token = loggedIn("13948000003", "沪AD48003");
        book(token, "ST0001", 1);
        Host h = new Host().launch();
        h.tap("menuLayout");
        h.tap("mineLabel");
        h.tap("确认换电");
        h.pass(8000);
        // After the swap started from the shell page finishes, the rating dialog opens with its
        // submit button.
        assertTrue(h.texts().toString(), h.texts().containsAll(Arrays.asList("换电完成，祝您一路顺风", "[dialog]", "提交")));
    }

    @Test
    public void ordersListTheSwapWithItsSumAndDetail() throws Exception {
        String token = loggedIn("13948000004", "沪AD48004");
        String osn = swapped(token, "ST0001", 1);
        Host h = new Host().launch();
        h.tap("我的订单");
        // One paid swap: the all tab counts 共1笔, and the unpaid tab below counts 共0笔.
        assertTrue(h.texts().toString(), h.texts().containsAll(Arrays.asList("全部", "待支付", "部分支付", "已支付", "张江高科换电站", "共1笔")));
        h.tap("待支付");
        assertTrue(h.texts().toString(), h.texts().contains("共0笔") && !h.texts().contains("张江高科换电站"));
        h.tap("全部");
        h.tap("张江高科换电站");
        assertTrue(String.valueOf(h.top()), h.top() instanceof OrderDetailActivity);
        // The plate is split after its first two characters: 沪AD48004 shows as 沪A D48004.
        assertTrue(h.texts().toString(), h.texts().containsAll(Arrays.asList("订单号：" + osn, "已支付", "沪A D48004", "去评价")));
        h.tap("tv_order");
        ClipboardManager clipboard = (ClipboardManager) h.top().getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping the order number copies the same text, prefix included, to the clipboard.
        assertEquals("订单号：" + osn, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void unpaidTabSumsTheUnpaidOrders() throws Exception {
        String token = loggedIn("13948000005", "沪AD48005");
        swapped(token, "ST0002", 3);
        // The unpaid sum is read from the API before launch, using paymentStatus=0. A swap of
        // three batteries at ST0002 leaves the order unpaid, so the paid tab counts none.
        JSONObject sum = call("GET", "api/book/orderSum?paymentStatus=0", null, token).getJSONObject("data");
        Host h = new Host().launch();
        h.tap("我的订单");
        h.tap("已支付");
        assertTrue(h.texts().toString(), h.texts().contains("共0笔"));
        h.tap("待支付");
        assertTrue(h.texts().toString(), h.texts().containsAll(Arrays.asList("世纪公园换电站", "共1笔",
                String.format("%.2f", sum.getDoubleValue("money")))));
        assertTrue(sum.getDoubleValue("unPayAmount") > 0);
    }

    @Test
    public void evaluatingFromTheOrderThenReadingIt() throws Exception {
        String token = loggedIn("13948000006", "沪AD48006");
        swapped(token, "ST0001", 1);
        Host h = new Host().launch();
        h.tap("我的订单");
        h.tap("张江高科换电站");
        h.tap("去评价");
        assertTrue(String.valueOf(h.top()), h.top() instanceof OrderEvaluateActivity);
        h.touch("rating_bar", 0.7f);
        h.tap("换电较快");
        h.type("edt_evaluate", "排队很短");
        h.tap("tv_submit");
        assertTrue(h.texts().toString(), h.texts().contains("感谢您的评价"));
        h.back();
        // Back on the order, the evaluate action now reads 已评价, and it opens the evaluation for
        // reading.
        assertTrue(h.texts().toString(), h.texts().contains("已评价"));
        h.tap("已评价");
        assertTrue(String.valueOf(h.top()), h.top() instanceof OrderEvaluateInfoActivity);
        assertTrue(h.texts().toString(), h.texts().containsAll(Arrays.asList("张江高科换电站", "排队很短")));
    }

    @Test
    public void evaluationOfAnAlreadyEvaluatedOrderFailsAndOffersAResubmit() throws Exception {
        String token = loggedIn("13948000007", "沪AD48007");
        String osn = swapped(token, "ST0001", 1);
        Host h = new Host().launch();
        h.tap("我的订单");
        h.tap("张江高科换电站");
        h.tap("去评价");
        JSONObject rating = new JSONObject();
        rating.put("exchangeOrderSn", osn);
        rating.put("starLevel", 2);
        // Rating the order through the API first means the app's later submit meets an order that
        // already has an evaluation.
        assertEquals(200, call("POST", "api/brpOrderEvaluate/appraise", rating, token).getIntValue("code"));
        h.touch("rating_bar", 0.9f);
        h.tap("tv_submit");
        assertTrue(String.valueOf(h.top()), h.top() instanceof EvaluateResultActivity);
        assertTrue(h.texts().toString(), h.texts().containsAll(Arrays.asList("提交失败", "提交")));
        h.tap("提交");
        assertTrue(h.texts().toString(), h.texts().contains("提交失败"));
        // The failed submits leave the API's starLevel of 2 unchanged.
        assertEquals(2, call("GET", "api/brpOrderEvaluate/detail?orderSn=" + osn, null, token).getJSONObject("data").getIntValue("starLevel"));
    }

    @Test
    public void finishedSwapOfAnEvaluatedOrderAsksForNoRating() throws Exception {
        String token = loggedIn("13948000008", "沪AD48008");
        String osn = swapped(token, "ST0001", 1);
        JSONObject rating = new JSONObject();
        rating.put("exchangeOrderSn", osn);
        rating.put("starLevel", 4);
        call("POST", "api/brpOrderEvaluate/appraise", rating, token);
        Host h = new Host().launch();
        h.tap("menuLayout");
        h.tap("mineLabel");
        // Three seconds is enough for the shell page to show the finished swap. Because the order
        // is already evaluated, no rating dialog appears.
        h.pass(3000);
        assertTrue(h.texts().toString(), h.texts().contains("换电完成，祝您一路顺风"));
        assertFalse(h.texts().toString(), h.texts().contains("[dialog]"));
    }

    /** Registers the mobile with the backend, binds the plate and saves the login as the app does after logging in. */
    static String loggedIn(String mobile, String plate) throws Exception {
        String token = token(mobile);
        // The plate is bound with the same token, so it belongs to this mobile.
        bind(token, plate);
        return token;
    }

    /** Books the station's first period of tomorrow with room for the batteries, through the stand-in's booking path. */
    static String book(String token, String stationNo, int batteries) throws Exception {
        JSONObject panel = call("GET", "api/bookPanel/periodAndBlocks4App?stationNo=" + stationNo + "&queryDateTime=" + LocalDate.now().plusDays(1), null, token);
        JSONObject booking = new JSONObject();
        booking.put("periodId", panel.getJSONObject("data").getJSONArray("periods").stream().map(JSONObject.class::cast)
                .filter(p -> p.getIntValue("availableBlocksNumber") >= batteries).findFirst().get().get("periodId"));
        booking.put("batteryQuantity", batteries);
        // Returns data.bookOrderNo from the booking answer.
        return call("POST", "api/book/", booking, token).getJSONObject("data").getString("bookOrderNo");
    }

    /** A booked swap run to its end through the stand-in's swap paths: the order number it wrote. */
    static String swapped(String token, String stationNo, int batteries) throws Exception {
        String no = book(token, stationNo, batteries);
        call("GET", "api/vehicle/startBatterySwap", null, token);
        // Waits 3.2 seconds of wall time between starting the swap and asking enterStep for the
        // order number.
        Thread.sleep(3200);
        return call("GET", "api/vehicle/enterStep?bookOrderNo=" + no, null, token).getJSONObject("data").getString("orderSn");
    }
}
