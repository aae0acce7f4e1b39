/*
 * Runs a subclass's suspend load on Dispatchers.IO and publishes the outcome as ErrorInfo through
 * a LiveData. fetchData wraps load in ResultMappingFlow and emits a loading state first.
 * handleError turns any exception into one replacement value. Each value then reaches
 * publishSuccess or publishFailure, which are overridable hooks that set the LiveData by default.
 */
package app.concurrent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.analytics.Analytics
import app.ui.dialogs.TaskManager
import app.user.api.ErrorInfo
import app.util.AppSettings
import com.alibaba.fastjson.JSON
import com.valralix.bsm.common.http.model.ErrorBean
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.ParseException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import org.json.JSONException
import retrofit2.HttpException

/**
 * 1、加载数据源
 *
 * 2、visibleLoading 为 true 时驱动 loading 的显示与隐藏。
 *
 * 此类负责管理类型：
 * 1. 后台请求任务生命周期管理；
 * 2. 向使用者暴露结果接口；
 */
abstract class DataFetch<Input, Value>(val scope: CoroutineScope) {

    /** Observable 的数据 */
    private val mutableResult = MutableLiveData<ErrorInfo<Value>>()
    /**
     * Observers get this read-only view, and only publishSuccess and publishFailure write to the
     * backing field.
     */
    val result: LiveData<ErrorInfo<Value>> = mutableResult

    /** 获取数据。*/
    abstract suspend fun load(param: Input): Value

    /** 开始获取数据 */
    fun fetchData(param: Input, visibleLoading: Boolean) {
        scope.launch {
            // flowOn comes after catch, so load, the loading emission and handleError all run on
            // IO. collect runs in the scope's context, where LiveData.value must be set on the
            // main thread.
            ResultMappingFlow(flow { emit(load(param)) })
                .onStart { emit(ErrorInfo.loading()) }
                .catch { handleError(it, this) }
                .flowOn(Dispatchers.IO)
                .collect { result ->
                    if (result.isError)
                        publishFailure(result)
                    else
                        publishSuccess(result)
                    // The else binds to the inner if. With visibleLoading set, the indicator shows
                    // for the loading value and hides for success or failure; without it, nothing
                    // happens.
                    if (visibleLoading) if (result.isLoading)
                        TaskManager.getInstance().showLoading()
                    else
                        TaskManager.getInstance().hideLoading()
                }
        }
    }

    /** 已经获取结果 */
    open fun publishSuccess(value: ErrorInfo<Value>) {
        mutableResult.value = value
    }

    /** 发生异常 */
    open fun publishFailure(value: ErrorInfo<Value>) {
        mutableResult.value = value
    }

    private val loginExpiredCode = 401

    /** 处理普通异常。 */
    private suspend fun handleError(e: Throwable, collector: FlowCollector<ErrorInfo<Value>>) {
        // A NullPointerException is published as a success carrying null, not as a failure.
        if (e is NullPointerException) {
            collector.emit(ErrorInfo.success(null))
            return
        }
        if (e is HttpException) {
            // A 401 while local login info exists is tracked as an analytics event and reported as
            // a fixed failure.
            if (e.code() == loginExpiredCode && AppSettings.getLocalLoginInfo() != null) {
                Analytics.getInstance().track("SELECT_LOGIN")
                collector.emit(ErrorInfo.fail("", -1))
                return
            }
            val body = e.response()?.errorBody()
            if (body != null) {
                // Reading or parsing the body may throw. Then, as when the body is absent or
                // parses to null, the generic server message below is used.
                try {
                    val errorBean = JSON.parseObject(
                        body.string(),
                        ErrorBean::class.java)
                    if (errorBean != null) {
                        collector.emit(ErrorInfo.fail(
                            errorBean.message,
                            errorBean.status))
                        return
                    }
                } catch (e1: Exception) { e1.printStackTrace() }
            }
            collector.emit(ErrorInfo.fail("服务器异常", -1))
            return
        }

        if (e is ConnectException || e is UnknownHostException) {
            collector.emit(ErrorInfo.fail("连接错误", -1))
            return
        }
        if (e is InterruptedIOException) {
            collector.emit(ErrorInfo.fail("连接超时", -1))
            return
        }
        if (e is JSONException || e is ParseException) {
            collector.emit(ErrorInfo.fail("解析错误", -1))
            return
        }
        collector.emit(ErrorInfo.fail("服务器异常", -1))
        return
    }

}
