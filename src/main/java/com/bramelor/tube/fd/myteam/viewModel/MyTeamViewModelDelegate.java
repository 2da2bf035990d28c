/*
 * Callbacks reporting a failed My Team request, split into API failure and network failure.
 */
package com.bramelor.tube.fd.myteam.viewModel;

public interface MyTeamViewModelDelegate {

    void onApiFail();

    void onNetworkFail();

}
