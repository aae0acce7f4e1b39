/*
 * Builds the home screen: an image banner, a collapsing title bar, and a tab strip kept in step
 * with a ViewPager holding one InformationFragment. It also holds shortcut views for orders,
 * appointments, user info and a location-checked electricity search. Tab taps move the pager, and
 * page changes set the tab adapter's selectedIndex, so both point at the same page.
 * Pull-to-refresh and loadData call viewModel.scope.load, whose data observeData passes to
 * ResultDispatcher2. The electricity shortcut goes through w(), which wraps the call in a join
 * point and hands it to the around advice of LocationAspect.
 */
package com.valralix.home.ui.fragment;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewpager.widget.ViewPager;

import app.analytics.Analytics;

import anim.Interpolators;

import aop.CheckLocation;
import location.LocationAspect;

import home.callbacks.FadeUpdateListener;
import home.callbacks.ElectricityNavTask;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valralix.bsm.common.base.BaseActivity;
import com.valralix.bsm.common.base.BindBaseFragment;
import com.valralix.bsm.common.ui.adapter.FragmentPagerAdapter;
import com.valralix.bsm.common.ui.view.XCollapsingToolbarLayout;
import com.valralix.home.R;
import com.valralix.home.databinding.FragmentHomeBinding;
import com.valralix.home.ui.activity.AppointmentRecordActivity;
import com.valralix.home.ui.activity.OrderRecordActivity;
import com.valralix.home.ui.adapter.BSMBannerAdapter;
import com.valralix.home.ui.adapter.HomeTabAdapter;
import com.valralix.home.ui.viewmodel.HomeVM;
import com.gyf.immersionbar.ImmersionBar;
import com.youth.banner.indicator.RectangleIndicator;

import org.aspectj.lang.NoAspectBoundException;

import java.lang.annotation.Annotation;
import java.util.Arrays;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;

import app.result.ResultDispatcher2;

import org.aspectj.runtime.reflect.Factory;

public class HomeFragment extends BindBaseFragment<BaseActivity, FragmentHomeBinding, HomeVM> implements OnItemClickListener, ViewPager.OnPageChangeListener, XCollapsingToolbarLayout.OnScrimsListener {

    /**
     * Holds the CheckLocation annotation of w(), read by reflection on the first call and reused
     * after that.
     */
    public static Annotation locationAnnotation;

    public static final JoinPoint.StaticPart findElectricityStaticPart;

    public HomeTabAdapter tabAdapter;

    // Join point describing w() ("toFindElectricity") for the location aspect
    static {
        Factory factory;
        // The static part describes a method-execution join point, and it is built once here so
        // that every w() call reuses it.
        findElectricityStaticPart = (factory = new Factory("HomeFragment.java", HomeFragment.class))
                .makeSJP("method-execution",
                        factory.makeMethodSig("2", "toFindElectricity", "com.valralix.home.ui.fragment.HomeFragment", "", "", "", "void"),
                        160);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_home;
    }

    @Override
    public void initData() {
        // The banner shows three local images with a rectangle indicator, and this fragment is
        // registered as the banner's lifecycle observer.
        binding.banner.setAdapter(new BSMBannerAdapter(Arrays.asList(R.mipmap.banner_1, R.mipmap.banner_2, R.mipmap.banner_3)))
                .setIndicator(new RectangleIndicator(getContext()), true)
                .addBannerLifecycleObserver(this);

        // ImmersionBar.setTitleBar offsets the title bar so it sits clear of the status bar.
        ImmersionBar.setTitleBar(activity, binding.tbHomeTitle);

        binding.ctlHomeBar.setOnScrimsListener(this);

        // A pull on the root layout reloads through onLoadMore, which calls loadData(false).
        binding.rootLayout.setOnRefreshListener(refreshLayout -> onLoadMore());
    }

    @Override
    public void initView() {
        // Only one page and one tab label are added, so 0 is the only position; the tab count and
        // page count must stay equal for onItemClick and onPageSelected to map one to one.
        FragmentPagerAdapter<BindBaseFragment<? extends BaseActivity, ?, ?>> fragmentPagerAdapter = new FragmentPagerAdapter<>(this);
        fragmentPagerAdapter.addFragment(new InformationFragment());
        binding.viewPager.setAdapter(fragmentPagerAdapter);
        binding.viewPager.addOnPageChangeListener(this);

        binding.rvHomeTab.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        tabAdapter = new HomeTabAdapter(Arrays.asList("资讯"));
        tabAdapter.setOnItemClickListener(this);
        binding.rvHomeTab.setAdapter(tabAdapter);

        // All four views send their taps to onClick.
        setClickListeners(binding.llLookElectricity, binding.llMyOrder, binding.llMyAppointment, binding.rlUser);
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int i) {
        // Tab position i is used directly as the page index, which relies on the tabs and pages
        // being in the same order.
        binding.viewPager.setCurrentItem(i);
    }

    public void onLoadMore() {
        loadData(false);
    }

    @Override
    public void onClick(View view) {
        // w() declares NoSuchMethodException, so any throwable is caught and passed to rethrow,
        // which throws it unchanged and unwrapped even though onClick cannot declare it.
        try {
            int viewId = view.getId();
            if (viewId == R.id.ll_look_electricity) {
                w();
            } else if (viewId == R.id.ll_my_order) { // 我的订单
                startActivityTo(OrderRecordActivity.class);
            } else if (viewId == R.id.ll_my_appointment) { // 我的预约
                startActivityTo(AppointmentRecordActivity.class);
            } else if (viewId == R.id.rl_user) {
                // The user-info tap only posts the "TO_USER_INFO" event to Analytics and opens no
                // screen here.
                Analytics.getInstance().post("TO_USER_INFO");
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Runs the method body through the around advice of LocationAspect
    @CheckLocation
    public final void w() throws NoSuchMethodException {
        // A new join point is made on each call, with this fragment as both the this object and
        // the target.
        JoinPoint joinPoint = Factory.makeJP(findElectricityStaticPart, this, this);
        LocationAspect aspect = LocationAspect.instance;
        // If no aspect instance is bound, the call fails with NoAspectBoundException, which
        // carries the aspect's init failure cause, and the advice never runs.
        if (aspect == null) {
            throw new NoAspectBoundException("com.valralix.bsm.common.aop.LocationAspect", LocationAspect.initFailureCause);
        }
        Object[] closureState = {this, joinPoint};
        // The closure holds this fragment and the join point, and linkClosureAndJoinPoint turns it
        // into the ProceedingJoinPoint that the advice proceeds through.
        ProceedingJoinPoint proceedingPoint = new ElectricityNavTask(closureState).linkClosureAndJoinPoint(69648);
        Annotation annotation = locationAnnotation;
        // The reflective lookup happens only while the static cache is empty; later calls reuse
        // the cached annotation.
        if (annotation == null) {
            annotation = HomeFragment.class.getDeclaredMethod("w").getAnnotation(CheckLocation.class);
            locationAnnotation = annotation;
        }
        CheckLocation checkLocation = (CheckLocation) annotation;
        // The wrapped body runs only if the around advice calls proceed on proceedingPoint.
        aspect.around(proceedingPoint);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaching the adapter, page listener and tab click listener stops the pager and tab
        // adapter from calling back into this fragment after it is destroyed.
        binding.viewPager.setAdapter(null);
        binding.viewPager.removeOnPageChangeListener(this);
        tabAdapter.setOnItemClickListener(null);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Sets the selection and then rebinds every tab; for example, selecting page 0 sets
        // selectedIndex to 0.
        tabAdapter.selectedIndex = position;
        tabAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void loadData(boolean isInitial) {
        // The initial load and refresh loads make the same call, because isInitial is not read.
        viewModel.scope.load(null, true);
    }

    @Override
    public void observeData() {
        viewModel.scope.data.observe(this, new ResultDispatcher2(this));
    }

    @Override
    public Class<HomeVM> getViewModelClass() {
        return HomeVM.class;
    }

    /**
     * Runs an integer animation from 0 to 100 over 600 ms and hands each value to a
     * FadeUpdateListener built from the view and the isShowing flag. The interpolator is the enter
     * curve for showing and the exit curve for hiding.
     */
    public final void animateView(View view, boolean isShowing) {
        ValueAnimator animator = ValueAnimator.ofInt(0, 100);

        if (isShowing) {
            animator.setInterpolator(Interpolators.enterInterpolator);
        } else {
            animator.setInterpolator(Interpolators.exitInterpolator);
        }

        animator.setDuration(600);
        animator.addUpdateListener(new FadeUpdateListener(isShowing, view));

        animator.start();
    }

    /**
     * The cast to the type variable T is unchecked, so the original throwable leaves as it is. The
     * RuntimeException return type lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
