/*
 * Routes a finished HttpResponse to one of three abstract callbacks: onSuccess when the response
 * reports success, onNetworkFailure when HttpStatusHelper classifies the status code as a network
 * failure, and onFailure for every other result. Subclasses supply the callbacks, and a call made
 * on an interrupted thread returns without invoking any of them.
 */
package com.bramelor.httpclient.handler;

import com.bramelor.httpclient.utils.HttpResponse;
import com.bramelor.httpclient.utils.HttpStatusHelper;

public abstract class HttpResponseHandler implements ResponseHandlerInterface {

    @Override
    public void onResponse(HttpResponse response) {

        //以免背景執行緒中斷時，仍嘗試執行此執行緒。
        if (Thread.currentThread().isInterrupted()) {
            return;
        }

        if (response.isSuccess()) {
            onSuccess(response,response.getMessage());
        } else {
            if(HttpStatusHelper.isNetworkFailed(response.getHttpStatusCode())){
                onNetworkFailure();
            }else{
                onFailure(response);
            }
        }
    }

    protected abstract void onFailure(HttpResponse response);

    //遇到斷網時呼叫
    protected abstract void onNetworkFailure();

    protected abstract void onSuccess(HttpResponse response, String result);
}
