package com.valralix.bsm.common.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.lang.reflect.ParameterizedType

/**
 * Data-binding fragment of a BaseActivity of type [A]. onCreateView inflates the layout through
 * DataBindingUtil and creates the view model; onViewCreated then runs initView, initRefresh,
 * observeData, observeViewModel and initData, in that order. loadData(true) runs on the first
 * resume.
 */
abstract class BindBaseFragment<A : BaseActivity, B : ViewDataBinding, VM : ViewModel> : BaseFragment() {

    lateinit var binding: B

    lateinit var viewModel: VM

    /** The hosting activity, set on attach. */
    @JvmField
    var activity: A? = null

    private var loaded = false

    /** The same binding, under the name some fragments use. */
    lateinit var viewBinding: B

    /** The layout; subclasses override one of getLayoutId, layoutId or getLayoutResId. */
    open fun getLayoutResId(): Int = 0

    open fun layoutId(): Int = getLayoutResId()

    open fun getLayoutId(): Int = layoutId()

    /** The view model class; by default the third type argument of the subclass. */
    @Suppress("UNCHECKED_CAST")
    open fun getViewModelClass(): Class<VM> {
        val type = javaClass.genericSuperclass as ParameterizedType
        return type.actualTypeArguments[2] as Class<VM>
    }

    open fun viewModelClass(): Class<VM> = getViewModelClass()

    open fun initView() {}

    open fun initRefresh() {}

    open fun initData() {}

    open fun observeData() {}

    open fun observeViewModel() {}

    /** Loads the fragment's data; isInitial is true for the load on the first resume. */
    open fun loadData(isInitial: Boolean) {}

    @Suppress("UNCHECKED_CAST")
    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        activity = context as? A
    }

    override fun onDetach() {
        super.onDetach()
        activity = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        viewBinding = binding
        viewModel = ViewModelProvider(this)[viewModelClass()]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.lifecycleOwner = viewLifecycleOwner
        initView()
        initRefresh()
        observeData()
        observeViewModel()
        initData()
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) {
            loaded = true
            loadData(true)
        }
    }
}
