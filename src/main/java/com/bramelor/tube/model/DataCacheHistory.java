/*
 * A row of the DataCacheHistory table that records, for a type or method name, the last time its
 * data was fetched. Table and column names come from the constants, which must be compile-time
 * constants to be used inside the annotations.
 */
package com.bramelor.tube.model;

import com.bramelor.tube.annotation.SqliteDataAnnotation;
import com.bramelor.tube.annotation.SqliteTableAnnotation;

@SqliteTableAnnotation(tablename = DataCacheHistory.TAG_DataCacheHistory)
public class DataCacheHistory {

    public static final transient String TAG_DataCacheHistory = "DataCacheHistory";
    public static final transient String TAG_TYPE_METHOD_NAME = "TypeMethodName";
    public static final transient String TAG_LAST_GET_TIME = "LastGetTime";


    @SqliteDataAnnotation(columnname = TAG_TYPE_METHOD_NAME)
    private String TypeMethodName;
    @SqliteDataAnnotation(columnname = TAG_LAST_GET_TIME)
    private long LastGetTime;



    /**
     * Leaves TypeMethodName null and LastGetTime 0.
     */
    public DataCacheHistory() {
    }

    public DataCacheHistory(String typeMethodName, long lastGetTime) {
        TypeMethodName = typeMethodName;
        LastGetTime = lastGetTime;
    }


    /**
     * Returns the stored time value as given to the constructor; this class applies no conversion.
     */
    public long getLastGetTime() {
        return LastGetTime;
    }

}
