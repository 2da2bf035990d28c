/*
 * Turns callback-based SimpleAPIClient requests into RxJava Observables. Each method wraps one GET
 * or POST in Observable.create, so a new request starts on every subscription. On success the
 * callback emits the single result and completes. A request failure becomes a RuntimeException
 * carrying the server message, and a network failure becomes a NetworkErrorException. The class
 * extends ContextWrapper so the service itself is the Context given to SimpleAPIClient, while the
 * stored fragment goes to every callback.
 */
package com.bramelor.tube.api.foundation;

import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.ContextWrapper;

import androidx.fragment.app.Fragment;

import com.bramelor.tube.controller.APICallbackFactory;
import com.bramelor.tube.controller.SimpleAPIClient;
import com.bramelor.tube.controller.callback.CatchErrorRequestCallback;
import com.bramelor.tube.model.MyTeam;
import com.bramelor.tube.model.MyTeamDepartment;
import com.bramelor.tube.model.MyTeamField;
import com.bramelor.tube.model.MyTeamProfileAuthorizations;
import com.bramelor.tube.model.MyTeamProfileBasicInfo;
import com.bramelor.tube.model.MyTeamProfileEmployeeExpatriationInfo;
import com.bramelor.tube.model.MyTeamProfileEmployeeInfo;

import io.reactivex.Observable;

import java.util.Arrays;

public class FoundationSupportAPIService extends ContextWrapper implements FoundationAPIService {
    /**
     * Handed to each callback's constructor and held for as long as this service object lives.
     */
    private Fragment fragment;

    public FoundationSupportAPIService(Context base, Fragment fragment) {
        super(base);
        this.fragment = fragment;
    }

    @Override
    public Observable<MyTeamDepartment.MyTeamDepartments> getPositionDepartment() {
        // Unlike the profile lookups, this one uses CatchErrorRequestCallback; the one-element
        // list {"MyTeam"} is passed to SimpleAPIClient along with the result class.
        return Observable.create(emitter ->
                SimpleAPIClient.getInstance().get(FoundationSupportAPIService.this, MyTeamDepartment.MyTeamDepartments.class, Arrays.asList(new String[]{"MyTeam"}), new CatchErrorRequestCallback<MyTeamDepartment.MyTeamDepartments>(fragment) {
                    @Override
                    protected void onSuccess(MyTeamDepartment.MyTeamDepartments response) {
                        // Each department is updated in place by fillUIValue(null) before
                        // emission, so subscribers get the already-filled objects; an empty
                        // response skips the loop and is emitted as is.
                        for (MyTeamDepartment myTeamDepartment : response) {
                            myTeamDepartment.fillUIValue(null);
                        }
                        // onNext followed by onComplete makes the Observable yield exactly one
                        // item per subscription.
                        emitter.onNext(response);
                        emitter.onComplete();
                    }

                    @Override
                    public void onRequestFailure(int code, SimpleAPIClient.ErrorResponse response) {
                        // The server message becomes the exception text; the onComplete after
                        // onError is ignored, because RxJava's create emitter is already
                        // terminated.
                        emitter.onError(new RuntimeException(response.getErrorMessage()));
                        emitter.onComplete();
                    }

                    @Override
                    protected void onNetworkFailed() {
                        // Network failures surface as NetworkErrorException with a fixed message,
                        // so subscribers can tell them apart from server-side RuntimeExceptions by
                        // type.
                        emitter.onError(new NetworkErrorException("onNetworkFailed"));
                        emitter.onComplete();
                    }
                })
        );
    }


    @Override
    public Observable<MyTeam.DirectMembers> getMyTeam() {
        // Same {"MyTeam"} list as getPositionDepartment but a different result class, emitted
        // unchanged with no per-item processing.
        return Observable.create(emitter ->
                SimpleAPIClient.getInstance().get(FoundationSupportAPIService.this, MyTeam.DirectMembers.class, Arrays.asList(new String[]{"MyTeam"}), new CatchErrorRequestCallback<MyTeam.DirectMembers>(fragment) {
                    @Override
                    protected void onSuccess(MyTeam.DirectMembers response) {
                        emitter.onNext(response);
                        emitter.onComplete();
                    }

                    @Override
                    public void onRequestFailure(int code, SimpleAPIClient.ErrorResponse response) {
                        emitter.onError(new RuntimeException(response.getErrorMessage()));
                        emitter.onComplete();
                    }

                    @Override
                    protected void onNetworkFailed() {
                        emitter.onError(new NetworkErrorException("onNetworkFailed"));
                        emitter.onComplete();
                    }
                })
        );
    }

    @Override
    public Observable<MyTeamProfileEmployeeInfo> getMyTeamEmployeeInfo(String employeeID) {
        // The path suffix is built by string concatenation, for example employeeID "E123" gives
        // "E123/employee-info"; a null ID would produce "null/employee-info".
        return Observable.create(emitter ->
                SimpleAPIClient.getInstance().get(FoundationSupportAPIService.this, MyTeamProfileEmployeeInfo.class, Arrays.asList(new String[]{"MyTeamAffiliation"}), employeeID + "/employee-info", new APICallbackFactory.SimpleRequestCallback<MyTeamProfileEmployeeInfo>(fragment) {
                    @Override
                    protected void onSuccess(MyTeamProfileEmployeeInfo response) {
                        emitter.onNext(response);
                        emitter.onComplete();
                    }

                    @Override
                    public void onRequestFailure(int code, SimpleAPIClient.ErrorResponse response) {
                        // For 401, tryOnError drops the error if the subscriber has already
                        // disposed, instead of routing it to RxJavaPlugins' global error handler
                        // as onError would.
                        if(code == 401)
                            emitter.tryOnError(new RuntimeException(response.getErrorMessage()));
                        else
                            emitter.onError(new RuntimeException(response.getErrorMessage()));
                        emitter.onComplete();
                    }

                    @Override
                    protected void onNetworkFailed() {
                        emitter.onError(new NetworkErrorException("onNetworkFailed"));
                        emitter.onComplete();
                    }
                })
        );
    }

    @Override
    public Observable<MyTeamProfileBasicInfo> getMyTeamEmployeeBasicInfo(String employeeID) {
        // Same {"MyTeam"} list as the team calls, with the suffix "/basic-info" after the employee
        // ID.
        return Observable.create(emitter ->
                SimpleAPIClient.getInstance().get(FoundationSupportAPIService.this, MyTeamProfileBasicInfo.class, Arrays.asList(new String[]{"MyTeam"}), employeeID + "/basic-info", new APICallbackFactory.SimpleRequestCallback<MyTeamProfileBasicInfo>(fragment) {
                    @Override
                    protected void onSuccess(MyTeamProfileBasicInfo response) {
                        emitter.onNext(response);
                        emitter.onComplete();
                    }

                    @Override
                    public void onRequestFailure(int code, SimpleAPIClient.ErrorResponse response) {
                        // Unlike the employee-info lookup, a 401 here goes through plain onError
                        // like every other code.
                        emitter.onError(new RuntimeException(response.getErrorMessage()));
                        emitter.onComplete();
                    }

                    @Override
                    protected void onNetworkFailed() {
                        emitter.onError(new NetworkErrorException("onNetworkFailed"));
                        emitter.onComplete();
                    }
                })
        );
    }

    @Override
    public Observable<MyTeamField> getCompanyConfigWithMyTeamProfile() {
        // A POST with a new MyTeamFieldRequest body on each subscription; it takes no employee ID,
        // and the callback's type parameter fixes the result as MyTeamField.
        return Observable.create(emitter ->
                SimpleAPIClient.getInstance().post(FoundationSupportAPIService.this, new MyTeamField.MyTeamFieldRequest(), Arrays.asList(new String[]{"MyTeam"}), new APICallbackFactory.SimpleRequestCallback<MyTeamField>(fragment) {

                    @Override
                    protected void onSuccess(MyTeamField response) {
                        emitter.onNext(response);
                        emitter.onComplete();
                    }

                    @Override
                    public void onRequestFailure(int code, SimpleAPIClient.ErrorResponse response) {
                        emitter.onError(new RuntimeException(response.getErrorMessage()));
                        emitter.onComplete();
                    }

                    @Override
                    protected void onNetworkFailed() {
                        emitter.onError(new NetworkErrorException("onNetworkFailed"));
                        emitter.onComplete();
                    }
                })
        );
    }

    @Override
    public Observable<MyTeamProfileEmployeeExpatriationInfo> getMyTeamEmployeeExpatriationInfo(String employeeID) {
        // Uses its own list {"MyTeamExpatAffiliation"} and the suffix "/expatriation-info"; for
        // example, "E123" gives "E123/expatriation-info".
        return Observable.create(emitter ->
                SimpleAPIClient.getInstance().get(FoundationSupportAPIService.this, MyTeamProfileEmployeeExpatriationInfo.class, Arrays.asList(new String[]{"MyTeamExpatAffiliation"}), employeeID + "/expatriation-info", new APICallbackFactory.SimpleRequestCallback<MyTeamProfileEmployeeExpatriationInfo>(fragment) {
                    @Override
                    protected void onSuccess(MyTeamProfileEmployeeExpatriationInfo response) {
                        emitter.onNext(response);
                        emitter.onComplete();
                    }

                    @Override
                    public void onRequestFailure(int code, SimpleAPIClient.ErrorResponse response) {
                        // Same 401 handling as getMyTeamEmployeeInfo: tryOnError avoids the global
                        // RxJava error handler when the subscriber is already gone.
                        if(code == 401)
                            emitter.tryOnError(new RuntimeException(response.getErrorMessage()));
                        else
                            emitter.onError(new RuntimeException(response.getErrorMessage()));
                        emitter.onComplete();
                    }

                    @Override
                    protected void onNetworkFailed() {
                        emitter.onError(new NetworkErrorException("onNetworkFailed"));
                        emitter.onComplete();
                    }
                })
        );
    }

    @Override
    public Observable<MyTeamProfileAuthorizations> getMyTeamProfileAuthorizations(String employeeID) {
        // Back on the {"MyTeam"} list with the suffix "/authorizations"; each subscription issues
        // a fresh request, so caching must be done by the caller.
        return Observable.create(emitter ->
                SimpleAPIClient.getInstance().get(FoundationSupportAPIService.this, MyTeamProfileAuthorizations.class, Arrays.asList(new String[]{"MyTeam"}), employeeID + "/authorizations", new APICallbackFactory.SimpleRequestCallback<MyTeamProfileAuthorizations>(fragment) {

                    @Override
                    protected void onSuccess(MyTeamProfileAuthorizations response) {
                        emitter.onNext(response);
                        emitter.onComplete();
                    }

                    @Override
                    public void onRequestFailure(int code, SimpleAPIClient.ErrorResponse response) {
                        // Every failure code, including 401, goes through plain onError here.
                        emitter.onError(new RuntimeException(response.getErrorMessage()));
                        emitter.onComplete();
                    }

                    @Override
                    protected void onNetworkFailed() {
                        emitter.onError(new NetworkErrorException("onNetworkFailed"));
                        emitter.onComplete();
                    }
                })
        );
    }
}
