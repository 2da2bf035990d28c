/*
 * Fixed marker UUIDs built from two long halves, plus a null-or-empty test and parsing that does
 * not throw and stores its result in a Ref through setValue.
 */
package com.bramelor.baselibrary.utils;

import java.util.UUID;

public class UUIDHelper {
    public static final UUID LEAVE_SHEET = new UUID(-1,-1);
    public static final UUID Empty = new UUID(0,0);

    public static final UUID NATIONAL_HOLIDAY = new UUID(0,1);
    public static final UUID REST_DAY = new UUID(0,2);
    public static final UUID HOLIDAYS = new UUID(0,3);
    public static final UUID TRIP = new UUID(0,4);

    public static boolean IsNullOrEmpty(UUID guid){
        boolean result = guid == null;
        return result ? result : Empty.equals(guid);
    }

    /**
     * Any exception from parsing or storing, such as one from a malformed string, is caught and
     * gives false, and outValue is left unchanged.
     */
    public static boolean TryParse(String data, Ref<UUID> outValue){
        boolean result;
        try{
            outValue.setValue(UUID.fromString(data));
            result = true;
        } catch (Exception e){
            result = false;
        }
        return result;
    }
}
