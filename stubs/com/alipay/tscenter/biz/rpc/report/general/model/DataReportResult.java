// Stand-in for the Alipay security SDK's data-report result (not served here).
package com.alipay.tscenter.biz.rpc.report.general.model;

/** The app only keeps a reference to the last one. */
public class DataReportResult {
}
