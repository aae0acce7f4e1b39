package core;

import android.app.Activity;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Enables a form's submit view only while every input holds text, the check box (if any) is
 * ticked and the guard (if any) allows it. It re-checks on every text or check change, and on
 * refresh() for state it cannot see (a code request sent).
 */
public final class InputWatcher implements TextWatcher, CompoundButton.OnCheckedChangeListener {

    /** Tells whether submitting is allowed beyond filled inputs, e.g. once a code was requested. */
    public interface Guard {
        boolean canSubmit(InputWatcher watcher);
    }

    /** Told of every change of the watched check box. */
    public interface CheckedChangeListener extends CompoundButton.OnCheckedChangeListener {
    }

    public static final class Builder {
        public final Activity activity;
        public final List<TextView> inputs = new ArrayList<>();
        public View submitView;
        public CompoundButton checkBox;
        public CheckedChangeListener listener;
        public Guard guard;

        Builder(Activity activity) {
            this.activity = activity;
        }

        public InputWatcher build() {
            return new InputWatcher(this);
        }
    }

    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    public final List<TextView> inputs;
    public final View submitView;
    public final CompoundButton checkBox;
    public final CheckedChangeListener listener;
    public final Guard guard;

    InputWatcher(Builder builder) {
        inputs = new ArrayList<>(builder.inputs);
        submitView = builder.submitView;
        checkBox = builder.checkBox;
        listener = builder.listener;
        guard = builder.guard;
        for (TextView input : inputs) {
            input.addTextChangedListener(this);
        }
        if (checkBox != null) {
            checkBox.setOnCheckedChangeListener(this);
        }
        refresh();
    }

    /** Re-checks the form and enables or disables the submit view. */
    public void refresh() {
        if (submitView == null) {
            return;
        }
        boolean enabled = true;
        for (TextView input : inputs) {
            if (TextUtils.isEmpty(input.getText())) {
                enabled = false;
                break;
            }
        }
        if (enabled && checkBox != null && !checkBox.isChecked()) {
            enabled = false;
        }
        if (enabled && guard != null && !guard.canSubmit(this)) {
            enabled = false;
        }
        submitView.setEnabled(enabled);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (listener != null) {
            listener.onCheckedChanged(buttonView, isChecked);
        }
        refresh();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        refresh();
    }
}
