/*
 * Robolectric tests that run real request classes after Host.backend() and read their results from
 * LiveData. The await helper drains the main looper until a value passes a check or ten seconds
 * pass. The tests cover a successful agreement fetch, an error body that surfaces as both the
 * message and a toast, and an unauthorized response that clears a saved login and opens the login
 * selection screen.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.alibaba.fastjson.JSON;
import com.valralix.bsm.common.model.PlateNumberInfoBean;
import com.valralix.bsm.model.AgreementBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import app.analytics.Analytics;
import app.login.AgreementFetch;
import app.login.CodeSender;
import app.login.MobileRequest;
import app.model.LoginInfo;
import app.network.json.JsonBodyBuilder;
import app.ui.net.ApiClient;
import app.ui.net.ErrorObserver;
import app.ui.net.SchedulingTransformer;
import app.user.api.ErrorInfo;
import app.user.api.UserApi;
import app.util.AppSettings;
import kotlinx.coroutines.CoroutineScopeKt;
import start.Host;

/** The network core against the backend stand-in: the result paths the view models use. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {

    @Before
    public void backend() {
        // Runs before each test method, ahead of any request the test makes.
        Host.backend();
    }

    /**
     * Polls for up to 10 s. Each round idles the main looper so posted LiveData updates land, then
     * checks the value. Null or unfinished values keep it waiting, and a timeout or an interrupt
     * fails with the last value seen.
     */
    private static <T> T await(LiveData<T> live, Predicate<T> done) {
        long deadline = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = live.getValue();
            if (value != null && done.test(value)) {
                return value;
            }
            try {
                // Sleeps 20 ms between rounds so network threads can progress, which allows at
                // most about 500 rounds before the deadline.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                break;
            }
        }
        throw new AssertionError("no result; last: " + live.getValue());
    }

    @Test
    public void agreementRecordComesThroughApiClient() {
        AgreementFetch fetch = new AgreementFetch(CoroutineScopeKt.MainScope());
        fetch.fetchData(7, false);
        // Waits past loading states; a finished result may be a success or an error, and the
        // assert message shows which one.
        ErrorInfo<AgreementBean> result = await(fetch.getResult(), r -> !r.isLoading());
        assertTrue(result.message + " " + result.code, result.isSuccess());
        assertTrue(result.data.getAppPrivacy() > 0);
        assertTrue(result.data.getAppUserServe() > 0);
    }

    @Test
    public void errorBodyReachesTheUserAsItsMessage() {
        CodeSender sender = new CodeSender(CoroutineScopeKt.MainScope());
        // "12" is too short for a mobile number; the test expects the backend's error text for it.
        sender.fetchData(new MobileRequest.GetCodeRequest("12"), false);
        ErrorInfo<Object> result = await(sender.getResult(), r -> !r.isLoading());
        assertTrue(result.isError());
        assertEquals("手机号格式不正确", result.message);
        assertEquals("手机号格式不正确", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void unauthorizedWithSavedLoginLogsOut() {
        LoginInfo stale = new LoginInfo();
        stale.mobile = "13900000000";
        stale.accessToken = "expired";
        // Stores a login with an expired token under LOCAL_LOGIN_INFO, so there is a saved login
        // for the unauthorized response to clear.
        AppSettings.kv.putString("LOCAL_LOGIN_INFO", JSON.toJSONString(stale));
        List<String> events = new ArrayList<>();
        // Analytics events and the success callback share one list, so the final check proves that
        // only SELECT_LOGIN happened and no success did.
        Analytics.getInstance().addListener(events::add);

        ApiClient.create(UserApi.class).submit(JsonBodyBuilder.create().build())
                .compose(new SchedulingTransformer(false))
                .subscribe(new ErrorObserver<PlateNumberInfoBean>() {
                    @Override
                    public void onSuccess(PlateNumberInfoBean bean) {
                        events.add("success");
                    }
                });
        long deadline = System.currentTimeMillis() + 10000;
        while (!events.contains("SELECT_LOGIN") && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
        assertEquals(List.of("SELECT_LOGIN"), events);
        // The application forgets the expired login and goes back to the start.
        assertNull(AppSettings.getLocalLoginInfo());
        assertEquals("com.valralix.bsm.ui.activity.SelectLoginActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
