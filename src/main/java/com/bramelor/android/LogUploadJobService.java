/*
 * Runs the same single-file log upload as a scheduled job. createCustomJob packs the file path and
 * the Gson-encoded UploadApiConfig into the job extras under the keys from LogUploadIntentService.
 * onStartJob unpacks them and starts LogFileUploadService. The delegate's completion or error
 * callback then marks the job finished without asking for a retry.
 */
package com.bramelor.android;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.PersistableBundle;

import com.google.gson.Gson;
import com.bramelor.apollologger.R;
import com.bramelor.apollologger.encrypt.FileHeaderConfig;

import java.io.File;
import java.util.ArrayList;

public class LogUploadJobService extends JobService {
    @Override
    public boolean onStartJob(final JobParameters params) {
        try {
            String apolloLoggerJsonPath = params.getExtras().getString(LogUploadIntentService.KEY_ARG_FILE_PATH);
            String uploadApiConfig = params.getExtras().getString(LogUploadIntentService.KEY_ARG_API_CONFIG);
            Gson gson = new Gson();
            UploadApiConfig apiConfig = gson.fromJson(uploadApiConfig, UploadApiConfig.class);
            LogFileUploadService logFileUploadService = new LogFileUploadService(apiConfig);
            ArrayList<File> files = new ArrayList<File>();
            files.add(new File(apolloLoggerJsonPath));

            logFileUploadService.execute(this, files, new LogUploadDelegate() {

                @Override
                public void onUploadCompleted() {
                    jobFinished(params, false);
                }

                @Override
                public void onError(Throwable throwable) {
                    jobFinished(params, false);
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
        } catch (Exception e) {
            e.printStackTrace();
            // Returning false tells the system no work is pending, since setup failed before any
            // upload began.
            return false;
        }
        // Returning true keeps the job running until jobFinished is called from one of the
        // callbacks.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        // Returning false means a job stopped by the system is not rescheduled.
        return false;
    }

    /**
     * Fixed ID, so scheduling a new job built here replaces any pending job with the same ID.
     */
    public static final int JOB_ID = 1;
    public static JobInfo createCustomJob(Context context, String logFilePath, UploadApiConfig uploadApiConfig) {
        JobInfo.Builder builder = new JobInfo.Builder(JOB_ID, new ComponentName(context, LogUploadJobService.class));
        // Earliest start is 1000 ms after scheduling; the 10 * 1000 = 10000 ms override deadline
        // runs the job by then even if the network requirement is unmet.
        builder.setMinimumLatency(1000);
        builder.setOverrideDeadline(10 * 1000);
        builder.setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);
        PersistableBundle persistableBundle = new PersistableBundle();
        persistableBundle.putString(LogUploadIntentService.KEY_ARG_FILE_PATH, logFilePath);
        // The config travels as a JSON string because a PersistableBundle holds only simple types;
        // onStartJob decodes it with Gson.
        persistableBundle.putString(LogUploadIntentService.KEY_ARG_API_CONFIG, new Gson().toJson(uploadApiConfig));
        builder.setExtras(persistableBundle);
        return  builder.build();
    }
}
