/*
 * Terms-of-service screen that reports the user's choice to its caller as an activity result.
 * Agreeing finishes with RESULT_OK and cancelling finishes with RESULT_CANCELED, each after
 * logging its own click event. Each resume logs a screen view.
 */
package com.bramelor.tube;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.bramelor.tube.utils.GA;

public class RegistrationAgreeActivity extends BaseActivity implements View.OnClickListener {

    private Button mBtnAgree;
    private Button mBtnCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration_tos);

        mBtnAgree = (Button) findViewById(R.id.btn_registration_tos_agree);
        mBtnCancel = (Button) findViewById(R.id.btn_registration_tos_cancel);

        mBtnAgree.setOnClickListener(this);
        mBtnCancel.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {
        // Compares the clicked view with the two stored buttons; a click from any other view sets
        // no result and leaves the screen open.
        if (v.equals(mBtnAgree)) {
            GA.INSTANCE.click("RegistrationAgreeActivity_BtnAgree_click");
            setResult(RESULT_OK);
            finish();
        } else if (v.equals(mBtnCancel)) {
            GA.INSTANCE.click("RegistrationAgreeActivity_BtnCancel_click");
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        GA.INSTANCE.view("RegistrationAgreeActivity", "RegistrationAgreeActivity");

    }
}
