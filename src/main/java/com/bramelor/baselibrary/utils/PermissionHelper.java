/*
 * Checks a set of runtime permissions from either a Fragment or an Activity and asks for any that
 * are missing; the two overloads run the same steps. Each model's permission is checked, the
 * result is written back into the model, and denied permissions are queued for a single request.
 * If the system says a rationale should be shown for any of them, their message resources are
 * joined into one dialog. Its OK button sends the request, while its deny button or cancelling it
 * posts an empty Message to the given Handler; with no rationale the request goes out at once. A
 * true return means nothing needs asking, and false means the outcome arrives later through the
 * host's permission result callback under requestCode or through the Handler.
 */
package com.bramelor.baselibrary.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Message;
import android.os.Process;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bramelor.baselibrary.R;
import com.bramelor.baselibrary.model.CheckPermissionModel;

import java.util.ArrayList;
import java.util.List;

public class PermissionHelper {

    /**
     * Fragment variant: it checks through the fragment's Context using this process's pid and uid.
     * It requests through Fragment.requestPermissions, so the result is delivered to the fragment.
     */
    public static boolean checkPermission(final Fragment context, CheckPermissionModel[] models, final int requestCode, final Handler denyListener) {
        if (models.length == 0) return true;

        List<String> requestPermissionList = new ArrayList<>();
        List<Integer> showPermissionList = new ArrayList<>();
        String showMessages = "";

        for (int i = 0; i < models.length; i++) {
            // Skips a permission that an earlier model already queued. A repeated permission that
            // was granted is checked again, because only denied ones are queued.
            if (requestPermissionList.contains(models[i].permission)) continue;
            // The caller's model objects are changed here, so each one keeps its own check result.
            models[i].checkSelfPermissionResult = context.getContext().checkPermission(models[i].permission, Process.myPid(), Process.myUid());
            if (models[i].checkSelfPermissionResult != PackageManager.PERMISSION_GRANTED){
                requestPermissionList.add(models[i].permission);
                // Rationale text is collected only for denied permissions that the system flags.
                // Each resource id is kept once, so two permissions that point at the same string
                // produce one line.
                if (context.shouldShowRequestPermissionRationale(models[i].permission)){
                    if (!showPermissionList.contains(models[i].resId)) {
                        showPermissionList.add(models[i].resId);
                    }
                }
            }
        }

        // Taken when every listed permission is already granted, which leaves the queue empty.
        if (requestPermissionList.size() == 0) return true;

        if (showPermissionList.size() > 0){
            // Joins the messages with newlines, adding a separator only once some non-blank text
            // is present, so ids for "A" and "B" give "A\nB".
            for (int str: showPermissionList) {
                if (!StringHelper.IsNullOrWhiteSpace(showMessages)) {
                    showMessages += "\n";
                }
                showMessages += context.getContext().getString(str);
            }

            new AlertDialog.Builder(context.getContext())
                    .setMessage(showMessages)
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            // Dismissing the dialog with back or an outside touch counts as a
                            // cancel and is reported like the deny button, so the Handler gets one
                            // empty Message either way.
                            denyListener.sendMessage(Message.obtain());
                        }
                    })
                    .setPositiveButton(R.string.permission_dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The request is sent only after the user accepts, so checkPermission
                            // has already returned false by this point.
                            context.requestPermissions(requestPermissionList.toArray(new String[requestPermissionList.size()]), requestCode);
                        }
                    })
                    .setNegativeButton(R.string.permission_dialog_deny, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            denyListener.sendMessage(Message.obtain());
                        }
                    })
                    .show();
        } else {
            context.requestPermissions(requestPermissionList.toArray(new String[requestPermissionList.size()]), requestCode);
        }
        return false;
    }

    /**
     * Activity variant: it runs the same steps through ContextCompat and ActivityCompat, so the
     * result goes to the Activity's permission result callback.
     */
    public static boolean checkPermission(final Activity activity, CheckPermissionModel[] models, final int requestCode, final Handler denyListener) {
        if (models.length == 0) return true;

        List<String> requestPermissionList = new ArrayList<>();
        List<Integer> showPermissionList = new ArrayList<>();
        String showMessages = "";

        for (int i = 0; i < models.length; i++) {
            if (requestPermissionList.contains(models[i].permission)) continue;
            models[i].checkSelfPermissionResult = ContextCompat.checkSelfPermission(activity, models[i].permission);
            if (models[i].checkSelfPermissionResult != PackageManager.PERMISSION_GRANTED){
                requestPermissionList.add(models[i].permission);
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, models[i].permission)){
                    if (!showPermissionList.contains(models[i].resId)) {
                        showPermissionList.add(models[i].resId);
                    }
                }
            }
        }

        if (requestPermissionList.size() == 0) return true;

        if (showPermissionList.size() > 0){
            for (int str: showPermissionList) {
                if (!StringHelper.IsNullOrWhiteSpace(showMessages)) {
                    showMessages += "\n";
                }
                showMessages += activity.getString(str);
            }
            new AlertDialog.Builder(activity)
                    .setMessage(showMessages)
                    .setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            denyListener.sendMessage(Message.obtain());
                        }
                    })
                    .setPositiveButton(R.string.permission_dialog_ok, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ActivityCompat.requestPermissions(activity, requestPermissionList.toArray(new String[requestPermissionList.size()]), requestCode);
                        }
                    })
                    .setNegativeButton(R.string.permission_dialog_deny, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            denyListener.sendMessage(Message.obtain());
                        }
                    })
                    .show();
        } else {
            ActivityCompat.requestPermissions(activity, requestPermissionList.toArray(new String[requestPermissionList.size()]), requestCode);
        }
        return false;
    }
}
