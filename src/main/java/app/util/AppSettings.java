/*
 * Wraps a shared MMKV store for consent flags, ints, booleans and the saved login record, plus
 * helpers that build kotlinx channels and start coroutines from Java. Every getter and saver goes
 * through the static kv, so kv must be assigned before the first call or a NullPointerException
 * follows. Both consent checks read the same pair of keys. The coroutine helpers resume the given
 * completion with the failure before rethrowing anything thrown while starting.
 */
package app.util;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import org.jetbrains.annotations.NotNull;

import app.model.LoginInfo;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public class AppSettings {

        /**
         * Shared store behind every read and write in this class; nothing here assigns it.
         */
        public static MMKV kv;

    /**
     * Creates a channel for the given capacity and overflow strategy.
     * Bit 1 of defaults selects capacity 0, bit 2 selects BufferOverflow.SUSPEND.
     */
    public static Channel createChannel(int capacity, BufferOverflow onBufferOverflow, Function1 onUndeliveredElement, int defaults) {
        // Set bits override the passed values: defaults 3 gives capacity 0 with SUSPEND whatever
        // was passed, and defaults 0 keeps both as given.
        if ((defaults & 1) != 0) {
            capacity = 0;
        }
        if ((defaults & 2) != 0) {
            onBufferOverflow = BufferOverflow.SUSPEND;
        }
        // The factory maps the sentinels: -2 buffered, -1 conflated, 0 rendezvous,
        // Integer.MAX_VALUE unlimited.
        return ChannelKt.Channel(capacity, onBufferOverflow, onUndeliveredElement);
    }

    /**
     * True only when both keys hold true; a key that was never written counts as false.
     */
    public static boolean isAllAgreed() {
        boolean isStartupAgree = AppSettings.getBoolean("IS_READ_PRIVACY", false);
        boolean isRegisterAgree = AppSettings.getBoolean("IS_READ_USER", false);
        return isStartupAgree && isRegisterAgree;
    }

    public static void requireTrue(boolean input){
        if (!input){
            throw  new IllegalArgumentException();
        }
    }

    /**
     * Not the negation of isAllAgreed: with IS_READ_PRIVACY true and IS_READ_USER false, both
     * methods return false.
     */
    public static boolean isNotAgreed() {
        boolean isStartupAgree = AppSettings.getBoolean("IS_READ_PRIVACY", false);
        boolean isRegisterAgree = AppSettings.getBoolean("IS_READ_USER", false);
        return !isStartupAgree && !isRegisterAgree;
    }

    public static boolean getBoolean(String key, boolean keyValueIfNotFound) {
        return kv.decodeBool(key, keyValueIfNotFound);
    }

    @SuppressWarnings("unused")
    public static int getInt(String key, int keyValueIfNotFound) {
        return kv.decodeInt(key, keyValueIfNotFound);
    }

    /**
     * Returns null when nothing is stored under LOCAL_LOGIN_INFO; otherwise fastjson maps the
     * stored JSON text onto LoginInfo.
     */
    public static LoginInfo getLocalLoginInfo() {
        String text = kv.decodeString("LOCAL_LOGIN_INFO", null);
        if (text != null) {
            return JSON.parseObject(text, LoginInfo.class);
        }
        return null;
    }


    /**
     * Returns whether MMKV reported the write as stored; saveBoolean below does the same.
     */
    public static boolean saveInt(String key, int value) {
        return kv.encode(key, value);
    }

    public static boolean saveBoolean(String key, boolean value) {
        return kv.encode(key, value);
    }

    /**
     * Starts the given continuation cancellably with Unit; on failure resumes the completion with the error.
     */
    public static void invokeSuspend(@NotNull Continuation<? super Unit> create, Continuation<?> completion) {
        // On a start failure the completion is resumed with the error and the exception is still
        // rethrown.
        try {
            IntrinsicsKt.intercepted(create).resumeWith(Unit.INSTANCE);
        } catch (Throwable e) {
            Object result = ResultKt.createFailure(e);
            completion.resumeWith(result);
            throw e;
        }

    }

    /**
     * Builds a coroutine from create with test as receiver and t as completion, intercepts it and
     * starts it with Unit; if starting throws, t is resumed with the failure and the exception is
     * rethrown.
     */
    public static <T, R> void invokeSuspendBlock(
            @NotNull Function2<? super T, ? super Continuation<? super R>, ? extends Object> create,
            T test,
            Continuation<? super R> t,
            Function1<Throwable, Unit> tFunction1,
            int i
    ) {
        try {
            IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(create, test, t)).resumeWith(Unit.INSTANCE);
        } catch (Throwable e) {
            t.resumeWith(ResultKt.createFailure(e));
            throw e;
        }


    }
}
