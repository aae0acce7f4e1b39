/*
 * Keeps a nickname in LiveData and maps each new value to a result stream through
 * LiveDataSwitcher.switchMap, with a ViewModelActionHandler bound to this ViewModel doing the
 * loading. resetFleet sets the nickname and so triggers that mapping. UserInfoFetcher handles one
 * load, toasting error messages and posting successes.
 */
package com.valralix.mine.ui.viewmodel

import u2.ViewModelActionHandler
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import aop.AnnotationMarker
import app.ui.net.ErrorObserver
import app.ui.net.LiveDataSwitcher
import app.user.api.ErrorInfo
import app.concurrent.ConcurrentShare
import app.util.ToastDispatcher

open class NickNameVM : ViewModel() {

    @AnnotationMarker
    fun resetFleet(nickName: String) {
        // Uses setValue, so this must be called on the main thread.
        this.nickName.value = nickName
    }


    @JvmField val nickName = MutableLiveData<String?>()

    val fetchResult: LiveData<ErrorInfo<Any>> = LiveDataSwitcher.switchMap(nickName, ViewModelActionHandler(this) as LiveDataSwitcher.DataLoader<String?, Any>)

    inner class UserInfoFetcher(
        private val data: MutableLiveData<Any>,
    ) : ErrorObserver<Any>() {

        override fun onMessageError(msg: String) {
            ToastDispatcher.postToast(msg)
        }

        override fun onSuccess(t: Any) {
            // postValue lets success arrive from a background thread.
            data.postValue(
                ErrorInfo.of(t)
            )
            // Removed only on success; the error path leaves the entry in place.
            ConcurrentShare.instance.items.remove("UserInfoFetch")

        }
    }

}
