/*
 * Queues file downloads through Android's DownloadManager, and adds a fragment-bound helper that
 * gates downloads on storage permission. The core download method derives a file name and MIME
 * type, sets title, description and allowed networks, and targets the public Downloads directory.
 * It then attaches any headers, enqueues the request and returns the id, which
 * getFileNameByDownloadId and cancelDownloads accept later. Each EnhancedDownloadFileHelper
 * factory either handles the request at once and returns null, or stores the arguments, requests
 * permission under one of three request codes and returns the helper. The caller must keep that
 * helper and forward the permission result to onRequestPermissionsResult so the stored download
 * can resume.
 */
package com.bramelor.tube.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.webkit.MimeTypeMap;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.bramelor.baselibrary.utils.StringHelper;
import com.bramelor.httpclient.utils.APICallbacks;
import com.bramelor.tube.R;
import com.bramelor.tube.controller.APIClient;
import com.bramelor.tube.controller.TubeAPIClient;

import java.util.List;

import org.apache.http.Header;

public class DownloadFileHelper {
    /**
     * Convenience overload that allows both mobile and Wi-Fi networks.
     */
    public static long download(
            Context context,
            Uri uri,
            String fileName,
            String description,
            Header... headers)
    {
        return download(context, uri, fileName, description, DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI, headers);
    }

    public static long download(
            Context context,
            Uri uri,
            String fileName,
            String description,
            int allowedNetworkTypes,
            Header... headers)
    {
        String mimeType = null;

        DownloadManager.Request request = new DownloadManager.Request(uri);

        // With a blank name, both values are guessed from the URI. For example, ".../report.pdf"
        // gives "application/pdf" from the extension map, and URLUtil.guessFileName then derives
        // "report.pdf".
        if (StringHelper.IsNullOrWhiteSpace(fileName)) {
            mimeType = getMimeType(uri);
            fileName = getFileName(uri, mimeType);
        } else {
            // These suffix checks are case-sensitive, so "Report.DOCX" skips the generic binary
            // type and goes through the lowercasing extension lookup instead.
            if (fileName.endsWith("docx") || fileName.endsWith("doc") || fileName.endsWith("xlsx") || fileName.endsWith("xls") || fileName.endsWith("pptx") || fileName.endsWith("ppt")) {
                mimeType = "application/octet-stream";
            } else {
                mimeType = getMimeType(fileName);
            }
        }

        if (!StringHelper.IsNullOrWhiteSpace(fileName)) {
            request.setTitle(fileName);
        }

        if (!StringHelper.IsNullOrWhiteSpace(mimeType)) {
            request.setMimeType(mimeType);
        }

        if (!StringHelper.IsNullOrWhiteSpace(description)) {
            request.setDescription(description);
        }

        request.setAllowedNetworkTypes(allowedNetworkTypes);

        request.allowScanningByMediaScanner();
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // The file name becomes the path relative to the public Downloads directory. It is passed
        // here even when the title was skipped as blank.
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
        request.setVisibleInDownloadsUi(true);

        // The headers varargs may be null or empty, and in that case no request header is added.
        if (headers != null && headers.length > 0) {
            for (Header header : headers) {
                request.addRequestHeader(header.getName(), header.getValue());
            }
        }

        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        // The returned id is the key that getFileNameByDownloadId and cancelDownloads expect.
        return downloadManager.enqueue(request);
    }

    /**
     * Returns the title column, which download sets to the file name when it is not blank. Returns
     * null when no row matches the id.
     */
    public static String getFileNameByDownloadId(
            Context context,
            long downloadId)
    {
        String fileName = null;

        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor cursor = downloadManager.query(query);

        if (cursor.moveToFirst()) {
            fileName = cursor.getString(cursor.getColumnIndex(DownloadManager.COLUMN_TITLE));
        }

        cursor.close();

        return fileName;
    }

    /**
     * Returns how many downloads DownloadManager removed. With null or no ids it returns 0 without
     * touching the service.
     */
    public static int cancelDownloads(Context context, long... downloadIds) {
        int removedCount = 0;

        if (downloadIds != null && downloadIds.length > 0) {
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);

            removedCount = downloadManager.remove(downloadIds);
        }

        return removedCount;
    }


    /**
     * Takes the text after the last dot and lowercases it, so "Report.PDF" looks up "pdf" and
     * gives "application/pdf". A name without a dot uses the whole name as the extension.
     */
    public static String getMimeType(String fileName) {
        String type = null;

        if (!StringHelper.IsNullOrWhiteSpace(fileName)) {
            String[] split = fileName.split("\\.");

            if (split.length > 0) {
                String extension = split[split.length - 1];
                type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.toLowerCase());
            }
        }

        return type;
    }

    /**
     * The extension comes from the URI string via getFileExtensionFromUrl and is not lowercased
     * here, unlike the file-name overload.
     */
    public static String getMimeType(Uri uri) {
        return MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(uri.toString()));
    }

    public static String getFileName(Uri uri) {
        return getFileName(uri, getMimeType(uri));
    }

    public static String getFileName(Uri uri, String mimeType) {
        return URLUtil.guessFileName(uri.toString(), null, mimeType);
    }

    public static class EnhancedDownloadFileHelper {
        /**
         * Each code marks which of the three download paths onRequestPermissionsResult must resume
         * once permission is granted.
         */
        private static final int DOWNLOAD_FROM_API_REQUEST_CODE = 103;
        private static final int DOWNLOAD_FROM_URL_REQUEST_CODE = 104;
        private static final int DOWNLOAD_FROM_URL_AUTH_REQUEST_CODE = 105;


        private Fragment mFragment;
        private PermissionHelper mPermissionHelper;
        /**
         * mUrl, mFileName and mAuthorization are filled only when a permission request is pending.
         * They are read back in onRequestPermissionsResult.
         */
        private String mUrl;
        private String mFileName;
        private APICallbacks mAPICallbacks;
        private List<String> mAuthorization;

        /**
         * Leaves mAPICallbacks null, so a denied permission on the plain URL path reports nothing
         * to any callback.
         */
        private EnhancedDownloadFileHelper(Fragment fragment) {
            this(fragment, null);
        }

        private EnhancedDownloadFileHelper(Fragment fragment, APICallbacks apiCallbacks) {
            mFragment = fragment;
            mPermissionHelper = new PermissionHelper(mFragment.getActivity());
            mAPICallbacks = apiCallbacks;
        }

        /**
         * A null result means the request was fully handled, either started or refused with a
         * toast. A non-null helper is waiting on a permission result.
         */
        public static EnhancedDownloadFileHelper downloadWithTube(Fragment fragment, String url, String fileName, APICallbacks apiCallbacks) {
            EnhancedDownloadFileHelper helper = new EnhancedDownloadFileHelper(fragment, apiCallbacks);

            if (helper.downloadWithTube(url, fileName)) {
                return null;
            } else {
                return helper;
            }
        }

        public static EnhancedDownloadFileHelper download(Fragment fragment, String url, String fileName) {
            EnhancedDownloadFileHelper helper = new EnhancedDownloadFileHelper(fragment);

            if (helper.download(url, fileName)) {
                return null;
            } else {
                return helper;
            }
        }

        /**
         * Uses the constructor without callbacks. The callbacks reach the helper only through the
         * private download method: passed directly when permission is held, or stored when a
         * request is pending.
         */
        public static EnhancedDownloadFileHelper download(Fragment fragment, String url, String fileName, List<String> authorization, APICallbacks apiCallbacks) {
            EnhancedDownloadFileHelper helper = new EnhancedDownloadFileHelper(fragment);

            if (helper.download(url, fileName, authorization, apiCallbacks)) {
                return null;
            } else {
                return helper;
            }
        }

        /**
         * Returns true when nothing more will happen: either the download started, or permission
         * is permanently denied and only a toast is shown. Returns false after asking for
         * permission.
         */
        private boolean download(String url, String fileName) {
            if (mPermissionHelper.hasPermission(PermissionHelper.Permission.STORAGE)) {
                Toast.makeText(mFragment.getContext(), mFragment.getString(R.string.SH_Load), Toast.LENGTH_SHORT).show();

                // Shows the loading toast first. The request headers come from Utils.getHeaders
                // for the fragment's context.
                DownloadFileHelperKt.download(mFragment.getContext(), url, fileName, Utils.getHeaders(mFragment.getContext()));

                return true;
            } else if (mPermissionHelper.isUserDenyPermission(PermissionHelper.Permission.STORAGE)) {
                Toast.makeText(mFragment.getContext(), R.string.SH_StorageAccessIsDisabled, Toast.LENGTH_SHORT).show();

                return true;
            } else {
                mUrl = url;
                mFileName = fileName;

                mPermissionHelper.requestPermission(PermissionHelper.Permission.STORAGE, DOWNLOAD_FROM_URL_REQUEST_CODE);

                return false;
            }
        }

        private boolean download(String url, String fileName, List<String> authorization, APICallbacks apiCallbacks) {
            if (mPermissionHelper.hasPermission(PermissionHelper.Permission.STORAGE)) {
                Toast.makeText(mFragment.getContext(), mFragment.getString(R.string.SH_Load), Toast.LENGTH_SHORT).show();

                TubeAPIClient.getInstance().getFileStream(
                        mFragment.getContext(),
                        url,
                        fileName,
                        apiCallbacks,
                        authorization);

                return true;
            } else if (mPermissionHelper.isUserDenyPermission(PermissionHelper.Permission.STORAGE)) {
                Toast.makeText(mFragment.getContext(), R.string.SH_StorageAccessIsDisabled, Toast.LENGTH_SHORT).show();

                return true;
            } else {
                mUrl = url;
                mFileName = fileName;
                mAuthorization = authorization;

                mPermissionHelper.requestPermission(PermissionHelper.Permission.STORAGE, DOWNLOAD_FROM_URL_AUTH_REQUEST_CODE);
                // Storing the callbacks here is required, because this helper was built without
                // them. Otherwise a grant would resume with null callbacks, and a denial would
                // report no failure.
                mAPICallbacks = apiCallbacks;

                return false;
            }
        }

        /**
         * Same three-way permission check as the other paths, but it shows no loading toast before
         * the API stream request. It uses the callbacks given at construction.
         */
        private boolean downloadWithTube(String url, String fileName) {
            if (mPermissionHelper.hasPermission(PermissionHelper.Permission.STORAGE)) {
                TubeAPIClient.getInstance().getFileStream(mFragment.getContext(), url, fileName, mAPICallbacks);

                return true;
            } else if (mPermissionHelper.isUserDenyPermission(PermissionHelper.Permission.STORAGE)) {
                Toast.makeText(mFragment.getContext(), R.string.SH_StorageAccessIsDisabled, Toast.LENGTH_SHORT).show();

                return true;
            } else {
                mUrl = url;
                mFileName = fileName;

                mPermissionHelper.requestPermission(PermissionHelper.Permission.STORAGE, DOWNLOAD_FROM_API_REQUEST_CODE);

                return false;
            }
        }

        /**
         * Ignores other request codes and an empty grantResults array, for example when the
         * request was interrupted, so a pending download is then dropped silently. Only the first
         * grant result is checked.
         */
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            if (requestCode == DOWNLOAD_FROM_API_REQUEST_CODE ||
                    requestCode == DOWNLOAD_FROM_URL_REQUEST_CODE ||
                    requestCode == DOWNLOAD_FROM_URL_AUTH_REQUEST_CODE) {
                if (grantResults.length >= 1) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        if (requestCode == DOWNLOAD_FROM_API_REQUEST_CODE) {
                            TubeAPIClient.getInstance().getFileStream(mFragment.getContext(), mUrl, mFileName, mAPICallbacks);
                        } else if (requestCode == DOWNLOAD_FROM_URL_AUTH_REQUEST_CODE) {
                            TubeAPIClient.getInstance().getFileStream(
                                    mFragment.getContext(),
                                    mUrl,
                                    mFileName,
                                    mAPICallbacks,
                                    mAuthorization);
                        } else {
                            // Resumes the plain URL path with freshly built headers, using the
                            // stored URL and file name.
                            DownloadFileHelperKt.download(mFragment.getContext(), mUrl, mFileName, Utils.getHeaders(mFragment.getContext()));
                        }
                    } else if (mAPICallbacks != null) {
                        // A denial is reported as a file-stream task failure with status 500 and
                        // no response data, but only when callbacks were supplied.
                        mAPICallbacks.onRequestFailure(APIClient.TASK_GET_FILESTREAM, 500, null);
                    }
                }
            }
        }
    }

}
