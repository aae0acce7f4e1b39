/*
 * Tests the station features on a 360x720 dp xhdpi screen, with a saved login made by token before
 * each launch. findStations is the shared way in: launch, allow notifications, tap the
 * find-stations entry, check that both location permissions are asked, and allow them. The tests
 * cover home news, the map with its markers, route search and the handoff to an external map app.
 * They also check station detail with its batteries, booking and cancelling, and the appointment
 * list filtered by tab, date and station. Further tests cover the location switch, a refused
 * permission, an unbookable station, the plate prompt and another mobile's plate. Setup bookings
 * go straight through call against tomorrow's panel, and the key-value stores are cleared after
 * each test.
 */
package com.valralix.home;

import static com.valralix.mine.ui.activity.LoggedIn.bind;
import static com.valralix.mine.ui.activity.LoggedIn.call;
import static com.valralix.mine.ui.activity.LoggedIn.token;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;

import com.alibaba.fastjson.JSONObject;
import com.valralix.bsm.common.ui.activity.UnBindPlateNumberActivity;
import com.valralix.bsm.common.ui.activity.WebViewActivity;
import com.valralix.bsm.ui.activity.MainActivity;
import com.valralix.home.ui.activity.AppointmentRecordActivity;
import com.valralix.home.ui.activity.BatteryInfoActivity;
import com.valralix.home.ui.activity.FindElectricityActivity;
import com.valralix.home.ui.activity.SearchStationActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;

import app.util.AppSettings;
import start.Host;

/** The station jobs: home news, finding stations on the map, a station's detail and booking, my appointments. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StationJobTest {

    /** The MMKV stand-in keeps its stores across tests' applications: the phone is wiped after each. */
    @After
    public void wipe() {
        // Without this, one test's saved login and plate would still be there at the next test's
        // launch.
        AppSettings.kv.clearAll();
    }

    @Test
    public void homeNewsOpensTheArticle() throws Exception {
        token("13972000001");
        Host h = new Host().launch();
        // This first answer is for the notification permission the main screen asks for at launch.
        h.answerPermissions(true);
        h.tap("安全换电小贴士");
        assertTrue(String.valueOf(h.top()), h.top() instanceof WebViewActivity);
        assertTrue(h.texts().toString(), h.texts().contains("资讯详情"));
    }

    @Test
    public void findStationsAroundMeAndAlongARoute() throws Exception {
        Host h = findStations(token("13972000002"));
        FindElectricityActivity screen = (FindElectricityActivity) h.top();
        // My location (bsm.location's default) named by reverse geocoding, the stations nearest first, one marker each.
        assertEquals("上海市浦东新区龙阳路2000号龙阳路地铁站", screen.binding.edtStart.getText().toString());
        List<String> texts = h.texts();
        // indexOf returns -1 for a missing text. The first check makes sure the nearer station is
        // listed, and the second that it comes before the farther one. If the farther station is
        // missing, its -1 fails the second check too.
        assertTrue(texts.toString(), texts.indexOf("世纪公园换电站") >= 0 && texts.indexOf("世纪公园换电站") < texts.indexOf("张江高科换电站"));
        assertEquals(4, screen.binding.mapView.getMap().getMapScreenMarkers().size());
        // Typing in the end field brings up address tips: a place and a station that match the
        // same word.
        h.type("edt_end", "虹桥");
        assertTrue(h.texts().toString(), h.texts().containsAll(Arrays.asList("虹桥火车站", "虹桥枢纽换电站")));
        h.tap("虹桥火车站");
        assertEquals("上海市闵行区申贵路1500号虹桥火车站", screen.binding.edtEnd.getText().toString());
        h.tap("搜索");
        // The stations along the route, with the start and end markers of the drawn drive.
        assertTrue(h.texts().toString(), h.texts().contains("虹桥枢纽换电站"));
        assertEquals(6, screen.binding.mapView.getMap().getMapScreenMarkers().size());
        // tv_distance opens a choice of map apps. The chosen one is started with an amapuri route
        // URI, seen as the last intent sent to another app.
        h.tap("tv_distance");
        h.tap("高德地图（安装）");
        String uri = Host.OTHER_APPS.get(Host.OTHER_APPS.size() - 1).getDataString();
        // The URI must begin with the destination coordinates and dname. dname carries the
        // destination address, and slat the start latitude.
        assertTrue(uri, uri.startsWith("amapuri://route/plan/?dlat=31.2163&dlon=121.5475&dname="));
        assertEquals("上海市浦东新区锦绣路1001号", Uri.parse(uri).getQueryParameter("dname"));
        assertEquals("31.2098", Uri.parse(uri).getQueryParameter("slat"));
        h.tap("tv_go");
        assertTrue(h.texts().toString(), h.texts().contains("重置"));
    }

    @Test
    public void bookAStationThenCancelTheBooking() throws Exception {
        String token = token("13972000003");
        bind(token, "沪A72003");
        Host h = findStations(token);
        h.tap("世纪公园换电站");
        assertTrue(h.texts().toString(), h.texts().containsAll(Arrays.asList("世纪公园换电站", "运营商：示例能源", "后背", "可预约3/共3", "预约换电")));
        h.tap("rl_batter");
        assertTrue(String.valueOf(h.top()), h.top() instanceof BatteryInfoActivity);
        assertTrue(h.texts().toString(), h.texts().containsAll(Arrays.asList("BT-B001", "100%", "BT-B003")));
        h.back();
        h.tap("预约换电");
        // One minus tap with the default start time, then confirm. The confirm page must show the
        // bound plate and the station.
        h.tap("iv_minus");
        h.tap("tv_start_time");
        h.tap("tv_confirm");
        assertTrue(h.texts().toString(), h.texts().containsAll(Arrays.asList("沪A72003", "世纪公园换电站", "确认预约")));
        h.tap("确认预约");
        assertTrue(String.valueOf(h.top()), h.top() instanceof FindElectricityActivity);
        assertTrue(h.texts().toString(), h.texts().containsAll(Arrays.asList("[toast] 操作成功，结果可在【我的预约】查看", "已预约")));
        // Tapping the booked station again offers the cancel. The second 取消预约 tap answers its
        // confirmation.
        h.tap("世纪公园换电站");
        h.tap("取消预约");
        h.tap("取消预约");
        assertTrue(String.valueOf(h.top()), h.top() instanceof FindElectricityActivity);
        assertTrue(h.texts().toString(), h.texts().contains("世纪公园换电站") && !h.texts().contains("已预约"));
    }

    @Test
    public void myAppointmentsByTabTimeAndStationThenCancelOne() throws Exception {
        String token = token("13972000004");
        bind(token, "沪A72004");
        // Two bookings for tomorrow: period index 2 at ST0001 and period index 1 at ST0002.
        book(token, "ST0001", 2);
        book(token, "ST0002", 1);
        Host h = new Host().launch();
        h.answerPermissions(true);
        h.tap("我的预约");
        assertTrue(String.valueOf(h.top()), h.top() instanceof AppointmentRecordActivity);
        assertTrue(h.texts().toString(), h.texts().containsAll(Arrays.asList("张江高科换电站", "世纪公园换电站", "预约失败", "已失效")));
        h.tap("预约失败");
        // The failed tab must not list the ST0001 booking.
        assertTrue(h.texts().toString(), !h.texts().contains("张江高科换电站"));
        h.tap("全部");
        // Today to today: the bookings are tomorrow's.
        h.tap("tv_time");
        h.tap("tv_start_date");
        // Each date picker is confirmed with its default date, today.
        h.tap("确定");
        h.tap("tv_end_date");
        h.tap("确定");
        h.tap("tv_confirm");
        // With the range set to today, tomorrow's bookings drop out. Reset then clears the range
        // and they come back.
        assertTrue(h.texts().toString(), !h.texts().contains("张江高科换电站"));
        h.tap("tv_time");
        h.tap("重置");
        h.tap("tv_confirm");
        assertTrue(h.texts().toString(), h.texts().contains("张江高科换电站"));
        h.tap("tv_search");
        assertTrue(String.valueOf(h.top()), h.top() instanceof SearchStationActivity);
        h.type("edt_search", "世纪");
        // Picking a search result returns to the list, now limited to that station.
        h.tap("世纪公园换电站");
        assertTrue(h.texts().toString(), !h.texts().contains("张江高科换电站") && h.texts().contains("世纪公园换电站"));
        h.tap("tv_search");
        // The station picked earlier is kept as a history tag on the search screen, and iv_delete
        // clears it.
        assertTrue("the search history tag", h.texts().contains("世纪公园换电站"));
        h.tap("iv_delete");
        assertTrue(h.texts().toString(), !h.texts().contains("世纪公园换电站"));
        h.back();
        // The item is found by its label, which joins tomorrow's ISO date with the 07:00 period,
        // so the text follows the day the test runs.
        h.tap("预约换电时间：" + LocalDate.now().plusDays(1) + " 07:00");
        // 预约成功 is counted twice: once as the tab label and once as the opened booking's status.
        assertEquals(2, java.util.Collections.frequency(h.texts(), "预约成功"));
        h.tap("取消预约");
        // The booking's status is no longer 预约成功: only the tab says so.
        assertEquals(h.texts().toString(), 1, java.util.Collections.frequency(h.texts(), "预约成功"));
    }

    @Test
    public void withLocationOffOrDeniedTheScreenDoesNotOpen() throws Exception {
        token("13972000005");
        Host h = new Host().launch();
        h.answerPermissions(true);
        LocationManager locations = (LocationManager) h.top().getSystemService(Context.LOCATION_SERVICE);
        // With GPS switched off in the shadow LocationManager, the find-stations entry asks for
        // the system location switch instead of opening.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        h.tap("找电站");
        assertTrue(h.texts().toString(), h.texts().contains("需要打开系统定位开关"));
        h.tap("tv_confirm");
        // The confirm opens the location source settings, seen as the last intent sent to another
        // app.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, Host.OTHER_APPS.get(Host.OTHER_APPS.size() - 1).getAction());
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        h.tap("找电站");
        // Refusing the location permission keeps MainActivity on top.
        h.answerPermissions(false);
        assertTrue(String.valueOf(h.top()), h.top() instanceof MainActivity);
        // Refused: the registered location text offers the app's permission settings.
        assertTrue(h.texts().toString(), h.texts().contains("定位权限未开启"));
        h.tap("tv_confirm");
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Host.OTHER_APPS.get(Host.OTHER_APPS.size() - 1).getAction());
        h.tap("找电站");
        // A later tap asks for the location permission again, so a request is pending.
        assertTrue("asked again", h.pendingPermissions() != null);
    }

    @Test
    public void anUnbookableStationSaysSo() throws Exception {
        Host h = findStations(token("13972000006"));
        // The third station of the first list is on screen: the address tips take no room until typed for.
        h.tap("外高桥物流园换电站");
        assertTrue(h.texts().toString(), h.texts().contains("暂不支持预约"));
    }

    @Test
    public void withoutAPlateBookingAsksForOneThenOffersThePeriods() throws Exception {
        Host h = findStations(token("13972000007"));
        h.tap("张江高科换电站");
        h.tap("预约换电");
        assertTrue(h.texts().toString(), h.texts().contains("您还没有绑定车牌，请输入车牌号"));
        h.type("et_plate_prompt", "沪A72007");
        h.tap("确定");
        // Once the plate is bound from the prompt, the period picker opens with its
        // remaining-count labels.
        assertTrue(h.texts().toString(), h.texts().contains("（剩余4块）"));
    }

    @Test
    public void aPlateOfAnotherMobileLeadsToUnbinding() throws Exception {
        bind(token("13972000009"), "沪A72009");
        // Clearing the stores right after the other mobile binds its plate drops that mobile's
        // saved login, so the launch below uses only the 13972000008 login.
        AppSettings.kv.clearAll();
        Host h = findStations(token("13972000008"));
        h.tap("张江高科换电站");
        h.tap("预约换电");
        h.type("et_plate_prompt", "沪A72009");
        h.tap("确定");
        assertTrue(h.texts().toString(), h.texts().contains("当前车牌已被绑定，如确认要绑定至本账号，需先进行解绑。"));
        h.tap("前去解绑");
        assertTrue(String.valueOf(h.top()), h.top() instanceof UnBindPlateNumberActivity);
    }

    /** From the launcher with a saved login: notifications answered, 找电站, location allowed. */
    private static Host findStations(String token) {
        Host h = new Host().launch();
        h.answerPermissions(true);
        h.tap("找电站");
        // Fine and coarse location must both be pending, in that order, before they are allowed.
        assertEquals(Arrays.asList(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
                Arrays.asList(h.pendingPermissions()));
        h.answerPermissions(true);
        assertTrue(String.valueOf(h.top()), h.top() instanceof FindElectricityActivity);
        return h;
    }

    /** Books a period of tomorrow at the station for one battery. */
    private static void book(String token, String stationNo, int period) throws Exception {
        // period is an index into tomorrow's periods array, so an index past the panel's periods
        // throws.
        JSONObject panel = call("GET", "api/bookPanel/periodAndBlocks4App?stationNo=" + stationNo + "&queryDateTime=" + LocalDate.now().plusDays(1), null, token);
        JSONObject booking = new JSONObject();
        booking.put("periodId", panel.getJSONObject("data").getJSONArray("periods").getJSONObject(period).get("periodId"));
        booking.put("batteryQuantity", 1);
        // Any code other than 200 fails the test during setup.
        assertEquals(200, call("POST", "api/book/", booking, token).getIntValue("code"));
    }
}
