package com.bramelor.tube.model;

import android.app.DownloadManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.bramelor.apollologger.tracker.ExceptionTracker;
import com.bramelor.tube.utils.ReportManager;

import java.io.File;

public class DownloadFile {
   /**
    * Package-private fields; the open methods take the id as an argument and never read this
    * field.
    */
   long id;
   boolean autoOpen;

    public DownloadFile(long id, boolean autoOpen) {
        this.id = id;
        this.autoOpen = autoOpen;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isAutoOpen() {
        return autoOpen;
    }


    /**
     * Uses the downloadId argument, not the id field, so the caller chooses which download to
     * open.
     */
    public void openDownloadedAttachment(Context context, final long downloadId) {
        try {
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Query query = new DownloadManager.Query();
            query.setFilterById(downloadId);
            Cursor cursor = downloadManager.query(query);
            // moveToFirst is false when DownloadManager has no row for the id; nothing opens in
            // that case.
            if (cursor.moveToFirst()) {
                // A column missing from the cursor gives index -1 and getInt throws, which the
                // catch below logs.
                int downloadStatus = cursor.getInt(cursor.getColumnIndex(DownloadManager.COLUMN_STATUS));
                String downloadMimeType = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE));
                Uri downloadUri = downloadManager.getUriForDownloadedFile(downloadId);
                // Pending, paused or failed downloads, or ones without a URI, are skipped without
                // any log.
                if (downloadStatus == DownloadManager.STATUS_SUCCESSFUL && downloadUri != null) {
                    openDownloadedAttachment(context, downloadUri, downloadMimeType);
                }
            }
            cursor.close();
        } catch (Exception ex) {
            ExceptionTracker.logHandledException(ex);
            ReportManager.getInstance().reportLog("openDownloadedAttachment occur exception:" + ex);
        }
    }
    /**
     * Chosen over the public method by its parameter types (Uri and String instead of long).
     */
    private void openDownloadedAttachment(Context context, Uri attachmentUri, String attachmentMimeType) {
        try {
            if (attachmentUri != null) {
                // Get Content Uri.
                if (ContentResolver.SCHEME_FILE.equals(attachmentUri.getScheme())) {
                    // FileUri - Convert it to contentUri.
                    File file = new File(attachmentUri.getPath());
                    // The authority is the package name plus ".provider" and must match the
                    // FileProvider declared for the app. A file outside the provider's configured
                    // paths makes getUriForFile throw IllegalArgumentException, which is caught
                    // below.
                    attachmentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", file);
                }

                Intent openAttachmentIntent = new Intent(Intent.ACTION_VIEW);
                openAttachmentIntent.setDataAndType(attachmentUri, attachmentMimeType);
                // Grants the viewing app read access to the content URI. setFlags replaces any
                // flags set earlier.
                openAttachmentIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                // Throws ActivityNotFoundException when no installed app handles this MIME type;
                // the catch logs it.
                context.startActivity(openAttachmentIntent);
            } else {
                ReportManager.getInstance().reportLog("cannot open pdf,  attachmentUri is null");
            }
        } catch (Exception ex) {
            ExceptionTracker.logHandledException(ex);
            ReportManager.getInstance().reportLog("cannot open pdf,  attachmentUri:" + attachmentUri.toString() + ",attachmentMimeType:" + attachmentMimeType);
        }
    }

}
