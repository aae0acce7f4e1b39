/*
 * Handles an agreement response delivered to a shared, stateless singleton. For a non-null bean it
 * marks the privacy and user agreements as read, stores both ids from the bean, and clears the
 * first-open flag; a null result changes no setting.
 */
package app.ui.callbacks;

import com.valralix.bsm.common.http.ResultObserver;
import com.valralix.bsm.model.AgreementBean;
import com.valralix.bsm.ui.activity.SelectLoginActivity;

import app.util.AppSettings;

public final class AgreementObserver implements ResultObserver {

    public static final AgreementObserver INSTANCE = new AgreementObserver();

    @Override
    public final void onData(Object data) {
        AgreementBean it = (AgreementBean) data;
        int temp = SelectLoginActivity.NO_RESULT_CODE;
        if (it != null) {
            AppSettings.saveBoolean("IS_READ_PRIVACY", true);
            AppSettings.saveBoolean("IS_READ_USER", true);
            AppSettings.saveInt("APP_PRIVACY_ID", it.getAppPrivacy());
            AppSettings.saveInt("APP_USER_SERVE_ID", it.getAppUserServe());
            AppSettings.saveBoolean("FIRST_OPEN_APP", false);
        }
    }
}
