/*
 * Web-view screen for applying for electronic forms. It reads isBackHome from the arguments,
 * requires the "FormApplication" function code, and builds the form path from the stored company
 * code.
 */
package com.bramelor.tube;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.bramelor.tube.utils.GA;
import com.bramelor.tube.view.BaseWebViewFragment;

import java.util.Arrays;
import java.util.List;

public class FormApplyFragment extends BaseWebViewFragment {

    boolean isBackHome = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must be non-null; a missing key defaults to false.
        isBackHome =getArguments().getBoolean("isBackHome",false);
        setIsBackHome(isBackHome);
    }

    @Override
    protected void hookOnResume() {
        super.hookOnResume();
        setTitle(R.string.SH_EformApply);
        GA.INSTANCE.view("FormApplyFragment","FormApplyFragment");
    }

    @Override
    protected List<String> getFunctionCodeWithAuthorization() {
        return Arrays.asList("FormApplication");
    }

    @Override
    protected String getTargetPath() {
        // The path upper-cases the company code, while getUrlParameter appends it as stored.
        return "bpm/applyform?moduleType=apply&device=android&mode=mobile" +
                "&companyCode=" + TubeApp.preferencesHelper.getCompanyCode().toUpperCase();
    }

    @Override
    protected String getUrlParameter() {
        return "&companyCode="+TubeApp.preferencesHelper.getCompanyCode();
    }

    @Override
    protected WebFormType getType() {
        return WebFormType.FormApply;
    }

}
