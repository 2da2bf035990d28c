/*
 * Builds a request verification hash by joining the upper-cased method, the lower-cased URL, the
 * timestamp in milliseconds and the secret key with no separators, then passing the string to
 * StringHelper.encryptSHA256. For example "get", "/Api/X", 1500 and key "k" give the input
 * "GET/api/x1500k".
 */
package com.bramelor.httpclient.utils;

import com.bramelor.baselibrary.utils.StringHelper;

import java.util.Date;

public class ApiVerificationHelper {
    public static String ApiVerificationHash(String method,String url,Date utcTimestamp,String authSecretKey) throws Exception
    {
        return ApiVerificationHash(method,url,utcTimestamp.getTime(),authSecretKey);
    }

    public static String ApiVerificationHash(String method,String url,long utcTimestampInMillis,String authSecretKey) {
        return StringHelper.encryptSHA256(method.toUpperCase()+url.toLowerCase()+String.valueOf(utcTimestampInMillis)+authSecretKey);
    }
}
