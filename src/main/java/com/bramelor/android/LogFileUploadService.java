/*
 * Uploads log files as one zipped multipart request and reports the outcome to a
 * LogUploadDelegate. execute decrypts each file on a new thread and zips the results in memory. It
 * then posts them, with an MD5 digest, device ID and request ID, through a client built from the
 * UploadApiConfig base URL. Progress reaches the delegate through the request body, and results
 * arrive on the Android main thread. The single uploadDis field holds the running subscription, so
 * a new execute or a cancel disposes whatever was in flight.
 */
package com.bramelor.android;

import android.content.Context;
import android.text.TextUtils;

import com.bramelor.apollologger.api.LoggerAPIClient;
import com.bramelor.apollologger.api.mappingModel.ReportBackResult;
import com.bramelor.apollologger.api.upload.LoggerUploadService;
import com.bramelor.apollologger.api.upload.UploadProgressBody;
import com.bramelor.apollologger.encrypt.ApolloLoggerDecryptor;
import com.bramelor.apollologger.function.LoggerZipper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Map;

import okhttp3.MultipartBody;

public class LogFileUploadService {

    public LogFileUploadService(UploadApiConfig config) {
        this.config = config;
    }

    /**
     * Supplies the base URL, headers, device ID and optional request ID; these are read on the
     * worker thread at upload time, not at construction.
     */
    private UploadApiConfig config;

    /**
     * Uppercase hex digits indexed by a 4-bit value from 0 to 15.
     */
    private final static char[] hexArray = "0123456789ABCDEF".toCharArray();

    /**
     * Subscription of the latest execute call; null until the first one.
     */
    private Disposable uploadDis;

    public void cancel() {
        // Disposing stops further callbacks to the delegate; before any upload has started the
        // field is null and nothing happens.
        if (uploadDis != null)uploadDis.dispose();
    }

    public void execute(final Context context, final ArrayList<File> logFiles, final LogUploadDelegate delegate) {
        // One upload runs per instance: any previous one is disposed first, so its delegate gets
        // no more callbacks.
        if(uploadDis != null)uploadDis.dispose();
        // Clears decrypted copies left by earlier runs, including runs that ended in error,
        // because the completion action below is the only other cleanup.
        ApolloLoggerDecryptor.cleanCacheLogs();
        uploadDis = Observable.just(true).subscribeOn(Schedulers.newThread())
                .flatMap(new Function<Boolean, ObservableSource<? extends ReportBackResult>>() {
                    @Override
                    public ObservableSource<? extends ReportBackResult> apply(Boolean aBoolean) {
                        try {
                            LoggerAPIClient client = new LoggerAPIClient();
                            LoggerUploadService loggerUploadService = client.createClient(config.getBaseURL()).create(LoggerUploadService.class);
                            Map<String, String> headerConfigMap = config.getHeaderMap();
                            ArrayList<File> decryptFiles = new ArrayList<>();
                            for (File logFile : logFiles) {
                                // Each file is decrypted with the header config the delegate
                                // supplies, and the decrypted copies, not the originals, go into
                                // the zip.
                                ApolloLoggerDecryptor decryptor = new ApolloLoggerDecryptor(logFile.getAbsolutePath(), delegate.uploadFileWithHeaderConfig());
                                File decryptFile = decryptor.transformToFile(logFile.getName());
                                decryptFiles.add(decryptFile);
                            }

                            byte[] zipFile = LoggerZipper.createZipAsByteArray(context, decryptFiles);
                            // A null zip becomes an error delivered to the delegate's onError
                            // instead of an empty upload.
                            if (zipFile == null) return Observable.error(new RuntimeException("no data"));

                            UploadProgressBody body = new UploadProgressBody(zipFile, delegate);
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String datetimeStr = simpleDateFormat.format(new Date());
                            // A null or empty configured ID falls back to the current local time
                            // formatted by the pattern above.
                            String requestId = TextUtils.isEmpty(config.getRequestId()) ? datetimeStr : config.getRequestId();

                            MultipartBody.Part fileBody =  MultipartBody.Part.createFormData("File", "log.zip", body);

                            MultipartBody multipartBody = new MultipartBody.Builder()
                                    .setType(MultipartBody.FORM)
                                    .addFormDataPart("MD5", calculateMD5(zipFile))
                                    .addFormDataPart("DeviceId", config.getDeviceId())
                                    .addFormDataPart("RequestId", requestId + "")
                                    .addPart(fileBody)
                                    .build();

                            return loggerUploadService
                                    .uploadLog(
                                            headerConfigMap,
                                            multipartBody
                                    )
                                    .observeOn(AndroidSchedulers.mainThread());
                        } catch (Exception ex) {
                            ex.printStackTrace();
                            return Observable.error(ex);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ReportBackResult>() {
                    @Override
                    public void accept(ReportBackResult result) {
                        // Runs on the main thread because of the observeOn above.
                        if (delegate != null)delegate.onUploadCompleted();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        if (delegate != null)delegate.onError(throwable);
                    }
                }, new Action() {
                    @Override
                    public void run() {
                        // Runs only when the stream completes normally; the error path skips this
                        // cleanup.
                        ApolloLoggerDecryptor.cleanCacheLogs();
                    }
                });
    }

    /**
     * Returns the 16-byte MD5 digest as 32 uppercase hex characters via bytesToHex.
     */
    private String calculateMD5(byte[] zipBody) throws NoSuchAlgorithmException {
        MessageDigest messageDigest = MessageDigest.getInstance("MD5");
        messageDigest.update(zipBody);
        byte[] hash = messageDigest.digest();
        return bytesToHex(hash);
    }

    public static String bytesToHex(byte[] bytes) {
        // Two characters per byte; an empty array yields an empty string.
        char[] hexChars = new char[bytes.length * 2];
        for ( int j = 0; j < bytes.length; j++ ) {
            // Masking with 0xFF undoes sign extension: byte -81 becomes 175 (0xAF), whose high
            // nibble 10 maps to 'A' and low nibble 15 to 'F'.
            int v = bytes[j] & 0xFF;
            hexChars[j * 2] = hexArray[v >>> 4];
            hexChars[j * 2 + 1] = hexArray[v & 0x0F];
        }
        return new String(hexChars);
    }
}
