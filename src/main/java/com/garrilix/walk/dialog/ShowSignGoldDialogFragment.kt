package com.garrilix.walk.dialog

/** The gold of the day's sign-in. */
class ShowSignGoldDialogFragment : ShowGoldDialogFragment() {
    /**
     * Only the title differs from the gold dialog.
     */
    override fun title() = "签到成功"

    companion object {
        @JvmStatic
        fun newInstance() = ShowSignGoldDialogFragment()
    }
}
