/*
 * Message-center item copied from a News object. Equality and hashing come from
 * BaseComparatorModel, so the hash depends only on Type and Id, while equals compares every
 * declared field. GsonSetValue lowercases Type so it can be compared with the lowercase TYPE_
 * constants. BaseNewsList ties a list of these items to the "messagecenter/datas" GET request
 * through SimpleAPIClient.
 */
package com.bramelor.tube.model;

import com.bramelor.apollologger.tracker.ExceptionTracker;
import com.bramelor.tube.annotation.KeyAnnotation;
import com.bramelor.tube.controller.SimpleAPIClient;
import com.bramelor.tube.data.model.news.News;
import com.bramelor.tube.utils.DateFormatterUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

/**
 * 消息
 */
@Deprecated
public class BaseNews extends BaseComparatorModel implements Serializable {

    /**
     * Values are lowercase, so compare them with Type only after GsonSetValue has run.
     */
    public static final transient String TYPE_ORDERING = "ordering";
    public static final transient String TYPE_ANNOUNCEMENT = "announcement";
    public static final transient String TYPE_DEPT_ANNOUNCEMENT = "deptannouncement";

    /**
     * Key names for Id and Type.
     */
    public static final transient String TAG_ID = "Id";
    public static final transient String TAG_TYPE = "Type";
    public static final transient String TAG_BaseNews = "BaseNews";

    private static final transient long serialVersionUID = 1L;
    private static final transient SimpleDateFormat mOutputFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());

    private String Title; //主題
    private Date StartDate; //發文時間
    /**
     * Type and Id are the only KeyAnnotation fields, so they alone feed hashCode.
     */
    @KeyAnnotation
    private String Type; //訊息類別
    @KeyAnnotation
    private UUID Id;  //訊息Id
    private boolean IsRead; //是否已讀

    /**
     * Copies each value straight from news, which must be non-null; Type keeps its source casing
     * until GsonSetValue is called.
     */
    public BaseNews(News news) {
        Title = news.getTitle();
        StartDate = news.getStartDate();
        Type = news.getType();
        Id = news.getId();
        IsRead = news.isRead();
    }

    public BaseNews GsonSetValue()
    {
        // For example, "Ordering" becomes "ordering" and then matches TYPE_ORDERING; a null Type
        // stays null.
        Type = Type == null ? null : Type.toLowerCase();
        return this;
    }

    public String getTitle() {
        return Title;
    }

    /**
     * Formats StartDate with the DATE_SLASH formatter. Any Exception is logged and gives "". Any
     * other Throwable is caught by the outer block without logging, and the method also returns
     * "".
     */
    public String getDate() {
        try{
            try {
                return DateFormatterUtils.getFormattedDate(DateFormatterUtils.Formatter.DATE_SLASH, StartDate);

            } catch (Exception e) {
                ExceptionTracker.logHandledException(e);
                return "";
            }
        } catch (Throwable ignore){ }
        return "";
    }

    public Date getStartDate() {
        return StartDate;
    }

    public String getType() {
        return Type;
    }

    public void setType(String type) {
        Type = type;
    }

    /**
     * Throws NullPointerException when Id is null.
     */
    public String getId() {
        return Id.toString();
    }

    public void setId(String id) {
        // UUID.fromString throws IllegalArgumentException when id is not a valid UUID string, and
        // NullPointerException when id is null.
        Id = UUID.fromString(id);
    }

    public boolean isRead() {
        return IsRead;
    }

    public void setIsRead(boolean isRead) {
        IsRead = isRead;
    }

    @Override
    public String toString() {
        return "BaseNews{" +
                "Title='" + Title + '\'' +
                ", StartDate=" + StartDate +
                ", Type='" + Type + '\'' +
                ", Id=" + Id +
                ", IsRead=" + IsRead +
                '}';
    }

    /**
     * Binds the list to a GET on the Tube domain at "messagecenter/datas"; the nested response
     * type carries a BaseNewsList.
     */
    @SimpleAPIClient.ApiRequest(
            domain = SimpleAPIClient.DomainUrl.Tube,
            get = BaseNewsList.BaseNewsListResponse.class,
            path = "messagecenter/datas"
    )
    public static class BaseNewsList extends ArrayList<BaseNews> { public class BaseNewsListResponse extends SimpleAPIClient.Response<BaseNewsList>{}}
}
