/*
 * Holds the mine page's loads as trigger/result pairs. Posting a string to a trigger makes
 * LiveDataSwitcher run that trigger's handler; for the balance, the handler calls
 * WalletApi.getBalance and subscribes BalanceCallback, which posts an ErrorInfo into the result
 * LiveData or shows a toast. Unread messages and discount cards go through TeamMineActionHandler
 * instances. b() and c() wrap their bodies in a join point for AnnotationMarkerAspect, using
 * descriptions built once in the static initializer, while a() only posts its trigger.
 */
package com.valralix.mine.ui.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.valralix.mine.model.DiscountCardBean;
import com.valralix.mine.model.FindUnreadMessageBean;
import com.valralix.wallet.model.BalanceBean;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import java.lang.annotation.Annotation;

import aop.AnnotationMarker;
import aop.AnnotationMarkerAspect;
import app.mine.fetch.UserInfoFetch;
import app.task.NumberPlateTeamTask;
import app.task.RegisterSearchTeamTask;
import app.task.SetPwdSearchTeamTask;
import app.ui.net.ApiClient;
import app.ui.net.ErrorObserver;
import app.ui.net.LiveDataSwitcher;
import app.ui.net.TransformerFactory;
import app.user.api.ErrorInfo;
import app.util.ToastDispatcher;
import u2.TeamMineActionHandler;
import walletapi.WalletApi;

/**
 * Data of the "mine" page: the user's profile, discount cards, wallet balances and whether an
 * unread message exists. Each load goes through the network-check aspect and posts to its
 * trigger; the results come back as ErrorInfo values.
 */
public class TeamMineVM extends ViewModel {
    /**
     * Join point descriptions for a(), b() and c(), built once in the static block.
     */
    public static final JoinPoint.StaticPart loadStaticPart;
    public static final JoinPoint.StaticPart getDiscountCardJoinPoint;
    public static final JoinPoint.StaticPart getBalanceStaticPart;
    /**
     * b() and c() fill discountCardAnnotation and balanceAnnotation on their first call and reuse
     * them afterwards.
     */
    public static Annotation loadAnnotation;
    public static Annotation discountCardAnnotation;
    public static Annotation balanceAnnotation;

    /**
     * Receives the view model's coroutine scope.
     */
    public final UserInfoFetch userModel = new UserInfoFetch(ViewModelKt.getViewModelScope(this));

    /**
     * Values posted to these triggers only start loads; the balance lambda ignores its input.
     */
    public final MutableLiveData<String> unreadMessageTrigger = new MutableLiveData<>();
    public final MutableLiveData<String> discountCardTrigger = new MutableLiveData<>();
    public final MutableLiveData<String> balanceTrigger = new MutableLiveData<>();

    public final LiveData<ErrorInfo<FindUnreadMessageBean>> unreadMessage =
            LiveDataSwitcher.switchMap(unreadMessageTrigger, new TeamMineActionHandler(this, 1));

    public final LiveData<ErrorInfo<DiscountCardBean>> discountCard =
            LiveDataSwitcher.switchMap(discountCardTrigger, new TeamMineActionHandler(this, 0));

    /**
     * Each trigger value calls getBalance, and BalanceCallback posts into the result LiveData that
     * the switcher supplies.
     */
    public final LiveData<ErrorInfo<BalanceBean>> balance =
            LiveDataSwitcher.switchMap(balanceTrigger, (input, result) ->
                    ApiClient.create(WalletApi.class).getBalance().compose(TransformerFactory.create())
                            .subscribe(new BalanceCallback(this, result)));

    static {
        // Static initialization finishes before b() or c() can run, so the join point descriptions
        // are always set when makeJP reads them.
        Factory factory = new Factory("TeamMineVM.java", TeamMineVM.class);
        loadStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "a", "com.valralix.mine.ui.viewmodel.TeamMineVM", "", "", "", "void"), 60);
        getDiscountCardJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "b", "com.valralix.mine.ui.viewmodel.TeamMineVM", "", "", "", "void"), 70);
        getBalanceStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "c", "com.valralix.mine.ui.viewmodel.TeamMineVM", "", "", "", "void"), 80);
    }

    /**
     * Unread messages. MineFragment weaves this call itself; SetPwdSearchTeamTask holds the body.
     */
    @AnnotationMarker
    public void a() {
        // postValue may be called from any thread; if several posts arrive before the main thread
        // runs, only the last value reaches observers.
        unreadMessageTrigger.postValue("");
    }

    /**
     * Discount cards, through the aspect; NumberPlateTeamTask holds the body.
     */
    @AnnotationMarker
    public void b() throws NoSuchMethodException {
        // The join point records this as both the executing object and the target; b() takes no
        // arguments, so none are passed.
        JoinPoint joinPoint = Factory.makeJP(getDiscountCardJoinPoint, this, this);
        AnnotationMarkerAspect aspect = AnnotationMarkerAspect.aspectOf();
        Object[] closureArgs = {this, joinPoint};
        // NumberPlateTeamTask keeps this and the join point so the advice can proceed into the
        // discount-card body.
        ProceedingJoinPoint proceedingJoinPoint = new NumberPlateTeamTask(closureArgs, 2).linkClosureAndJoinPoint(69648);
        Annotation annotation = discountCardAnnotation;
        if (annotation == null) {
            // getDeclaredMethod throws NoSuchMethodException if no method b exists, which is why
            // b() declares that exception.
            annotation = TeamMineVM.class.getDeclaredMethod("b").getAnnotation(AnnotationMarker.class);
            discountCardAnnotation = annotation;
        }
        // The advice may proceed or skip the body. b() returns either way, and the cards, if
        // loaded, arrive later through discountCard.
        aspect.around(proceedingJoinPoint);
    }

    /**
     * Wallet balances, through the aspect; RegisterSearchTeamTask holds the body.
     */
    @AnnotationMarker
    public void c() throws NoSuchMethodException {
        // Follows the same sequence as b(), with RegisterSearchTeamTask holding the balance body
        // and balanceAnnotation as the cache.
        JoinPoint joinPoint = Factory.makeJP(getBalanceStaticPart, this, this);
        AnnotationMarkerAspect aspect = AnnotationMarkerAspect.aspectOf();
        Object[] closureArgs = {this, joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new RegisterSearchTeamTask(closureArgs, 2).linkClosureAndJoinPoint(69648);
        Annotation annotation = balanceAnnotation;
        if (annotation == null) {
            annotation = TeamMineVM.class.getDeclaredMethod("c").getAnnotation(AnnotationMarker.class);
            balanceAnnotation = annotation;
        }
        aspect.around(proceedingJoinPoint);
    }

    /**
     * Errors become a toast; a success posts the cards.
     */
    public static class DiscountCardCallback extends ErrorObserver<Object> {
        /**
         * The viewModel argument is not kept; only the result LiveData is stored.
         */
        public final MutableLiveData liveData;

        public DiscountCardCallback(TeamMineVM viewModel, MutableLiveData liveData) {
            this.liveData = liveData;
        }

        @Override
        public void onMessageError(String message) {
            // An error posts nothing, so discountCard keeps its previous value.
            ToastDispatcher.postToast(message);
        }

        @Override
        public void onSuccess(Object data) {
            // The cast throws ClassCastException if the observer receives anything other than a
            // DiscountCardBean.
            liveData.postValue(ErrorInfo.success((DiscountCardBean) data));
        }
    }

    /**
     * Errors become a toast; a success posts the answer, whose data tells whether an unread
     * message exists.
     */
    public static class UnreadMessageCallback extends ErrorObserver<Object> {
        public final MutableLiveData liveData;

        public UnreadMessageCallback(TeamMineVM viewModel, MutableLiveData liveData) {
            this.liveData = liveData;
        }

        @Override
        public void onMessageError(String message) {
            ToastDispatcher.postToast(message);
        }

        @Override
        public void onSuccess(Object data) {
            // Follows the same pattern as the card callback, with FindUnreadMessageBean as the
            // cast type.
            liveData.postValue(ErrorInfo.success((FindUnreadMessageBean) data));
        }
    }

    /**
     * Errors become a toast; a success posts the balances.
     */
    public static class BalanceCallback extends ErrorObserver<Object> {
        public final MutableLiveData liveData;

        public BalanceCallback(TeamMineVM viewModel, MutableLiveData liveData) {
            this.liveData = liveData;
        }

        @Override
        public void onMessageError(String message) {
            ToastDispatcher.postToast(message);
        }

        @Override
        public void onSuccess(Object data) {
            // The cast assumes that getBalance delivers a BalanceBean.
            liveData.postValue(ErrorInfo.success((BalanceBean) data));
        }
    }
}
