/*
 * Holds method bodies that run when an aspect proceeds, each reading its inputs by position from
 * the closure state array. Kind 0 finishes an AgreementDialog click: it marks the shown agreement
 * as read, then either loads the next title or dismisses the dialog and notifies the listener.
 * Kind 1 posts a newly built JSON body to a PowerStationDetailVM field. Any other kind builds an
 * IMRequestBean and posts it to IMVM.
 */
package ui.dialog;

import app.network.json.JsonBodyBuilder;
import com.valralix.bsm.common.ui.view.BrowserView;
import com.valralix.home.ui.viewmodel.PowerStationDetailVM;
import com.valralix.mine.model.IMRequestBean;
import com.valralix.mine.ui.viewmodel.IMVM;

import java.io.File;

import app.util.AppSettings;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

// Closure bodies for the woven methods; kind selects which one runs.
public class DialogTask extends AroundClosure {
    /**
     * Kinds 0 and 1 choose the first two bodies; every other value falls to the default body,
     * which casts the state to the IMVM argument types.
     */
    public final int kind;

    public DialogTask(Object[] obj, int kind) {
        super(obj);
        this.kind = kind;
    }

    @Override
    public Object run(Object[] objs) {
        switch (kind) {
            case 0: {
                Object[] args = state;
                AgreementDialog.AgreementBuilder builder = (AgreementDialog.AgreementBuilder) args[0];
                AgreementDialog.OnConfirmClickListener listener = (AgreementDialog.OnConfirmClickListener) args[1];
                BrowserView browserView = (BrowserView) args[2];
                String[] title = (String[]) args[3];
                JoinPoint joinPoint = (JoinPoint) args[4];
                // Saves the read flag that the page listener checks, so this title skips its
                // countdown next time.
                if (title[builder.index].equals("隐私协议")) {
                    AppSettings.saveBoolean("IS_READ_PRIVACY", true);
                } else if (title[builder.index].equals("用户协议")) {
                    AppSettings.saveBoolean("IS_READ_USER", true);
                }
                // With two titles: at index 0 the else branch advances index to 1 and loads the
                // second page, and the next click finds length - 1 == 1 and dismisses.
                if (title.length - 1 == builder.index) {
                    builder.dismiss();

                    if (listener != null) {
                        listener.onConfirm();
                    }
                } else {
                    // The pre-increment updates the shared index before loading, so the page
                    // listener sees the new title when that page finishes.
                    builder.loadAgreement(title[++builder.index], browserView);
                }
                break;
            }
            case 1: {
                Object[] args = state;
                PowerStationDetailVM vm = (PowerStationDetailVM) args[0];
                JoinPoint joinPoint = (JoinPoint) args[1];
                vm.plateNumberInput.postValue(JsonBodyBuilder.create().build());
                break;
            }
            default: {
                Object[] args = state;
                IMVM vm = (IMVM) args[0];
                String name = (String) args[1];
                String company = (String) args[2];
                File file = (File) args[3];
                JoinPoint joinPoint = (JoinPoint) args[4];
                JoinPoint.StaticPart joinPoint1 = IMVM.uploadStaticPart;
                // The state order for this body is view model, name, company, file, join point.
                IMRequestBean infoBean = new IMRequestBean(name, company, file);
                vm.uploadRequest.postValue(infoBean);
                break;
            }
        }
        // Every body returns null to the aspect.
        return null;
    }
}
