package app.login

import app.api.AppApi
import app.concurrent.ConcurrentShare
import app.concurrent.DataFetch
import app.ui.net.ApiClient
import app.user.api.ErrorInfo
import app.util.ToastDispatcher
import com.valralix.bsm.model.AgreementBean
import kotlinx.coroutines.CoroutineScope

class AgreementFetch(scope: CoroutineScope) : DataFetch<Int, AgreementBean>(
    scope
) {
    override suspend fun load(viewId: Int): AgreementBean {
        // The result comes back under the shared "AgreementFetch" key, and viewId is set only on a
        // copy so the bean from joinPrevOrRun is left unchanged.
        val bean = ConcurrentShare.instance.joinPrevOrRun("AgreementFetch") {
            return@joinPrevOrRun ApiClient.create(AppApi::class.java).getAgreement()
        } as AgreementBean

        return AgreementBean.copy(bean).also {
            it.viewId = viewId
        }
    }

    override fun publishFailure(value: ErrorInfo<AgreementBean>) {
        ToastDispatcher.postToast(value.message)
    }
}
