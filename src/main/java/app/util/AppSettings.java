package app.util;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import org.jetbrains.annotations.NotNull;

import app.coroutines.ResumableContinuation;
import app.dispatch.Coroutines;
import app.model.LoginInfo;
import app.monitor.CoroutineSupport;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.channels.AbstractChannel;
import kotlinx.coroutines.channels.ArrayChannel;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ConflatedChannel;
import kotlinx.coroutines.channels.LinkedListChannel;
import kotlinx.coroutines.channels.RendezvousChannel;

public class AppSettings {

        /**
         * Must be assigned before any accessor here runs, because every getter and save method
         * uses it directly.
         */
        public static MMKV kv;

    /**
     * Creates a channel for the given capacity and overflow strategy.
     * Bit 1 of defaults selects capacity 0, bit 2 selects BufferOverflow.SUSPEND.
     */
    public static Channel createChannel(int capacity, BufferOverflow onBufferOverflow, Function1 onUndeliveredElement, int defaults) {
        // Bit 1 overrides any passed capacity, e.g. defaults 3 forces capacity 0 with SUSPEND and
        // yields a RendezvousChannel.
        if ((defaults & 1) != 0) {
            capacity = 0;
        }
        if ((defaults & 2) != 0) {
            onBufferOverflow = BufferOverflow.SUSPEND;
        }
        AbstractChannel channel;
        // Sentinels: -2 buffered, -1 conflated, 0 rendezvous, Integer.MAX_VALUE unlimited;
        // capacity 0 without SUSPEND becomes a one-slot ArrayChannel.
        if (capacity == -2) {
            // buffered
            int size = 1;
            // Buffered with SUSPEND gets the library default capacity; any other overflow policy
            // gets a single slot.
            if (onBufferOverflow == BufferOverflow.SUSPEND) {
                size = Channel.Factory.getCHANNEL_DEFAULT_CAPACITY$kotlinx_coroutines_core();
            }
            channel = new ArrayChannel(size, onBufferOverflow, null);
        } else if (capacity == -1) {
            // conflated
            if (onBufferOverflow != BufferOverflow.SUSPEND) {
                // Conflated already drops old values, so only the default SUSPEND policy is
                // accepted.
                throw new IllegalArgumentException("CONFLATED capacity cannot be used with non-default onBufferOverflow");
            }
            channel = new ConflatedChannel(null);
        } else if (capacity == 0) {
            // rendezvous
            channel = onBufferOverflow == BufferOverflow.SUSPEND
                    ? new RendezvousChannel(null)
                    : new ArrayChannel(1, onBufferOverflow, null);
        } else if (capacity == Integer.MAX_VALUE) {
            // unlimited
            channel = new LinkedListChannel(null);
        } else if (capacity == 1 && onBufferOverflow == BufferOverflow.DROP_OLDEST) {
            // One slot that drops the oldest behaves like a conflated channel, so that type is
            // used.
            channel = new ConflatedChannel(null);
        } else {
            // Any other capacity goes straight to ArrayChannel with the given policy, including
            // negatives other than -1 and -2.
            channel = new ArrayChannel(capacity, onBufferOverflow, null);
        }
        return channel;
    }

    /**
     * True only when both IS_READ_PRIVACY and IS_READ_USER are stored true; a missing key counts
     * as false.
     */
    public static boolean isAllAgreed() {
        boolean isStartupAgree = AppSettings.getBoolean("IS_READ_PRIVACY", false);
        boolean isRegisterAgree = AppSettings.getBoolean("IS_READ_USER", false);
        return isStartupAgree && isRegisterAgree;
    }

    /**
     * Throws IllegalArgumentException with no message when input is false.
     */
    public static void requireTrue(boolean input){
        if (!input){
            throw  new IllegalArgumentException();
        }
    }

    /**
     * Not the negation of isAllAgreed: true only when neither flag is set, so exactly one agreed
     * flag makes both methods false.
     */
    public static boolean isNotAgreed() {
        boolean isStartupAgree = AppSettings.getBoolean("IS_READ_PRIVACY", false);
        boolean isRegisterAgree = AppSettings.getBoolean("IS_READ_USER", false);
        return !isStartupAgree && !isRegisterAgree;
    }

    public static boolean getBoolean(String key, boolean keyValueIfNotFound) {
        return kv.a(key, keyValueIfNotFound);
    }

    @SuppressWarnings("unused")
    public static int getInt(String key, int keyValueIfNotFound) {
        return kv.b(key, keyValueIfNotFound);
    }

    public static LoginInfo getLocalLoginInfo() {
        String text = kv.c("LOCAL_LOGIN_INFO", null);
        // A null text returns null without parsing; otherwise the text is parsed as LoginInfo
        // JSON.
        if (text != null) {
            return JSON.parseObject(text, LoginInfo.class);
        }
        return null;
    }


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
        // rethrown. Completion must be a ResumableContinuation, or the cast replaces the original
        // error.
        try {
            Coroutines.startCoroutine(CoroutineSupport.internal(create), Unit.INSTANCE, null);
        } catch (Throwable e) {
            Object result = Platform.toFailure(e);
            ((ResumableContinuation) completion).resumeWith(result);
            throw e;
        }

    }

    public static <T, R> void invokeSuspendBlock(
            @NotNull Function2<? super T, ? super Continuation<? super R>, ? extends Object> create,
            T test,
            Continuation<? super R> t,
            Function1<Throwable, Unit> tFunction1,
            int i
    ) {
        // On a start failure t is resumed with the error before the exception is rethrown to the
        // caller.
        try {
            Coroutines.startCoroutine(CoroutineSupport.internal(CoroutineSupport.createCoroutineFrom(create, test, t)), Unit.INSTANCE, null);
        } catch (Throwable e) {
            t.resumeWith((Object) Platform.toFailure(e));
            throw e;
        }


    }
}
