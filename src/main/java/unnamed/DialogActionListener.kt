package unnamed

/** A dialog's two answers. */
interface DialogActionListener {
    fun onConfirm()

    fun onCancel()
}
