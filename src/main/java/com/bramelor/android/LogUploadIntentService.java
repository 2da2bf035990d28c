/*
 * Runs a one-off log upload from an Intent. It reads a file path and a JSON-encoded
 * UploadApiConfig from the extras, decodes the config with Gson and hands the single file to
 * LogFileUploadService. The header config is built from the app name, the device manufacturer and
 * model, and the OS release. The completion, error and progress callbacks do nothing.
 */
package com.bramelor.android;

import android.app.IntentService;
import android.content.Intent;
import android.os.Build;

import com.google.gson.Gson;
import com.bramelor.apollologger.R;
import com.bramelor.apollologger.encrypt.FileHeaderConfig;

import java.io.File;
import java.util.ArrayList;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class LogUploadIntentService extends IntentService {

    /**
     * Both keys are shared with LogUploadJobService, which stores the same values in its job
     * extras.
     */
    public static final String KEY_ARG_API_CONFIG = "KEY_ARG_API_CONFIG";
    public static final String KEY_ARG_FILE_PATH = "KEY_ARG_FILE_PATH";

    public LogUploadIntentService() {
        super("LogUploadIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        try{
            String apolloLoggerJsonPath = intent.getStringExtra(KEY_ARG_FILE_PATH);
            String uploadApiConfig = intent.getStringExtra(KEY_ARG_API_CONFIG);
            Gson gson =new Gson();
            UploadApiConfig apiConfig = gson.fromJson(uploadApiConfig, UploadApiConfig.class);
            LogFileUploadService logFileUploadService = new LogFileUploadService(apiConfig);
            ArrayList<File> files = new ArrayList<File>();
            files.add(new File(apolloLoggerJsonPath));

            // execute only subscribes; the upload continues on its own thread after onHandleIntent
            // returns.
            logFileUploadService.execute(this, files, new LogUploadDelegate() {

                @Override
                public void onUploadCompleted() {

                }

                @Override
                public void onError(Throwable throwable) {

                }

                @Override
                public void progress(int i) {

                }

                @Override
                public FileHeaderConfig uploadFileWithHeaderConfig() {
                    FileHeaderConfig fileHeaderConfig = new FileHeaderConfig();
                    fileHeaderConfig.setAppName(getString(R.string.app_name));
                    fileHeaderConfig.setPhoneModel(Build.MANUFACTURER + " " + Build.MODEL);
                    fileHeaderConfig.setOsVersion(Build.VERSION.RELEASE);
                    return fileHeaderConfig;
                }
            });
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
