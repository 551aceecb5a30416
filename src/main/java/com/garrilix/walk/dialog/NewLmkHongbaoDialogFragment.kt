package com.garrilix.walk.dialog

/** The zero-threshold (money) red packet bubble's dialog. */
class NewLmkHongbaoDialogFragment : NewYunDongRedDialogFragment() {
    /**
     * Only the title differs; the video and event flow is the parent's.
     */
    override fun title() = "零门槛红包"

    companion object {
        @JvmStatic
        fun newInstance() = NewLmkHongbaoDialogFragment()
    }
}
