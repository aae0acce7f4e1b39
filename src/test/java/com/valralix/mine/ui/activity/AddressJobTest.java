/*
 * Drives the location picker from an open chat and checks, through the backend's record of the
 * conversation, which location message arrives. pickPlace builds on ChatJobTest.chat and so shares
 * that class's static token and userId. sentLocation reads the conversation of whichever user chat
 * registered last, so it only works after that setup. Each test uses its own mobile number, so
 * each one reads its own user's conversation.
 */
package com.valralix.mine.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import start.Host;

/** Pick a place on the map stand-in: AddressActivity hands it back to the chat, which sends it as a location. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AddressJobTest {

    /**
     * Opens the chat's extra panel, picks the location entry and grants the permission prompt. The
     * assertion stops the test at once if the picker did not come up, so later taps never land on
     * the chat.
     */
    private static Host pickPlace(String mobile) throws Exception {
        Host host = ChatJobTest.chat(mobile);
        host.tap("iv_more");
        host.tap("位置");
        host.answerPermissions(true);
        assertTrue(host.top() instanceof AddressActivity);
        return host;
    }

    /**
     * Polls until the conversation holds an entry with calltype 呼入 and msgtype location, then
     * returns the last entry of a fresh read. The lambda wraps the checked exception because
     * BooleanSupplier cannot throw one.
     */
    private static JSONObject sentLocation(Host host) throws Exception {
        ChatJobTest.waitFor(host, () -> {
            try {
                return ChatJobTest.has(ChatJobTest.conversation(), "呼入", "location");
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
        JSONArray conversation = ChatJobTest.conversation();
        return conversation.getJSONObject(conversation.size() - 1);
    }

    @Test
    public void aTipPickedFromTheSearchIsSentAndItsBubbleOpensTheMap() throws Exception {
        Host host = pickPlace("13990000001");
        host.type("edt_search", "世纪");
        assertTrue(host.texts().toString(), host.texts().contains("世纪公园"));
        host.tap("世纪公园");
        host.tap("发送");
        assertTrue(host.top() instanceof IMActivity);
        // The coordinates are those of the tip picked from the search. sentLocation runs twice
        // here, once for the message and once for the assertion text, and each run polls and reads
        // the conversation again.
        assertTrue(sentLocation(host).getString("message"), sentLocation(host).getString("message").contains("latitude=31.2155&longitude=121.551"));
        IMActivity chat = (IMActivity) host.top();
        // Messages arrive on another thread, so the test waits until the last item has type 7
        // before tapping that bubble's map icon.
        ChatJobTest.waitFor(host, () -> chat.messages.get(chat.messages.size() - 1).getItemType() == 7);
        host.tap("iv_map");
        assertTrue(host.top() instanceof ShowAddressActivity);
        host.back();
        assertTrue(host.top() instanceof IMActivity);
    }

    @Test
    public void withNothingPickedTheNearestPlaceIsSent() throws Exception {
        Host host = pickPlace("13990000002");
        // With nothing typed, the list already shows this place, and sending without a pick uses
        // its coordinates.
        assertTrue(host.texts().toString(), host.texts().contains("龙阳路地铁站"));
        host.tap("发送");
        assertTrue(sentLocation(host).getString("message"), sentLocation(host).getString("message").contains("latitude=31.2098&longitude=121.565"));
    }

    @Test
    public void cancelSendsNothing() throws Exception {
        Host host = pickPlace("13990000003");
        host.tap("取消");
        assertTrue(host.top() instanceof IMActivity);
        // Settling first gives any send already under way the chance to reach the backend before
        // the empty conversation is checked.
        host.settle();
        assertEquals(0, ChatJobTest.conversation().size());
    }
}
