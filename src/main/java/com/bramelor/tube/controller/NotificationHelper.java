/*
 * Posts push messages as system notifications and keeps a group summary beside them. The public
 * notify(title, message, extras) takes the next id from a static counter and asks the subclass for
 * a builder through notifyItem. It then dispatches on the builder's class to the matching
 * overload, which adds icon and color, builds, ORs in default sound, vibration and lights, and
 * posts on the main looper. Subclasses differ in builder family (support-library compat or
 * platform), grouping and summary handling; newInstance returns the channel-based variant. The
 * summary always uses DEFAULT's ordinal as its id, which updateSummary relies on to tell it apart
 * from items.
 */
package com.bramelor.tube.controller;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.service.notification.StatusBarNotification;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.bramelor.tube.NotifyHandlerActivity;
import com.bramelor.tube.R;

/**
 * The constructor is private, so only the nested subclasses can extend this class, and callers get
 * an instance through newInstance.
 */
public abstract class NotificationHelper {

    /**
     * Id of the channel the Oreo helper registers; every builder that helper makes sets it.
     */
    public static final String CHANNEL_ID = "APOLLO_CHANNEL";
    public static final String CHANNEL_NAME = "Apollo HR通知";

    public static final String SERVICE_CHANNEL_ID = "APOLLO_CHANNEL_SERVICE";
    public static final String SERVICE_CHANNEL_NAME = "Apollo HR通知服務";

    /**
     * Shared by items and the summary so the system bundles them under the summary.
     */
    protected static final String KEY_GROUP = "APOLLO";
    public static final String SERVICE_KEY_GROUP = "APOLLO_SERVICE";

    /**
     * keys
     */
    private static final String KEY_ANDROID_TITLE = "android.title";

    /**
     * notification id
     */
    private static int sNotificationId = 0;

    /**
     * Looked up in the constructor; every post, cancel and active-notification query goes through
     * it.
     */
    protected NotificationManager mNotificationManager;
    protected Context mContext;

    private NotificationHelper(Context context) {
        mContext = context;
        mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Always returns the Oreo helper, and each call repeats its channel registration in that
     * helper's constructor.
     */
    public static NotificationHelper newInstance(Context context) {
        return new OreoNotificationHelper(context);
    }

    /**
     * Pre-increment makes the first item id 1, keeping 0 (DEFAULT's ordinal) free for the summary.
     * The counter is static, so ids keep rising across instances, and the id is also the
     * PendingIntent request code.
     */
    public void notify(String title, String message, Parcelable extras) {
        ++sNotificationId;
        Object notifyItem = notifyItem(sNotificationId, title, message, extras);
        notify(notifyItem, sNotificationId);
    }

    /**
     * Must return a NotificationCompat.Builder or a Notification.Builder, because the dispatcher
     * below handles only those two.
     */
    protected abstract Object notifyItem(int id, String title, String message, Parcelable extras);

    /**
     * Any other object, including null, matches neither check and nothing is posted.
     */
    protected void notify(Object notify, int id) {
        if (notify instanceof NotificationCompat.Builder) {
            notify((NotificationCompat.Builder) notify, id);
        } else if (notify instanceof Notification.Builder) {
            notify((Notification.Builder) notify, id);
        }
    }

    /**
     * The icon hook runs before build() so the small icon and color end up in the built
     * Notification.
     */
    protected void notify(NotificationCompat.Builder builder, int id) {
        appendIconResource(builder);
        notify(builder.build(), id);
    }

    /**
     * Each subclass fills in the overload for the builder family it uses and leaves the other
     * empty.
     */
    protected abstract void appendIconResource(NotificationCompat.Builder builder);

    protected void notify(Notification.Builder builder, int id) {
        appendIconResource(builder);
        notify(builder.build(), id);
    }

    protected abstract void appendIconResource(Notification.Builder builder);

    protected void notify(Notification notification, int notificationId) {
        // Compound OR keeps any defaults already on the notification and adds sound, vibration and
        // lights.
        notification.defaults |= Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE | Notification.DEFAULT_LIGHTS;

        // The post is queued on the main thread, so this returns before the notification is shown.
        // Posting again under an existing id replaces that notification.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                mNotificationManager.notify(notificationId, notification);
            }
        });
    }

    /**
     * No-op here; only helpers that post a summary override it.
     */
    public void updateSummary() {
    }

    /**
     * new open intent
     */
    protected PendingIntent newOpenIntent(int uniqueId, Parcelable extras) {
        // The extras ride under KEY_GCM_DATA. setFlags replaces any flags already on the intent
        // with CLEAR_TASK alone.
        Intent intent = new Intent(mContext, NotifyHandlerActivity.class);
        intent.putExtra(PushNotifyHelper.KEY_GCM_DATA, extras);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);

        // The notification id is the request code, so each notification (and the summary, id 0)
        // keeps its own PendingIntent and extras. On API 30 and above, a later post under the same
        // id updates its extras; below that, the intent can fire only once. FLAG_IMMUTABLE is on
        // both paths because Android 12 requires a mutability flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            return PendingIntent.getActivity(mContext, uniqueId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        }

        return PendingIntent.getActivity(mContext, uniqueId, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * True for the summary, whose id is DEFAULT's ordinal, 0.
     */
    private boolean isDefaultId(StatusBarNotification sbn) {
        return sbn.getId() == PushNotifyHelper.NotificationType.DEFAULT.ordinal();
    }

    /**
     * Reads the title extra. The summaries built here set no content title, so they also count as
     * empty.
     */
    private boolean isEmptyTitle(StatusBarNotification sbn) {
        String title = sbn.getNotification().extras.getString(KEY_ANDROID_TITLE);
        return TextUtils.isEmpty(title);
    }

    /**
     * Counts item notifications only: it skips entries with an empty title or the summary id.
     * Example: two titled items plus the summary gives 2; the summary alone gives 0.
     */
    protected int getActiveNotifications(NotificationManager manager) {
        int activeNotification = 0;
        StatusBarNotification[] activeNotifications = manager.getActiveNotifications();
        for (StatusBarNotification activeNotification2 : activeNotifications) {
            if (isEmptyTitle(activeNotification2) || isDefaultId(activeNotification2)) {
                continue;
            }
            ++activeNotification;
        }
        return activeNotification;
    }


    /**
     * Marshmallow
     */
    private static class MarshmallowNotificationHelper extends NotificationHelper {
        private MarshmallowNotificationHelper(Context context) {
            super(context);
            mNotificationManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        /**
         * Compat builder with the shared group key, so items stack under notifySummary's summary.
         */
        @Override
        protected NotificationCompat.Builder notifyItem(int id, String title, String message, Parcelable extras) {
            return new NotificationCompat.Builder(mContext)
                    .setAutoCancel(true) // 可清除
                    .setContentTitle(title) // 標題
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message)) // 內容
                    .setContentText(message)
                    .setContentIntent(newOpenIntent(id, extras)) // 開啟intent
                    .setGroup(KEY_GROUP); // 群組
        }

        /**
         * The summary is re-posted after every item so the group always has one.
         */
        @Override
        public void notify(String title, String message, Parcelable extras) {
            super.notify(title, message, extras);
            notifySummary();
        }

        /**
         * Uses id 0 both as notification id and request code, with DEFAULT_NOTIFICATION_DATE as
         * extras. Reposting under id 0 replaces the previous summary, so at most one is shown.
         */
        private void notifySummary() {
            notify(new NotificationCompat.Builder(mContext)
                    .setGroup(KEY_GROUP)
                    .setAutoCancel(true)
                    .setContentIntent(newOpenIntent(PushNotifyHelper.NotificationType.DEFAULT.ordinal(), PushNotifyHelper.NotificationDataWrap.DEFAULT_NOTIFICATION_DATE))
                    .setGroupSummary(true), PushNotifyHelper.NotificationType.DEFAULT.ordinal());
        }

        @Override
        public void updateSummary() {
            // With no titled items left, cancelAll clears the lone summary and every other
            // notification this manager shows. Otherwise the summary is posted again.
            if (getActiveNotifications(mNotificationManager) == 0) {
                mNotificationManager.cancelAll();
            } else {
                notifySummary();
            }
        }

        @Override
        protected void appendIconResource(NotificationCompat.Builder builder) {
            builder.setSmallIcon(R.drawable.ic_noti_foreground); // icon
            builder.setColor(mContext.getResources().getColor(R.color.color_main));
        }

        /**
         * Empty because this helper builds only compat notifications.
         */
        @Override
        protected void appendIconResource(Notification.Builder builder) {
        }
    }


    /**
     * Lollipop
     */
    private static class LollipopNotificationHelper extends KitKatNotificationHelper {
        /**
         * Items come from the inherited KitKat notifyItem, so they have no group and no summary is
         * posted.
         */
        private LollipopNotificationHelper(Context context) {
            super(context);
        }

        @Override
        protected void appendIconResource(NotificationCompat.Builder builder) {
            builder.setSmallIcon(R.drawable.ic_noti_foreground); // icon
            builder.setColor(mContext.getResources().getColor(R.color.color_main));
        }
    }


    /**
     * Oreo
     */
    private static class OreoNotificationHelper extends NotificationHelper {

        /**
         * Created once per helper with high importance under CHANNEL_ID.
         */
        protected NotificationChannel mChannel;

        private OreoNotificationHelper(Context context) {
            super(context);
            mChannel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, NotificationManager.IMPORTANCE_HIGH);
            // createNotificationChannel accepts an id that already exists, so each newInstance
            // call may repeat it.
            mNotificationManager.createNotificationChannel(mChannel);
        }

        @Override
        public void notify(String title, String message, Parcelable extras) {
            super.notify(title, message, extras);
            notifySummary();
        }

        @Override
        protected Notification.Builder notifyItem(int id, String title, String message, Parcelable extras) {
            return new Notification.Builder(mContext)
                    .setChannelId(CHANNEL_ID)
                    .setAutoCancel(true) // 可清除
                    .setContentTitle(title) // 標題
                    .setStyle(new Notification.BigTextStyle().bigText(message)) // 內容
                    .setContentText(message)
                    .setContentIntent(newOpenIntent(id, extras)) // 開啟intent
                    .setGroup(KEY_GROUP); // 分類
        }

        /**
         * Same role as the compat summary: id 0, request code 0, default extras, shared group key.
         */
        private void notifySummary() {
            notify(new Notification.Builder(mContext)
                    .setChannelId(CHANNEL_ID)
                    .setGroup(KEY_GROUP)
                    .setAutoCancel(true)
                    .setContentIntent(newOpenIntent(PushNotifyHelper.NotificationType.DEFAULT.ordinal(), PushNotifyHelper.NotificationDataWrap.DEFAULT_NOTIFICATION_DATE))
                    .setGroupSummary(true), PushNotifyHelper.NotificationType.DEFAULT.ordinal());
        }

        @Override
        public void updateSummary() {
            if (getActiveNotifications(mNotificationManager) == 0) {
                mNotificationManager.cancelAll();
            } else {
                notifySummary();
            }
        }

        /**
         * Empty because this helper builds only platform Notification.Builder objects.
         */
        @Override
        protected void appendIconResource(NotificationCompat.Builder builder) {
        }

        @Override
        protected void appendIconResource(Notification.Builder builder) {
            builder.setSmallIcon(R.drawable.ic_noti_foreground); // icon
            builder.setColor(mContext.getResources().getColor(R.color.color_main));
        }
    }


    /**
     * KitKat
     */
    private static class KitKatNotificationHelper extends NotificationHelper {

        /**
         * Items carry no group key, and notify is not overridden, so no summary accompanies them.
         */
        private KitKatNotificationHelper(Context context) {
            super(context);
        }

        @Override
        protected NotificationCompat.Builder notifyItem(int id, String title, String message, Parcelable extras) {
            return new NotificationCompat.Builder(mContext)
                    .setAutoCancel(true) // 可清除
                    .setContentTitle(title) // 標題
                    .setStyle(new NotificationCompat.BigTextStyle().bigText(message)) // 內容
                    .setContentText(message)
                    .setContentIntent(newOpenIntent(id, extras)); // 開啟intent
        }

        @Override
        protected void appendIconResource(NotificationCompat.Builder builder) {
            builder.setSmallIcon(R.drawable.ic_noti_foreground); // icon
            builder.setColor(mContext.getResources().getColor(R.color.color_main));
        }

        /**
         * Empty because notifyItem here always returns a compat builder.
         */
        @Override
        protected void appendIconResource(Notification.Builder builder) {

        }
    }
}
