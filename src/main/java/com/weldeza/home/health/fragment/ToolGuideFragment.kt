/*
 * One guide page. The type passed to newInstance picks the image shown, and the view model's
 * visible flag is set true only for type 3. The layout's click handler, BackToMainHandler, opens
 * the main screen and closes the host activity.
 */
package com.weldeza.home.health.fragment

import android.os.Bundle
import com.garrilix.mvvm.base.BaseDbFragment
import com.weldeza.home.R
import com.weldeza.home.databinding.ToolFragmentGuideBinding
import com.weldeza.home.health.viewmodel.ToolGuideViewModel
import unnamed.ImageLoader
import unnamed.RouteNavigator

class ToolGuideFragment : BaseDbFragment<ToolGuideViewModel, ToolFragmentGuideBinding>() {

    private var type = 1

    override fun layoutId(): Int = R.layout.tool_fragment_guide

    companion object {
        /**
         * The type goes into the fragment's arguments so it is restored when the fragment is
         * recreated.
         */
        fun newInstance(type: Int): ToolGuideFragment {
            val args = Bundle()
            val fragment = ToolGuideFragment()
            args.putInt("TYPE", type)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.viewModel = mViewModel
        mDatabind.click = BackToMainHandler()
        arguments?.let {
            // If the arguments or the key are missing, type stays at 1. Types outside 1 to 3 load
            // no image.
            type = it.getInt("TYPE", 1)
        }
        mViewModel.visible.value = type == 3
        when(type) {
            1-> ImageLoader.load(activity, R.drawable.pic_tool_guide_1, mDatabind.ivToolGuide)
            2-> ImageLoader.load(activity, R.drawable.pic_tool_guide_2, mDatabind.ivToolGuide)
            3-> ImageLoader.load(activity, R.drawable.pic_tool_guide_3, mDatabind.ivToolGuide)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    inner class BackToMainHandler{

        /**
         * Uses the same route as the guide activity's back key. A detached fragment still
         * navigates, but it finishes nothing.
         */
        fun finishToMain(){
            RouteNavigator.navigate("/library_mvvm/ToolMainActivity")
            activity?.finish()
        }
    }
}
