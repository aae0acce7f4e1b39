/*
 * Collects a star rating, optional tags and free text for the order identified by exchangeOrderSn,
 * and posts them to the evaluate endpoint. The constructor sets up the layout and starts an async
 * fetch of tag data. It also wires the text counter, the rating listener and tag clicks. onClick
 * reads the rating bar, the tag adapter's selection and the text into a params map.
 * EvaluateCallback then handles the response, opening the result screen and closing this dialog in
 * either outcome.
 */
package app.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.ui.net.ApiClient;
import app.ui.net.SchedulingTransformer;
import app.ui.net.ErrorObserver;
import app.ui.net.TransformerFactory;
import app.util.MiscUtils;
import app.util.ToastDispatcher;

import app.network.json.JsonBodyBuilder;
import com.blankj.utilcode.util.ToastUtils;
import com.valralix.bsm.common.base.BaseDialog;
import com.valralix.bsm.common.ui.view.NestedEdittext;
import com.valralix.bsm.common.ui.widget.RatingBar;
import com.valralix.home.R;
import com.valralix.home.model.EvaluateTagBean;
import com.valralix.home.model.HomeApi;
import com.zhy.view.flowlayout.TagFlowLayout;

import location.ClickActionHandler;
import style.DialogStyles;
import tag.StarTagAdapter;
import tools.NavigationBarUtils;
import tools.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 订单评价渲染
 */
public final class EvaluateDialog extends BaseDialog.Builder<EvaluateDialog> {

    public final String exchangeOrderSn;
    /**
     * Filled asynchronously by the tag request in the constructor, and null until that request
     * succeeds.
     */
    public EvaluateTagBean evaluateTags;
    public final TagFlowLayout tagLayout;
    public final RatingBar ratingBar;
    public final NestedEdittext contentEdit;
    public final AppCompatTextView submitButton;

    public EvaluateDialog(Activity activity, String exchangeOrderSn) {
        super(activity);

        this.exchangeOrderSn = exchangeOrderSn;

        // layout & behavior
        setContentView(R.layout.dialog_order_evaluate);
        setAnimStyle(DialogStyles.ANIM_BOTTOM);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        setBackgroundDimEnabled(false);

        // dimension & navigation bar handling
        int navigationBarHeight = 0;
        int height = MiscUtils.dpToPx(activity, 88f);
        boolean navigationBarExist = NavigationBarUtils.isNavigationBarShown(activity);
        if (navigationBarExist) {
            navigationBarHeight = NavigationBarUtils.getNavigationBarHeight();
        }
        // Sized like the time dialog: screen height minus 88dp, minus the navigation bar when it
        // is shown.
        setHeight(ScreenUtils.getScreenHeight() - height - navigationBarHeight);

        // listeners
        setOnClickListener(R.id.iv_close, R.id.tv_back, R.id.tv_submit);

        // find views
        tagLayout = (TagFlowLayout) findViewById(R.id.flow_layout);
        ratingBar = (RatingBar) findViewById(R.id.rating_bar);
        contentEdit = (NestedEdittext) findViewById(R.id.edt_evaluate);
        submitButton = (AppCompatTextView) findViewById(R.id.tv_submit);

        AppCompatTextView tvEvaluate = (AppCompatTextView) findViewById(R.id.tv_evaluate);
        AppCompatTextView tvLength = (AppCompatTextView) findViewById(R.id.tv_length);

        // edittext watcher
        contentEdit.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // At 500 or more characters the counter turns red, and below that it is grey. For
                // example, 120 characters shows "120/500" in black30.
                if (s.length() >= 500) {
                    tvLength.setTextColor(context.getColor(R.color.color_E34D59));
                } else {
                    tvLength.setTextColor(context.getColor(R.color.black30));
                }
                tvLength.setText(s.length() + "/500");
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // initialize adapter and interactions
        StarTagAdapter starTagAdapter = new StarTagAdapter(new ArrayList<>());
        // The adapter starts with an empty list. The fetched tag data is only stored in
        // evaluateTags and is not passed to it here.
        tagLayout.setAdapter(starTagAdapter);

        // rating bar change listener
        ratingBar.setOnRatingChangeListener(new ClickActionHandler(this, tvEvaluate));

        // tag selection listener
        tagLayout.setOnTagClickListener((view, position, parent) -> {
            ((StarTagAdapter) tagLayout.getAdapter()).selectTag(position);
            // Returning true marks the tag click as handled once the adapter's selectTag has run.
            return true;
        });

        // initial data fetch of evaluate tags
        ApiClient.create(HomeApi.class).getEvaluateTag().compose(TransformerFactory.create()).subscribe(new ErrorObserver() {
            @Override
            public void onMessageError(String errorMessage) {
                // A failed tag fetch only shows the message, and the dialog stays usable.
                ToastDispatcher.postToast(errorMessage);
            }

            @Override
            public void onSuccess(Object response) {
                EvaluateTagBean tagBean = (EvaluateTagBean) response;
                evaluateTags = tagBean;
            }
        });
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_close || id == R.id.tv_back) {
            dismiss();
        } else if (id == R.id.tv_submit) {
            int ratingStep = this.ratingBar.getStarStep();
            // A star step of 0 means no rating was given, which blocks submit with a toast. Tags
            // and text are optional.
            if (ratingStep > 0) {
                StarTagAdapter adapter = (StarTagAdapter) this.tagLayout.getAdapter();
                Editable editable = contentEdit.getText();
                String selectedTags = adapter.getSelectedTags();
                // getText may return null, so the text falls back to an empty string.
                String textContent = editable == null ? "" : editable.toString();

                // request params
                HashMap<String, Object> paramsMap = new HashMap<>();
                // starLevel is the integer star step, and starMarkNames is whatever string the
                // adapter builds from the selected tags.
                paramsMap.put("exchangeOrderSn", exchangeOrderSn);
                paramsMap.put("starLevel", ratingStep);
                paramsMap.put("starMarkNames", selectedTags);
                paramsMap.put("evlContent", textContent);

                // create api and post
                HomeApi api = ApiClient.create(HomeApi.class);
                JsonBodyBuilder builder = JsonBodyBuilder.create();
                JsonBodyBuilder finalBuilder = JsonBodyBuilder.create();
                // The map passes through finalBuilder's params into builder, so the body built
                // below holds exactly the four entries of paramsMap.
                finalBuilder.params.putAll(paramsMap);
                builder.putAll(finalBuilder.params);
                // The same paramsMap instance goes to EvaluateCallback, so the result page gets
                // the values that were sent.
                api.postEvaluate(builder.build())
                        .compose(new SchedulingTransformer(true))
                        .subscribe(new EvaluateCallback(this, paramsMap));
            } else {
                ToastUtils.showShort("请对本次换电做出评价");
            }
        }
    }
    }
