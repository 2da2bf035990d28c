package com.bramelor.tube.data;

/**
 * One push message as PushNotifyHelper reads it: its title and text, and the id and type of the
 * item it is about.
 */
public class NotificationData {
    private final String title;
    private final String message;
    private final String id;
    private final String type;

    public NotificationData(String title, String message, String id, String type) {
        this.title = title;
        this.message = message;
        this.id = id;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }
}
