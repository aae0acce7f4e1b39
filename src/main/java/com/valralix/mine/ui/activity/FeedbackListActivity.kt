/*
 * Lists the user's feedback entries in a recycler view fed by the view model's list loader.
 */
package com.valralix.mine.ui.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import adapterdsl.setUp
import com.ralveza.commonadapter.instance.CommonAdapter
import com.valralix.bsm.common.base.BindBaseActivity
import com.valralix.mine.R
import com.valralix.mine.databinding.ActivityFeedbackListBinding
import com.valralix.mine.ui.viewmodel.FeedbackListVm
import kotlinx.coroutines.launch

class FeedbackListActivity:BindBaseActivity<ActivityFeedbackListBinding,FeedbackListVm>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }
    override fun getLayoutId(): Int =R.layout.activity_feedback_list

    /**
     * The collector submits into mAdapter, so initView must already have assigned it. The
     * collector is launched before launchRequest(null) starts the first load.
     */
    override fun initData() {
        lifecycleScope.launch {
            viewModel.listLoader.flow.collect(FeedbackListCollector(this@FeedbackListActivity))
        }
        viewModel.listLoader.launchRequest(null)
    }
    lateinit var mAdapter: CommonAdapter
    override fun initView() {
        // The setUp result is cast to CommonAdapter, so any other adapter type throws
        // ClassCastException here.
        mAdapter = binding.recyclerView.setUp {
            setupDefaults()
            adapter(lifecycleScope, FeedbackAdapterInitializer(this@FeedbackListActivity))
        } as CommonAdapter
    }

    fun shouldShowTitle(): Boolean = true

    override fun onClick(view: View) {

    }
}
