/*
 * Hosts the e-form approval web page: the base web view fragment loads the given target path with
 * no extra URL parameter as a FormSign form, naming FormSigningApp as the function code that needs
 * authorization. On each resume it sets the e-form approval title and logs a screen view.
 */
package com.bramelor.tube.ApprovalCenter.Fragments;

import com.bramelor.tube.R;
import com.bramelor.tube.utils.GA;
import com.bramelor.tube.view.BaseWebViewFragment;

import java.util.Arrays;
import java.util.List;

public class ReviewCenterFragment extends BaseWebViewFragment{

    @Override
    protected List<String> getFunctionCodeWithAuthorization() {
        return Arrays.asList(new String[]{"FormSigningApp"});
    }

    @Override
    protected String getTargetPath() {
        return "bpm/mobile/approve?deviceFrom=GaiaApp";
    }

    @Override
    protected String getUrlParameter() {
        return "";
    }

    @Override
    protected WebFormType getType() {
        return WebFormType.FormSign;
    }


    @Override
    protected void hookOnResume() {
        super.hookOnResume();
        setTitle(R.string.SH_eFormApproval);
        GA.INSTANCE.view("ReviewCenterFragment", "ReviewCenterFragment");
    }
}
