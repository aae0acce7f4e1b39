/*
 * Shows the user's messages in a paged list with pull-to-refresh. initView builds a PageAdapter
 * through PageSetup, applies MessageAdapterConfig and hooks up the refresh layout. initData then
 * attaches a load-more builder sized from the view model's paging config and starts collecting
 * paging state into MessageListCollector. Last, it sends Refresh to load the first page. Because
 * initData reads the lateinit mAdapter, initView must run first.
 */
package com.valralix.mine.ui.activity

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import adapterdsl.bindAdapter
import com.ralveza.commonadapter.base.LoadMoreBuilder
import com.ralveza.commonadapter.instance.CommonAdapter
import com.ralveza.pagehelper.PageAdapter
import app.pagehelper.LoadLambda
import app.pagehelper.PageEvent as PageAction
import app.pagehelper.PageAdapterHolder
import paging.PageSetup
import com.valralix.bsm.common.base.BindBaseActivity
import com.valralix.mine.R
import com.valralix.mine.databinding.ActivityMessageNewBinding
import com.valralix.mine.ui.viewmodel.MessageVmNew
import kotlinx.coroutines.launch

class MessageActivityNew : BindBaseActivity<ActivityMessageNewBinding, MessageVmNew>() {
    companion object {
        const val DEFAULT_INDEX = 0
    }
    override fun getLayoutId(): Int = R.layout.activity_message_new

    override fun initData() {
        val adapter: CommonAdapter = mAdapter
        // Preload size and minimum preload count come from the pager config, and the view model's
        // pager is handed to the builder through LoadLambda.
        val builder = LoadMoreBuilder(viewModel.messages.config.preLoadSize,
            viewModel.messages.config.minPreLoadCount,
            LoadLambda(viewModel.messages))
        // Move the load-more scroll listener from the previous builder to the new one
        val oldBuilder = adapter.loadMoreBuilder
        // Removing the previous builder's listener keeps a repeated initData from leaving two
        // scroll listeners that both trigger load-more.
        if (oldBuilder != null && builder != oldBuilder) {
            adapter.recyclerView?.removeOnScrollListener(oldBuilder.scrollListener)
        }
        adapter.loadMoreBuilder = builder
        // recyclerView is null while the adapter is unattached, and then no listener is added.
        adapter.recyclerView?.addOnScrollListener(builder.scrollListener)
        viewModel.messages.run {
            pageFetch.keyProvider = null
            initialized = true
        }
        lifecycleScope.launch {
            viewModel.messages.pagingState.collect(MessageListCollector(this@MessageActivityNew))
        }
        // Refresh is sent only after the pager is marked initialized and collection has been
        // launched.
        viewModel.messages.sendEvent(PageAction.Refresh)
    }
    lateinit var mAdapter: PageAdapter
    override fun initView() {
        val init: PageSetup.() -> Unit = {
            val adapter = PageAdapter(lifecycleScope)
            MessageAdapterConfig(this@MessageActivityNew).invoke(PageAdapterHolder(adapter))
            recyclerView.bindAdapter(adapter)
            this.mAdapter = adapter
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
        val setup = PageSetup(binding.recyclerView)
        setup.init()
        // Takes the adapter that the init lambda assigned on the PageSetup receiver.
        mAdapter = setup.mAdapter
        binding.refreshLayout.setOnRefreshListener(RefreshListener(this))
    }

    override fun getViewModelClass(): Class<MessageVmNew> = MessageVmNew::class.java

    override fun onClick(view: View) {

    }
}
