package com.bramelor.tube;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the registration activities (RegistrationFormListActivity, RegistrationAgreeActivity).
 */
public class BaseActivity extends AppCompatActivity {
}
