package com.valralix.bsm.common.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.valralix.bsm.common.ui.view.TitleView
import java.io.Serializable
import java.lang.reflect.ParameterizedType

/**
 * Data-binding activity: BaseActivity sets the layout through setContentViewWithBinding, which
 * binds it, creates the view model and then runs the hooks in a fixed order: initViews, initView,
 * bindViews, bindClickIds, initListener, then observeViewModel, initObserver, observeData,
 * bindViewModelObserve. BaseActivity goes on with initListeners and initData.
 */
abstract class BindBaseActivity<B : ViewDataBinding, VM : ViewModel> : BaseActivity() {

    lateinit var binding: B

    lateinit var viewModel: VM

    /** The same binding and view model under the names some screens use. */
    lateinit var mBinding: B

    lateinit var mViewDatabinding: B

    lateinit var mViewModel: VM

    /** The layout; a subclass overrides getLayoutId or layoutRes. */
    open fun layoutRes(): Int = 0

    override fun getLayoutId(): Int = layoutRes()

    /** The view model class; by default the second type argument of the subclass. */
    @Suppress("UNCHECKED_CAST")
    open fun getViewModelClass(): Class<VM> {
        val type = javaClass.genericSuperclass as ParameterizedType
        return type.actualTypeArguments[1] as Class<VM>
    }

    override fun useDataBinding(): Boolean = true

    override fun setContentViewWithBinding(layoutId: Int) {
        val bound: B = DataBindingUtil.setContentView(this, layoutId)
        bound.lifecycleOwner = this
        binding = bound
        mBinding = bound
        mViewDatabinding = bound
        val model = ViewModelProvider(this)[getViewModelClass()]
        viewModel = model
        mViewModel = model
        initViews()
        initView()
        initMap()
        bindViews()
        bindClickIds()
        initListener()
        observeViewModel()
        initObserver()
        observeData()
        bindViewModelObserve()
    }

    override fun initListeners() {}

    override fun initData() {}

    open fun initViews() {}

    /** Map screens set up their map here, after initViews has created it. */
    open fun initMap() {}

    /** Map screens close themselves here when location is not granted. */
    open fun checkLocationPermission() {}

    override fun onResume() {
        super.onResume()
        checkLocationPermission()
    }

    open fun initView() {}

    open fun bindViews() {}

    open fun bindClickIds() {}

    open fun initListener() {}

    open fun observeViewModel() {}

    open fun initObserver() {}

    open fun observeData() {}

    open fun bindViewModelObserve() {}

    open fun isDarkStatusBar(): Boolean = false

    open fun isTranslucentStatusBar(): Boolean = false

    open fun isSwipeBackEnabled(): Boolean = true

    override val immersionBar: ImmersionBar
        get() {
            val bar = super.immersionBar.statusBarDarkFont(isDarkStatusBar())
            if (isTranslucentStatusBar()) bar.transparentStatusBar()
            return bar
        }

    /** The first TitleView of the layout, or null. */
    open fun getTitleBar(): TitleView? = findTitleView(contentView)

    private fun findTitleView(view: View): TitleView? {
        if (view is TitleView) return view
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                findTitleView(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }

    fun getExtras(): Bundle? = getBundle()

    fun getStringParam(key: String?): String? = getStringExtra(key)

    fun getIntParam(key: String?): Int = getIntExtra(key)

    fun getSerializableParam(key: String?): Serializable = getSerializableExtra(key)

    fun getExtraOrThrow(key: String?): Serializable = getSerializableExtra(key)

    fun launchForResult(cls: Class<out Activity?>, listener: ActivityResultListener?) {
        startActivityForResultWithListener(cls, listener)
    }

    fun launchForResult(intent: Intent?, options: Bundle?, listener: ActivityResultListener?) {
        startActivityForResultWithListener(intent, options, listener)
    }

    fun setClickListeners(vararg ids: Int) = setClickListenersByIds(*ids)

    fun setOnClickListeners(vararg ids: Int) = setClickListenersByIds(*ids)

    fun setOnClickIds(vararg ids: Int) = setClickListenersByIds(*ids)

    fun addClickListener(vararg ids: Int) = setClickListenersByIds(*ids)

    fun addClickView(vararg views: View) = setClickListeners(*views)
}
