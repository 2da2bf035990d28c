/*
 * Callbacks that hand back an employee's business email or business mobile number once it has been
 * obtained.
 */
package com.bramelor.tube.fd.myteam.viewModel;

public interface MyTeamViewModelValueDelegate {

    void onGotBusinessEmail(String businessEmail);


    void onGotBusinessMobileNumber(String mobile);

}
