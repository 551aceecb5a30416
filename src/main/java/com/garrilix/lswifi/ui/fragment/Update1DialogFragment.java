/*
 * Presents an update prompt as a centred dialog whose title and message come from an
 * UpdateInfoBean and whose two controls report to a DialogActionListener. Callers create it with
 * newInstance, set a listener and call showWithInfo. onCreateView then styles the window and binds
 * views, onResume fills the text, and the back key or dismissDialog closes it. show first removes
 * this fragment from the manager, and if the normal show throws it falls back to showForced, which
 * adds the fragment with a commit that tolerates state loss. The isShowing flag tracks the period
 * from view binding to dismissal.
 */
package com.garrilix.lswifi.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.garrilix.common.app.AppContext;
import com.garrilix.common.bean.UpdateInfoBean;
import com.garrilix.lswifi.R;

import java.lang.reflect.Field;

import unnamed.DialogActionListener;

public class Update1DialogFragment extends DialogFragment implements View.OnClickListener {


    LinearLayout okButtonLayout;
    TextView titleText;
    TextView messageText;
    private ImageView closeImage;
    private Activity activity;
    private DialogActionListener listener;
    private boolean isShowing;
    /**
     * Null leaves the close icon hidden and the title and message as the layout defines them.
     */
    private UpdateInfoBean updateInfo;
    /**
     * Cached from getDialog in onCreateView. hideDividerLine does nothing while it is null.
     */
    private Dialog dialog;

    public static Update1DialogFragment newInstance() {
        Update1DialogFragment fragment = new Update1DialogFragment();
        Bundle bundle = new Bundle();
        fragment.setArguments(bundle);
        return fragment;
    }

    private void bindViews(View root) {
        // Runs from onCreateView after dialog is cached, so the divider lookup sees the current
        // dialog.
        hideDividerLine();

        isShowing = true;

        okButtonLayout = root.findViewById(R.id.ok_btn_layout);
        titleText = root.findViewById(R.id.exit_app_str);
        messageText = root.findViewById(R.id.exit_app_str2);

        okButtonLayout.setOnClickListener(this);
        closeImage = root.findViewById(R.id.closeIv);
        closeImage.setOnClickListener(this);
        // Forced updates cannot be closed
        if (updateInfo != null){
            // An is_force of 1 hides the close icon and leaves only the OK control. Any other
            // value shows it.
            if(updateInfo.getIs_force() == 1) closeImage.setVisibility(View.GONE);
            else closeImage.setVisibility(View.VISIBLE);
        }else {
            closeImage.setVisibility(View.GONE);
        }
    }

    private void hideDividerLine() {
        if(dialog == null) return;
        try {
            // getIdentifier returns 0 when the platform has no titleDivider. The lookup then
            // normally finds no view, and the resulting exception is caught and printed, leaving
            // the dialog unchanged.
            int dividerId = dialog.getContext().getResources().getIdentifier("android:id/titleDivider", null, null);
            View divider = dialog.findViewById(dividerId);
            divider.setBackgroundColor(Color.TRANSPARENT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Neither branch dismisses the dialog, so closing after a tap is left to the listener or a
        // later dismissDialog call. With a null listener, taps do nothing.
        if (id == R.id.ok_btn_layout){
            if (listener != null)
                listener.onConfirm();
        }

        if (id == R.id.closeIv){
            if (listener != null)
                listener.onCancel();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialog = getDialog();
        activity = getActivity();
        // getDialog returns null when the fragment is not shown as a dialog, and window styling is
        // then skipped.
        if (dialog != null && activity != null) {
            dialog.setCanceledOnTouchOutside(true);
            dialog.setCancelable(true);
            Window window = dialog.getWindow();
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.CENTER;
            window.setDimAmount(0.4f);
            window.setAttributes(layoutParams);
            // The transparent window background lets the inflated layout's own shape show, while
            // the screen behind is dimmed to 0.4.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        View rootView = inflater.inflate(R.layout.dialog_update_app, container, false);
        bindViews(rootView);
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Back is consumed and closes through dismissDialog whatever is_force holds. Other
                // keys return false and keep their default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    dismissDialog();
                    return true;
                }
                return false;
            }
        });
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Covers dismissals that do not go through dismissDialog, such as a tap outside, which
        // setCanceledOnTouchOutside allows.
        isShowing = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Text is filled only when the version name and message are both non-null. The title joins
        // the app name, 新版 and the version name.
        if (updateInfo!=null&&updateInfo.getVersionname()!=null&&updateInfo.getMessage()!=null){
            titleText.setText(AppContext.instance.getString(R.string.app_name)+"新版"+updateInfo.getVersionname());
            messageText.setText(updateInfo.getMessage()+"");
        }

    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            FragmentTransaction transaction = manager.beginTransaction();
            // Removing this fragment first keeps a repeated show of the same instance from adding
            // it twice. Once the manager has saved its state, these commits throw, and the forced
            // path runs instead.
            transaction.remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            showForced(manager, tag);
        }
    }

    // Sets DialogFragment's internal shown flags via reflection and commits allowing state loss
    public void showForced(FragmentManager manager, String tag) {
        try {
            // Each flag is set in its own try, so a field absent from the DialogFragment in use
            // only skips that flag. The add below runs either way.
            Field dismissed = DialogFragment.class.getDeclaredField("mDismissed");
            dismissed.setAccessible(true);
            dismissed.set(this, false);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        try {
            Field shownByMe = DialogFragment.class.getDeclaredField("mShownByMe");
            shownByMe.setAccessible(true);
            shownByMe.set(this, true);
        } catch (NoSuchFieldException | IllegalAccessException e) {
            e.printStackTrace();
        }
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(this, tag);
        // commitAllowingStateLoss lets the add go through after state is saved, but the add is not
        // part of the saved state if the activity is later restored.
        transaction.commitAllowingStateLoss();
    }




    public void dismissDialog() {
        // The flag is cleared before dismissing, so isShowing reports false even if
        // dismissAllowingStateLoss throws.
        isShowing = false;
        try {
            dismissAllowingStateLoss();
        }catch (Exception e){
              e.printStackTrace();
        }
    }

    public void setListener(DialogActionListener listener) {
        this.listener = listener;
    }

    public void showWithInfo(FragmentManager fm, String tag,UpdateInfoBean updateInfoBean) {
        show(fm, tag);
        // updateInfo is assigned after show. show only schedules its transaction, so the bean is
        // normally in place by the time bindViews and onResume read it.
        updateInfo = updateInfoBean;
    }


    public boolean isShowing() {
        return isShowing;
    }
}
