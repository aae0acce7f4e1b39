/*
 * Runs a subclass's suspend request on the given scope and turns its result or failure into
 * PageEvent values sent through channel. A successful result is wrapped in PageEvent.Success. Any
 * other throwable except cancellation goes to handleError, which maps its type to a
 * PageEvent.Error with a user-facing message. Every event from launchRequest passes through one
 * local collector, which sends it and then calls onFail for errors.
 */
package app.concurrent

import android.util.Log
import app.analytics.Analytics
import app.model.ErrorDetail
import app.util.AppSettings
import com.alibaba.fastjson.JSON
import com.ralveza.pagehelper.PageEvent
import com.ralveza.pagehelper.VmExtra
import com.valralix.bsm.common.http.model.ErrorBean
import java.io.InterruptedIOException
import java.net.ConnectException
import java.net.UnknownHostException
import java.text.ParseException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.json.JSONException
import retrofit2.HttpException

/**
 * 描述：通过[channel]分发请求结果，外部通过[flow]接收
 */
abstract class BaseFlowHandler<Input, Value>(val scope: CoroutineScope) {
    /**
     * Default capacity makes this a rendezvous channel, so each send suspends until a collector of
     * flow takes the event.
     */
    val channel: Channel<PageEvent<Value>> = Channel()

    /**
     * Each event reaches only one collector, even when several collect this flow.
     */
    val flow: Flow<PageEvent<Value>> = channel.receiveAsFlow()

    val errorCode = 401

    /**
     * 将请求异常转换为对应的错误事件
     */
    private suspend fun handleError(err: Throwable, collector: FlowCollector<PageEvent<Value>>) {
        Log.d("trace", "handleError $err")
        when (err) {
            is HttpException -> {
                // A 401 counts as a login failure only when local login info exists; it then
                // records a SELECT_LOGIN analytics event and emits an empty message with status
                // -1, while other 401s go on to body parsing.
                if (err.code() == errorCode && AppSettings.getLocalLoginInfo() != null) {
                    Analytics.getInstance().track("SELECT_LOGIN")
                    collector.emit(PageEvent.Error(ErrorDetail("", -1), false))
                } else {
                    // If fastjson parses the body into a non-null ErrorBean, its message and
                    // status are emitted and the method returns; no body, a null bean or a parse
                    // exception falls through to the generic network-error event.
                    err.response()?.errorBody()?.run {
                        try {
                            val errorBean = JSON.parseObject(string(), ErrorBean::class.java)
                            if (null != errorBean) {
                                collector.emit(
                                    PageEvent.Error(
                                        ErrorDetail(errorBean.message, errorBean.status),
                                        false
                                    )
                                )
                                return
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    collector.emit(PageEvent.Error(ErrorDetail("网络错误", -1), false))
                }
            }

            is ConnectException, is UnknownHostException -> {
                collector.emit(PageEvent.Error(ErrorDetail("连接错误", -1), false))
            }

            is InterruptedIOException -> {
                collector.emit(PageEvent.Error(ErrorDetail("连接超时", -1), false))
            }

            is JSONException, is ParseException -> {
                collector.emit(PageEvent.Error(ErrorDetail("解析错误", -1), false))
            }

            else -> {
                collector.emit(PageEvent.Error(ErrorDetail("服务器异常", -1), false))
            }
        }
    }

    fun launchRequest(param: Input, isRefresh: Boolean = true) {
        scope.launch {
            val collector = object : FlowCollector<PageEvent<Value>> {
                override suspend fun emit(value: PageEvent<Value>) {
                    channel.send(value)
                    // onFail runs only after send returns, so it follows delivery to a collector.
                    if (value is PageEvent.Error) onFail(value)
                }
            }
            try {
                collector.emit(PageEvent.Success(request(param), VmExtra()))
            } catch (e: CancellationException) {
                // Rethrown so a cancelled scope ends quietly instead of being reported as a server
                // error event.
                throw e
            } catch (e: Throwable) {
                handleError(e, collector)
            }
        }
    }


    /**
     * Bypasses the collector, so onFail is not called for errors sent this way.
     */
    suspend fun emitValue(value: PageEvent.Error<Value>) {
        channel.send(value)
    }

    /**
     * Runs after a failure has been sent on the channel; subclasses add their own reaction.
     */
    open suspend fun onFail(error: PageEvent.Error<Value>) {}

    abstract suspend fun request(param: Input): Value
}
