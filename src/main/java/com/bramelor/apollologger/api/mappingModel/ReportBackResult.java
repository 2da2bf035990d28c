package com.bramelor.apollologger.api.mappingModel;

/**
 * The server's answer to a log upload; its content is not read.
 */
public class ReportBackResult {
}
