/*
 * Shows a two-column grid of articles and fetches them page by page through InformationVM.
 * initData asks for page 1, and pulling up asks for the page after pageNum. observeData routes
 * articleResult to a ResultDispatcher2 built on this fragment. The adapter wraps the same articles
 * list that item clicks index, so the two must stay in step.
 */
package com.valralix.home.ui.fragment

import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.valralix.bsm.common.base.BaseActivity
import com.valralix.bsm.common.base.BindBaseFragment
import com.valralix.bsm.common.ui.activity.WebViewActivity
import com.valralix.home.R
import com.valralix.home.databinding.FragmentInformationBinding
import com.valralix.home.model.ArticleBean
import com.valralix.home.ui.adapter.InformationAdapter
import com.valralix.home.ui.viewmodel.InformationVM
import kotlinx.coroutines.launch
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.result.ResultDispatcher2
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class InformationFragment : BindBaseFragment<BaseActivity, FragmentInformationBinding,InformationVM>(), OnItemClickListener {
    /**
     * Starts at 1, and onLoadMore requests pageNum + 1, so the first pull asks for page 2.
     * loadPage takes its own parameter and leaves this field unchanged.
     */
    var pageNum: Int = 1
    /**
     * Shared with the adapter by reference, so the grid draws whatever this list holds, and
     * onItemClick reads positions from it.
     */
    val articles = arrayListOf<ArticleBean.ListDTO>()

    lateinit var adapter: InformationAdapter

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun layoutId(): Int {
        return R.layout.fragment_information
    }

    override fun initData() {
        loadPage(1)
        lifecycleScope.launch {

        }

    }

    override fun initView() {
        // Two columns, scrolling vertically, not reversed.
        binding.recyclerView.layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
        adapter = InformationAdapter(articles)
        binding.recyclerView.adapter = adapter
        // Shown in place of the grid while articles is empty.
        adapter.setEmptyView(R.layout.rv_no_data_transparent_view)
        adapter.setOnItemClickListener(this)
        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(layout: com.scwang.smart.refresh.layout.api.RefreshLayout) {

            }

            // Pulling up loads the next page
            override fun onLoadMore(layout: com.scwang.smart.refresh.layout.api.RefreshLayout) {
                loadPage(pageNum + 1)
            }
        })
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The position is valid for articles because the adapter was built over this same list.
        val url = articles[position].getUrl()
        // A null or empty URL opens nothing.
        if (!TextUtils.isEmpty(url)) {
            WebViewActivity.start(activity, "资讯详情", url)
        }
    }

    override fun viewModelClass(): Class<InformationVM> {
        return InformationVM::class.java
    }

    override fun observeData() {
        // Observed with the fragment as lifecycle owner, so results are delivered only while it is
        // started.
        viewModel.articleResult.observe(this, ResultDispatcher2(this))
    }

    /**
     * Forwards the page number unchanged to the view model.
     */
    fun loadPage(pageNum: Int) {
        viewModel.getArticle(pageNum)
    }
}
