package unnamed;

/** What a dialog reports back: confirmed or cancelled. */
public interface DialogActionListener {
    void onConfirm();

    void onCancel();
}
