/*
 * Runs one Socket.IO event on the main thread and turns it into a chat entry on an IMActivity, so
 * the listener must be an IMActivity or the cast fails. Type 0 reads a status JSON from the last
 * argument and shows its message. Any other type parses the first argument as an IMMsgBean and
 * picks an addMessage code from calltype and msgtype. Image and location payloads are paths
 * appended to MEDIA_BASE, while text is passed through as sent.
 */
package app.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.LogUtils;
import com.valralix.bsm.common.model.IMMsgBean;
import com.valralix.mine.ui.activity.IMActivity;

import app.network.ServerConfig;
import dateformat.DateFormatCache;

public final class ImMessageTask implements Runnable {
    /**
     * The chat media paths start with "/", so the base is the server address without its trailing
     * slash.
     */
    private static final String MEDIA_BASE = ServerConfig.baseUrl().substring(0, ServerConfig.baseUrl().length() - 1);

    /**
     * 0 selects the status branch; every other value, such as the 1 from ConnectMessageCallback,
     * takes the chat-message branch.
     */
    public final int type;
    public final Object[] args;
    public final ChatClient.ChatListener listener;

    public ImMessageTask(final Object[] args, final ChatClient.ChatListener listener, int type) {
        this.type = type;
        this.args = args;
        this.listener = listener;
    }

    @Override
    public void run() {
        switch (type) {
            case 0: {
                // status event
                final Object[] args = this.args;
                ChatClient.ChatListener listener = this.listener;
                LogUtils.d("连接结果status", args);
                // Only the last argument is read, so with two arguments args[1] is parsed;
                // ConnectCallback guarantees at least one element.
                JSONObject json = JSON.parseObject(String.valueOf(args[args.length - 1]));
                // A status without a message key shows nothing.
                if (json.containsKey("message")) {
                    String contents = json.getString("message");
                    // The createtime text must follow the yyyy-MM-dd HH:mm:ss pattern to yield the
                    // long time passed to the entry.
                    long time = DateFormatCache.parse(json.getString("createtime"), "yyyy-MM-dd HH:mm:ss");
                    ((IMActivity) listener).addMessage(1, contents, time);
                }
                return;
            }
            default: {
                // chat message event
                final Object[] args = this.args;
                ChatClient.ChatListener listener = this.listener;
                // args[0] holds the message JSON; chat messages carry their own numeric createtime
                // instead of a formatted date.
                IMMsgBean bean = JSON.parseObject(String.valueOf(args[0]), IMMsgBean.class);
                String calltype = bean.getCalltype();
                String msgtype = bean.getMsgtype();
                // A null calltype drops the message, as does any calltype other than 呼入 or 呼出.
                if (calltype != null) {
                    if (!calltype.equals("呼入")) {
                        // For 呼出, text gives code 2, image 4 and location 6, a null msgtype falls
                        // back to text code 2, and other types are ignored.
                        if (calltype.equals("呼出")) {
                            if (msgtype != null) {
                                switch (msgtype) {
                                    case "text": {
                                        String message = bean.getMessage();
                                        long createtime = bean.getCreatetime();
                                        ((IMActivity) listener).addMessage(2, message, createtime);
                                        break;
                                    }
                                    case "image": {
                                        // MEDIA_BASE is the base URL without its last character,
                                        // so a message path that starts with a slash joins it with
                                        // a single slash.
                                        String url = MEDIA_BASE + bean.getMessage();
                                        long createtime = bean.getCreatetime();
                                        ((IMActivity) listener).addMessage(4, url, createtime);
                                        break;
                                    }
                                    case "location": {
                                        String url = MEDIA_BASE + bean.getMessage();
                                        long createtime = bean.getCreatetime();
                                        ((IMActivity) listener).addMessage(6, url, createtime);
                                        break;
                                    }
                                    default:
                                        break;
                                }
                            } else {
                                String message = bean.getMessage();
                                long createtime = bean.getCreatetime();
                                ((IMActivity) listener).addMessage(2, message, createtime);
                            }
                        }
                    } else if (msgtype != null) {
                        // For 呼入 each code is one higher: text 3, image 5, location 7, with a null
                        // msgtype at 3 and unknown types ignored.
                        switch (msgtype) {
                            case "text": {
                                String message = bean.getMessage();
                                long createtime = bean.getCreatetime();
                                ((IMActivity) listener).addMessage(3, message, createtime);
                                break;
                            }
                            case "image": {
                                String url = MEDIA_BASE + bean.getMessage();
                                long createtime = bean.getCreatetime();
                                ((IMActivity) listener).addMessage(5, url, createtime);
                                break;
                            }
                            case "location": {
                                String url = MEDIA_BASE + bean.getMessage();
                                long createtime = bean.getCreatetime();
                                ((IMActivity) listener).addMessage(7, url, createtime);
                                break;
                            }
                            default:
                                break;
                        }
                    } else {
                        String message = bean.getMessage();
                        long createtime = bean.getCreatetime();
                        ((IMActivity) listener).addMessage(3, message, createtime);
                    }
                }
                return;
            }
        }
    }
}
