/*
 * Main host screen. A ViewPager holds four fragments (home, book battery, station battery, mine),
 * and a single-row grid navigation bar is built from MainMenu.entries. A bottom-bar menu opens and
 * closes with a view animation plus the home icon's AnimationDrawable. menuOpen and animationIdle,
 * both updated by the animation callbacks, keep transitions from overlapping. Calls to MainVM.b,
 * MainVM.a(String) and the notification-permission request are routed by hand through AspectJ
 * around-advice. Each one builds a join point from a static part, wraps it in a closure task and
 * caches the method's annotation in a static field. View-model results are observed through
 * MainResultObserver and ResultDispatcher.
 */
package com.valralix.bsm.ui.activity;

import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.callbacks.MainBackPressedCallback;
import app.ui.callbacks.MainResultObserver;
import app.ui.callbacks.ActionTask;

import aop.AnnotationMarker;
import aop.AnnotationMarkerAspect;
import aspect.PermissionAspect;
import aspect.RequirePermissions;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valralix.bsm.app.AppApplication;
import com.valralix.bsm.common.base.BindBaseActivity;
import com.valralix.bsm.common.ui.adapter.FragmentPagerAdapter;
import com.valralix.bsm.databinding.ActivityMainBinding;
import com.valralix.bsm.ui.adapter.NavigationAdapter;
import com.valralix.bsm.ui.viewmodel.MainVM;
import com.valralix.home.ui.fragment.BookBatteryFragment;
import com.valralix.home.ui.fragment.HomeFragment;
import com.valralix.home.ui.fragment.StationBatteryFragment;
import com.valralix.mine.ui.fragment.MineFragment;

import app.task.MainVmPlateTask;
import app.task.MainVmStationTask;

import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

import app.result.ResultDispatcher;

import app.ui.dialogs.KeyboardHandler;

import org.aspectj.runtime.reflect.Factory;

import app.util.SdkVersionChecker;

import z1.MainMenu;
import z1.MenuEntry;

public class MainActivity extends BindBaseActivity<ActivityMainBinding, MainVM> implements OnItemClickListener,
        CancelAdapt, Animation.AnimationListener, KeyboardHandler {

    /**
     * Filled lazily by N() on its first run, so the reflective lookup of N's annotation happens
     * only once.
     */
    public static Annotation postNotificationAnnotation;
    /**
     * Built once in the static block below and reused for every join point N() creates.
     */
    public static final JoinPoint.StaticPart postNotificationJoinPoint;

    public long lastBackPressTime = 0L;

    /**
     * True once showMenu has begun opening the bar and false once hideMenu has begun closing it.
     * onAnimationEnd reads it to decide whether the bar views should end up gone.
     */
    public boolean menuOpen = false;
    /**
     * False from onAnimationStart to onAnimationEnd of the bar animations. showMenu and hideMenu
     * do nothing to the bar while it is false.
     */
    public boolean animationIdle = true;
    /**
     * 导航适配器
     */
    public NavigationAdapter navigationAdapter;

    /**
     * The home icon's background, assigned in bindClickIds. Whether it is running is what showMenu
     * and hideMenu use to tell if the menu is currently open.
     */
    public AnimationDrawable splashAnimation;

    static {
        Factory factory = new Factory("MainActivity.java", MainActivity.class);
        // Describes a method-execution join point for requestPostNotificationInner with no
        // parameters and a void return. N() passes it to Factory.makeJP.
        postNotificationJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "requestPostNotificationInner", "com.valralix.bsm.ui.activity.MainActivity",
                        "", "", "", "void"), 127);
    }


    @Override
    public int getLayoutId() {
        return 2131427376;
    }

    @Override
    public void initViews() {
        // The whole setup is wrapped so that checked exceptions, such as N's
        // NoSuchMethodException, are rethrown unchanged through sneakyThrow.
        try {
            getOnBackPressedDispatcher().addCallback(this, new MainBackPressedCallback(this, true));
            FragmentPagerAdapter fragmentAdapter = new FragmentPagerAdapter(this);
            // The order of addFragment calls fixes the page indices used by setCurrentItem
            // elsewhere: 0 home, 1 book battery, 2 station battery, 3 mine.
            fragmentAdapter.addFragment(new HomeFragment());
            fragmentAdapter.addFragment(new BookBatteryFragment());
            fragmentAdapter.addFragment(new StationBatteryFragment());
            fragmentAdapter.addFragment(new MineFragment());
            ArrayList<NavigationAdapter.NavigationItem> itemList = new ArrayList<>();
            for (MenuEntry menuEntry : MainMenu.entries) {
                // One navigation item per menu entry. An icon resource of 0 gives a null drawable
                // instead of a lookup.
                itemList.add(new NavigationAdapter.NavigationItem(getString(menuEntry.titleRes),
                        menuEntry.iconRes != 0 ? ContextCompat.getDrawable(this, menuEntry.iconRes) : null));
            }
            // The span count equals the item count, so all items sit in one row. With three
            // entries there are three equal columns. An empty menu would give a span count of 0,
            // which GridLayoutManager rejects.
            binding.messageList.setLayoutManager(new GridLayoutManager(this, itemList.size(), RecyclerView.VERTICAL, false));
            navigationAdapter = new NavigationAdapter(itemList);
            navigationAdapter.setOnItemClickListener(this);
            binding.messageList.setAdapter(navigationAdapter);
            binding.viewPager.setAdapter(fragmentAdapter);
            // This is the same animation hideMenu plays, run at zero duration and without a
            // listener, so the bar starts in its hidden pose without touching menuOpen or
            // animationIdle.
            Animation bottomAnim = AnimationUtils.loadAnimation(this, 2130771998);
            bottomAnim.setDuration(0);
            binding.bottomBar.startAnimation(bottomAnim);

            // The notification-permission request is made only at API level 33 or higher, where
            // POST_NOTIFICATIONS is a runtime permission.
            if (SdkVersionChecker.isSdkLevelSupported(this, 33)) {
                N();
            }
            viewModel.updateCheckInput.postValue(null);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void bindClickIds() {
        AppApplication.agreePrivacy();
        // The cast requires the home icon's background to be an AnimationDrawable; anything else
        // throws ClassCastException here.
        splashAnimation = (AnimationDrawable) binding.homeIcon.getBackground();
        // These four ids are the ones matched in onClick.
        setClickListenersByIds(2131231244, 2131231428, 2131231563, 2131231041);
    }

    @Override
    public Class<MainVM> getViewModelClass() {
        return MainVM.class;
    }

    @Override
    public void observeViewModel() {
        // The same observer class serves two result streams. The second constructor argument (0 or
        // 1) tells them apart.
        viewModel.plateNumberInfoResult.observe(this, new MainResultObserver(this, 0));
        viewModel.commonResult.observe(this, new ResultDispatcher(this));
        viewModel.updateCheckResult.observe(this, new MainResultObserver(this, 1));
    }


    public final void toggleMenu() {
        try {
            // An open menu closes directly. Opening goes through MainVM.b under
            // AnnotationMarkerAspect, and this method does not call showMenu itself.
            if (menuOpen) {
                hideMenu();
            } else {
                // 经切面执行 MainVM.b()
                MainVM vm = this.viewModel;
                // The view model is both the "this" and the target of the join point; b takes no
                // arguments.
                JoinPoint joinPoint = Factory.makeJP(MainVM.checkPlateNumberStaticPart, vm, vm);
                AnnotationMarkerAspect aspect = AnnotationMarkerAspect.aspectOf();
                Object[] args = {vm, joinPoint};
                // The closure's argument array holds the target first and the join point last,
                // matching the order in which makeJP received them.
                ProceedingJoinPoint proceedingJoinPoint = new MainVmStationTask(args, 0).linkClosureAndJoinPoint(69648);
                Annotation annotation = MainVM.checkPlateNumberAnnotation;
                // The annotation is cached in a static field on MainVM, so getDeclaredMethod runs
                // only on the first toggle.
                if (annotation == null) {
                    annotation = MainVM.class.getDeclaredMethod("b").getAnnotation(AnnotationMarker.class);
                    MainVM.checkPlateNumberAnnotation = annotation;
                }
                AnnotationMarker marker = (AnnotationMarker) annotation;
                aspect.around(proceedingJoinPoint);
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // 经权限切面申请通知权限
    @RequirePermissions("android.permission.POST_NOTIFICATIONS")
    public final void N() throws NoSuchMethodException {
        // N is invoked only through initViews. It wraps itself in an ActionTask closure, so the
        // advised body runs only if PermissionAspect proceeds.
        JoinPoint joinPoint = Factory.makeJP(postNotificationJoinPoint, this, this);
        PermissionAspect aspect = PermissionAspect.aspectOf();
        Object[] args = {this, joinPoint};
        ProceedingJoinPoint proceedingJoinPoint = new ActionTask(args, 0).linkClosureAndJoinPoint(69648);
        Annotation annotation = MainActivity.postNotificationAnnotation;
        if (annotation == null) {
            annotation = MainActivity.class.getDeclaredMethod("N").getAnnotation(RequirePermissions.class);
            MainActivity.postNotificationAnnotation = annotation;
        }
        // Unlike the AnnotationMarker calls, this advice also receives the RequirePermissions
        // annotation, which carries the permission name.
        aspect.aroundPermission(proceedingJoinPoint, (RequirePermissions) annotation);
    }


    @Override
    public void onMessage(String title) {
        try {
            // 经切面执行 MainVM.a(String)
            MainVM vm = this.viewModel;
            // Same pattern as toggleMenu, but for MainVM.a. The title string is added both to the
            // join point and, between the view model and the join point, to the closure arguments.
            JoinPoint joinPoint = Factory.makeJP(MainVM.bindPlateNumberStaticPart, vm, vm, title);
            AnnotationMarkerAspect aspect = AnnotationMarkerAspect.aspectOf();
            Object[] args = {vm, title, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new MainVmPlateTask(args, 0).linkClosureAndJoinPoint(69648);
            Annotation annotation = MainVM.bindPlateNumberAnnotation;
            if (annotation == null) {
                annotation = MainVM.class.getDeclaredMethod("a", String.class).getAnnotation(AnnotationMarker.class);
                MainVM.bindPlateNumberAnnotation = annotation;
            }
            AnnotationMarker marker = (AnnotationMarker) annotation;
            aspect.around(proceedingJoinPoint);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public final void showMenu() {
        // The menu opens only when no bar animation is in progress and the drawable is stopped.
        // Bar and labels become visible before the animation starts so that the entry transition
        // can be seen.
        if (animationIdle && !splashAnimation.isRunning()) {
            menuOpen = true;
            binding.bottomBar.setVisibility(View.VISIBLE);
            binding.homeLabel.setVisibility(View.VISIBLE);
            binding.mineLabel.setVisibility(View.VISIBLE);
            Animation menuAnim = AnimationUtils.loadAnimation(this, 2130771997);
            menuAnim.setAnimationListener(this);
            binding.bottomBar.startAnimation(menuAnim);
            splashAnimation.start();
        }
        // This runs even when the guard above skips the opening, so mine icon visibility always
        // follows the last call.
        binding.mineIcon.setVisibility(View.VISIBLE);
    }

    public final void hideMenu() {
        // The mirror guard: closing needs an idle bar and a running drawable. Bar and labels stay
        // visible here and are hidden later in onAnimationEnd, once the exit animation has played.
        if (animationIdle && splashAnimation.isRunning()) {
            menuOpen = false;
            Animation menuAnim = AnimationUtils.loadAnimation(this, 2130771998);
            menuAnim.setAnimationListener(this);
            binding.bottomBar.startAnimation(menuAnim);
            // setVisible with restart=true rewinds the drawable to its first frame, so stopping
            // right after leaves the icon on that frame instead of mid-cycle.
            splashAnimation.setVisible(true, true);
            splashAnimation.stop();
        }
        binding.mineIcon.setVisibility(View.GONE);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Navigation positions do not match page indices: item 2 opens page 3, and item 1 only
        // toggles the menu without changing the page. Any other position is ignored.
        switch (position) {
            case 0:
                hideMenu();
                binding.viewPager.setCurrentItem(0, false);
                break;
            case 1:
                toggleMenu();
                break;
            case 2:
                hideMenu();
                binding.viewPager.setCurrentItem(3, false);
                break;
            default:
                break;
        }

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // This applies only to listener-attached animations from showMenu and hideMenu. If
        // hideMenu ran last, the bar views are hidden now that the exit animation has finished.
        if (!menuOpen) {
            binding.bottomBar.setVisibility(View.GONE);
            binding.homeLabel.setVisibility(View.GONE);
            binding.mineLabel.setVisibility(View.GONE);
        }
        animationIdle = true;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        animationIdle = false;
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onClick(View v) {

        int id = v.getId();
        if (id == 2131231244) {
            // Item 1 is marked selected before toggling, and the list is rebound only when the
            // selection actually changes.
            if (navigationAdapter.selectedPosition != 1) {
                navigationAdapter.selectedPosition = 1;
                navigationAdapter.notifyDataSetChanged();
            }
            toggleMenu();
        } else if (id == 2131231428) {
            // Pages 1 and 2 are reachable only from these bar buttons, not from the navigation
            // items.
            binding.viewPager.setCurrentItem(1, false);
            hideMenu();
        } else if (id == 2131231563) {
            binding.viewPager.setCurrentItem(2, false);
            hideMenu();
        } else if (id == 2131231041) {
            hideMenu();
        }



    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both adapters are detached after super.onDestroy, so the pager and the list no longer
        // hold the fragment and navigation adapters.
        binding.viewPager.setAdapter(null);
        binding.messageList.setAdapter(null);
    }

    // 不声明受检异常地重新抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call sites T is inferred as RuntimeException. The cast is erased and never
        // checked, so the original throwable, checked or not, propagates as is. The return type
        // only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
