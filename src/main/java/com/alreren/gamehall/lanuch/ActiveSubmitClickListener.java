/*
 * Reads the text fields and gender choice of an activation form when its submit button is clicked
 * and checks them with the activity's validateForm. If they pass, it shows a loading dialog and
 * starts an ActiveSubmitTask through AsyncTaskRunner. A boolean under "active_send" in shared
 * preferences blocks any further submission: when it is set, a toast is shown and no task starts.
 * The listener passes itself into the task, which can reach the activity through the
 * package-visible activity field.
 */
package com.alreren.gamehall.lanuch;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.alreren.gamehall.common.SYYApp;
import com.alreren.gamehall.common.AsyncTaskRunner;
import com.alreren.gamehall.dialog.UpdateDialog;
import com.alreren.gamehall.util.ToastUtil;

class ActiveSubmitClickListener implements View.OnClickListener {
    final ActiveActivity activity;
    private final RadioGroup genderGroup;
    private final EditText postCodeInput;
    private final EditText phoneInput;
    private final EditText emailInput;
    private final EditText idCodeInput;
    private final EditText addressInput;
    private final EditText personInput;

    ActiveSubmitClickListener(final ActiveActivity activity, final EditText personInput, final EditText phoneInput, final EditText postCodeInput, final EditText addressInput, final EditText idCodeInput, final EditText emailInput, final RadioGroup genderGroup) {
        this.activity = activity;
        this.personInput = personInput;
        this.phoneInput = phoneInput;
        this.postCodeInput = postCodeInput;
        this.addressInput = addressInput;
        this.idCodeInput = idCodeInput;
        this.emailInput = emailInput;
        this.genderGroup = genderGroup;
    }

    @Override
    public void onClick(final View v) {
        final String person = this.personInput.getText().toString();
        final String phone = this.phoneInput.getText().toString();
        final String postCode = this.postCodeInput.getText().toString();
        final String address = this.addressInput.getText().toString();
        final String idCode = this.idCodeInput.getText().toString();
        final String email = this.emailInput.getText().toString();
        // Any checked id other than R.id.sir, including -1 when no button is checked, gives "1".
        final String sex = this.genderGroup.getCheckedRadioButtonId() == R.id.sir ? "0" : "1";
        // Email and sex are not passed to validateForm, so neither can stop the submit through
        // this check.
        boolean complete = this.activity.validateForm(person, address, phone, postCode, idCode);
        final Context ctx = SYYApp.getInstance();

        // packageName + "_preferences" is the file name Android uses for an app's default shared
        // preferences.
        SharedPreferences spref = ctx.getSharedPreferences(ctx.getPackageName() + "_preferences", Context.MODE_PRIVATE);
        
        boolean active_ok = spref.getBoolean("active_send", false);
        
        // The toast is shown whether or not the form passed validation, and the condition below
        // stops the submit in either case.
        if (active_ok)ToastUtil.showToast("每个手机只能提交一次");
        
        if ((complete) && (!active_ok)) {
            UpdateDialog.showLoading(this.activity);
            // The task gets this listener rather than the activity, so it reaches the activity
            // through the activity field.
            AsyncTaskRunner.startTask(ctx, null, new ActiveSubmitTask(this, person, phone, postCode, address, idCode, email, sex));
        }
    }
}
