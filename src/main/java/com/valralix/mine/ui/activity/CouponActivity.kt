/*
 * Shows the user's coupons in a RecyclerView, with a footer row for adding a coupon and a layout
 * for when the list is empty. The view model's a() loads the list when data is first set up and
 * again on each pull-to-refresh. Its discountCardResult is observed through ResultDispatcher2,
 * which is bound to this activity. Tapping the footer's rl_add row opens AddCouponActivity for a
 * result, and finish() reports RESULT_OK to the caller when resultSet is true.
 */
package com.valralix.mine.ui.activity

import android.app.Activity
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.valralix.bsm.common.base.BindBaseActivity
import com.valralix.mine.R
import com.valralix.mine.databinding.ActivityCouponBinding
import com.valralix.mine.ui.adapter.TeamCouponAdapter
import com.valralix.mine.ui.viewmodel.CouponVM
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.result.ActivityResultHandler
import app.result.ResultDispatcher2
import keyboard.KeyboardUtils

class CouponActivity : BindBaseActivity<ActivityCouponBinding, CouponVM>() {

    companion object {
        const val DEFAULT_CODE = 0

    }

    lateinit var couponAdapter: TeamCouponAdapter

    @JvmField
    var resultSet = false

    override fun getLayoutId(): Int {
        return R.layout.activity_coupon
    }

    override fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        val mAnimator = mBinding.recyclerView.itemAnimator
        if (mAnimator is DefaultItemAnimator) {
            /*解决调用 notifyItemChanged闪烁问题,取消动画*/
            mAnimator.supportsChangeAnimations = false
        }
        couponAdapter = TeamCouponAdapter(ArrayList())
        val view = View.inflate(this, R.layout.coupon_foot_view, null)
        // This activity is the listener, so clicks go to onClick; the !! throws if the footer
        // layout has no rl_add.
        view.findViewById<View>(R.id.rl_add)!!.setOnClickListener(this)
        couponAdapter.addFooterView(view, -1, LinearLayout.VERTICAL)
        // This keeps the add footer visible even while the empty view is shown.
        couponAdapter.footerWithEmptyEnable = true
        mBinding.recyclerView.adapter = couponAdapter
        couponAdapter.setEmptyView(R.layout.no_coupon_view2)
        mBinding.refreshLayout.setOnRefreshListener(OnRefreshListener { mViewModel.a() })
    }

    override fun initData() {
        mViewModel.a()
    }

    override fun getViewModelClass(): Class<CouponVM> {
        return CouponVM::class.java
    }

    override fun observeData() {
        mViewModel.discountCardResult.observe(this, ResultDispatcher2(this))
    }

    /**
     * setResult must run before super.finish(), or the caller would not receive RESULT_OK.
     */
    override fun finish() {
        if (resultSet) {
            setResult(Activity.RESULT_OK)
        }
        super.finish()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.rl_add) {
            launchForResult(AddCouponActivity::class.java, ActivityResultHandler(this))
        }
    }

    /**
     * The keyboard helpers all hand off to KeyboardUtils and pass this activity as context.
     */
    override fun hideKeyboard(v: View?) {
        KeyboardUtils.hideKeyboard(this, v)
    }

    override fun showKeyboard(v: View) {
        KeyboardUtils.showKeyboard(this, v)
    }

    override fun toggleSoftInput(v: View) {
        KeyboardUtils.toggleSoftInput(this, v)
    }
}
