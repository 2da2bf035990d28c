/*
 * Holds login credentials and turns them into a URL-encoded form body for a password-grant token
 * request. getFormData encodes each value as UTF-8 and joins them in a fixed order. Any encoding
 * failure is logged and then rethrown unchecked.
 */
package com.bramelor.tube.model;

import com.bramelor.apollologger.tracker.ExceptionTracker;

import java.io.Serializable;
import java.net.URLEncoder;

public class LoginAccount implements Serializable {

    public final String username;
    public final String password;
    public final String grant_type;

    public LoginAccount(String username, String password) {
        // Every instance uses the fixed grant type "password".
        grant_type = "password";
        this.username = username;
        this.password = password;
    }

    public String getFormData() {

        try {
            // For example, username "a b" and password "x&y" give
            // "username=a+b&password=x%26y&grant_type=password", because URLEncoder turns a space
            // into + and & into %26.
            return String.format("username=%1$s&password=%2$s&grant_type=%3$s",
                    URLEncoder.encode(username, "UTF-8"),
                    URLEncoder.encode(password, "UTF-8"),
                    URLEncoder.encode(grant_type, "UTF-8")
            );

        } catch (Exception e) {
            // This also catches the NullPointerException that URLEncoder throws for a null
            // username or password. Callers always receive a RuntimeException.
            ExceptionTracker.logHandledException(e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public String toString() {
        return "LoginAccount{" +
                "username='" + username + '\'' +
                ", password='" + password + '\'' +
                ", grant_type='" + grant_type + '\'' +
                '}';
    }
}
