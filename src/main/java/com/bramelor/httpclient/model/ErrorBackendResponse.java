package com.bramelor.httpclient.model;

import java.io.Serializable;

/**
 * 此類別純為解析Error
 */
public class ErrorBackendResponse extends BaseBackendResponse<Object> implements Serializable {


}
