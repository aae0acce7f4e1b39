/*
 * Runs a chat screen. Messages sit in the messages list shown by IMAdapter, typed text goes out as
 * a JSON "message" event over the socket held by the ChatClient singleton, and addMessage appends
 * rows, adding a timestamp header when the gap is long. The image and camera buttons go through O
 * and Q, which hand a join point and their RequirePermissions annotation to PermissionAspect
 * instead of running the guarded work directly. compressImage queues picked files for compression
 * and passes each result to the view model with the userId and nickName extras. Input focus, the
 * bottom sheet and the keyboard are kept in step through onClick, onFocusChange and the scroll
 * listener, and the shared socket is closed in onDestroy.
 */
package com.valralix.mine.ui.activity;

import android.content.Context;
import android.os.AsyncTask;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;
import aspect.PermissionAspect;
import aspect.RequirePermissions;
import callback.AddressResultCallback;
import callback.PlateDialogTarget;
import app.util.ChatClient;
import app.tasks.OrderDetailTask;
import app.tasks.OrderEvaluateTask;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.valralix.bsm.common.base.BindBaseActivity;
import com.valralix.mine.R;
import com.valralix.mine.databinding.ActivityImBinding;
import com.valralix.mine.model.IMBean;
import com.valralix.mine.ui.adapter.IMAdapter;
import com.valralix.mine.ui.viewmodel.IMVM;

import compress.CompressListener;
import compress.CompressTask;
import compress.FileStreamProvider;
import compress.ImageCompressor;
import compress.StreamProvider;

import dateformat.DateFormatCache;

import keyboard.KeyboardUtils;

import app.result.ResultDispatcher2;

import io.socket.client.Socket;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

public class IMActivity extends BindBaseActivity<ActivityImBinding, IMVM> implements View.OnFocusChangeListener,
        ChatClient.ChatListener, TextView.OnEditorActionListener, OnItemClickListener {

    /**
     * Cached RequirePermissions annotation of O, filled by reflection on the first call and reused
     * after that; takePhotoAnnotation does the same for Q.
     */
    public static Annotation openGalleryAnnotation;

    public static Annotation takePhotoAnnotation;

    /**
     * Static join-point parts built once in the static block below; O and Q combine them with this
     * activity to make the join point passed to the aspect.
     */
    public static final JoinPoint.StaticPart openGalleryPart;

    public static final JoinPoint.StaticPart takePhotoPart;

    public IMAdapter adapter;

    /**
     * Rows shown by the adapter, which is given this list in initView; addMessage appends here and
     * then calls notifyDataSetChanged.
     */
    public final List<IMBean> messages = new ArrayList<>();

    // 权限切面的连接点
    static {
        // Runs once when the class loads, so both join-point parts exist before O or Q can be
        // called.
        Factory factory = new Factory("IMActivity.java", IMActivity.class);
        openGalleryPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "openGallery", "com.valralix.mine.ui.activity.IMActivity", "", "", "", "void"), 158);
        takePhotoPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "takePhoto", "com.valralix.mine.ui.activity.IMActivity", "", "", "", "void"), 171);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_im;
    }

    @Override
    public void initView() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IMAdapter(messages);
        binding.recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // edt_text is also a click target, so tapping an input that already has focus still
        // scrolls to the newest message, since no focus change fires then.
        setClickListenersByIds(R.id.iv_more, R.id.tv_image, R.id.tv_camera, R.id.tv_address, R.id.iv_back, R.id.edt_text);
        // Pull-to-refresh finishes at once without loading anything, so the header just springs
        // back.
        binding.refreshLayout.setOnRefreshListener(refreshLayout -> binding.refreshLayout.finishRefresh());
        binding.edtText.setOnFocusChangeListener(this);
        binding.edtText.setOnEditorActionListener(this);
        // Any scroll state change drops input focus, which in turn hides the keyboard through
        // onFocusChange.
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                binding.edtText.clearFocus();
            }
        });
    }

    @Override
    public void initData() {
        try {
        viewModel.a(getStringExtra("userId"), getStringExtra("nickName"));
        } catch (NoSuchMethodException e) {
            // The woven method looks itself up by name; it is always there.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public Class<IMVM> getViewModelClass() {
        return IMVM.class;
    }

    @Override
    public void observeViewModel() {
        viewModel.infoResult.observe(this, new ResultDispatcher2(this));
        viewModel.uploadResult.observe(this, PlateDialogTarget.INSTANCE);
    }

    @Override
    public void onClick(View v) {
        // O and Q declare NoSuchMethodException, which onClick cannot declare, so any throwable is
        // rethrown unchecked through sneakyThrow.
        try {
            int id = v.getId();
            if (id == R.id.iv_more) {
                scrollToBottom();
                // Opening the sheet clears input focus, which hides the keyboard; onFocusChange
                // hides the sheet again when the input regains focus, so the two are not left open
                // together.
                binding.bottomSheet.setVisibility(View.VISIBLE);
                binding.edtText.clearFocus();
            } else if (id == R.id.tv_image) {
                O();
            } else if (id == R.id.tv_camera) {
                Q();
            } else if (id == R.id.tv_address) {
                AddressActivity.N(this, AddressResultCallback.INSTANCE);
            } else if (id == R.id.iv_back) {
                finish();
            } else if (id == R.id.edt_text) {
                scrollToBottom();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The socket belongs to the ChatClient singleton, so closing it here ends the connection
        // for every other user of that instance too.
        Socket socket = ChatClient.getInstance().socket;
        if (socket != null) {
            socket.close();
        }
    }

    @RequirePermissions({"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"})
    public final void O() throws NoSuchMethodException {
        JoinPoint callPoint = Factory.makeJP(openGalleryPart, this, this);
        PermissionAspect aspect = PermissionAspect.aspectOf();
        Object[] args = {this, callPoint};
        ProceedingJoinPoint proceedingCall = new OrderDetailTask(args, 1).linkClosureAndJoinPoint(69648);
        Annotation annotation = openGalleryAnnotation;
        if (annotation == null) {
            // getDeclaredMethod finds O by its name, so renaming the method without updating this
            // string makes the lookup throw NoSuchMethodException.
            annotation = IMActivity.class.getDeclaredMethod("O").getAnnotation(RequirePermissions.class);
            openGalleryAnnotation = annotation;
        }
        aspect.aroundPermission(proceedingCall, (RequirePermissions) annotation);
    }

    @RequirePermissions("android.permission.CAMERA")
    public final void Q() throws NoSuchMethodException {
        JoinPoint callPoint = Factory.makeJP(takePhotoPart, this, this);
        PermissionAspect aspect = PermissionAspect.aspectOf();
        Object[] args = {this, callPoint};
        ProceedingJoinPoint proceedingCall = new OrderEvaluateTask(args, 1).linkClosureAndJoinPoint(69648);
        Annotation annotation = takePhotoAnnotation;
        if (annotation == null) {
            annotation = IMActivity.class.getDeclaredMethod("Q").getAnnotation(RequirePermissions.class);
            takePhotoAnnotation = annotation;
        }
        aspect.aroundPermission(proceedingCall, (RequirePermissions) annotation);
    }

    /**
     * 压缩图片文件
     */
    public final void compressImage(File file) {
        // One FileStreamProvider wraps the given file, and ignoreSize is set to 500. The listener
        // forwards each compressed file to the view model together with the userId and nickName
        // extras.
        ImageCompressor.Builder builder = new ImageCompressor.Builder(this);
        builder.streamProviders.add(new FileStreamProvider(builder, file));
        builder.ignoreSize = 500;
        builder.listener = new CompressListener() {
            @Override
            public void onSuccess(File compressed) {
                try {
                    viewModel.b(getStringExtra("userId"), getStringExtra("nickName"), compressed);
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }
        };
        ImageCompressor compressor = new ImageCompressor(builder, null);
        Context context = builder.context;
        List<StreamProvider> providers = compressor.streamProviders;
        if (providers == null || providers.size() == 0 && compressor.listener != null) {
            Objects.requireNonNull(compressor.listener);
        }
        // Each provider becomes a CompressTask on AsyncTask.SERIAL_EXECUTOR, so the tasks run one
        // after another off the main thread. Each provider is removed from the list as it is
        // queued, leaving the list empty once all are scheduled.
        Iterator<StreamProvider> iterator = compressor.streamProviders.iterator();
        while (iterator.hasNext()) {
            StreamProvider provider = iterator.next();
            AsyncTask.SERIAL_EXECUTOR.execute(new CompressTask(compressor, context, provider));
            iterator.remove();
        }
    }

    /**
     * 发送聊天信息到RecyclerView
     */
    public void addMessage(int item, String message, long dateTime) {
        // A timestamp row (type 1, with the formatted date as its text) goes before the first
        // message and before any message at least 600000 ms (ten minutes) after the last row. For
        // example, with the last row at 0, a new message at 600000 adds a header and one at 599999
        // does not.
        if (messages.size() > 0) {
            IMBean messageBean = messages.get(messages.size() - 1);
            if (dateTime - messageBean.getCreateTime() >= 600000) {
                messages.add(messages.size(), new IMBean(1, DateFormatCache.format(dateTime, "yyyy-MM-dd HH:mm:ss"), dateTime));
            }
        } else {
            messages.add(messages.size(), new IMBean(1, DateFormatCache.format(dateTime, "yyyy-MM-dd HH:mm:ss"), dateTime));
        }
        // The message is appended at the end, then the whole list is redrawn and scrolled so the
        // newest row is visible.
        messages.add(messages.size(), new IMBean(item, message, dateTime));
        adapter.notifyDataSetChanged();
        scrollToBottom();
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        Editable text = binding.edtText.getText();
        // Only the IME send action is handled; other actions return false, so the default editor
        // handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEND && text != null) {
            String message = text.toString();
            if (message.length() > 0) {
                ChatClient chatClient = ChatClient.getInstance();
                // With no socket the message is not sent, but the input below is still cleared.
                if (chatClient.socket != null) {
                    JSONObject object = new JSONObject();
                    try {
                        object.put("appid", chatClient.appId);
                        object.put("userid", chatClient.userId);
                        object.put("type", "message");
                        object.put("session", chatClient.sessionId);
                        object.put("message", message);
                        LogUtils.d("消息发送", object);
                        chatClient.socket.emit("message", object);
                    } catch (JSONException exception) {
                        exception.printStackTrace();
                    }
                }
                binding.edtText.setText("");
            }
            // The send action is consumed even for empty text, so the keyboard does nothing else
            // with it.
            return true;
        }
        return false;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            scrollToBottom();
            binding.bottomSheet.setVisibility(View.GONE);
        } else {
            hideKeyboard(v);
        }
    }

    public final void scrollToBottom() {
        // The count is read now and captured by the lambda, so the scroll, delayed by 100 ms,
        // targets the last row as it was at call time. With an empty list nothing is posted.
        int count = messages.size();
        if (count > 0) {
            postDelayed(() -> binding.recyclerView.scrollToPosition(count - 1), 100L);
        }
    }

    @Override
    public boolean isTranslucentStatusBar() {
        return true;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Only rows of view type 6 or 7 react to taps, opening ShowAddressActivity; taps on other
        // rows are ignored.
        int itemViewType = this.adapter.getItemViewType(position);
        if (itemViewType == 6 || itemViewType == 7) {
            startActivityTo(ShowAddressActivity.class);
        }
    }

    @Override
    public void hideKeyboard(View view) {
        KeyboardUtils.hideKeyboard(this, view);
    }

    @Override
    public void showKeyboard(View view) {
        KeyboardUtils.showKeyboard(this, view);
    }

    @Override
    public void toggleSoftInput(View view) {
        KeyboardUtils.toggleSoftInput(this, view);
    }

    // 不声明受检异常而直接抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable, checked or not, is thrown
        // unchanged. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
