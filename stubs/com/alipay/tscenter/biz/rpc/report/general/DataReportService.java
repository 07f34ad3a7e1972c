// Stand-in for the Alipay security SDK's data-report RPC service (not served here).
package com.alipay.tscenter.biz.rpc.report.general;

/** The app only builds it; none of its calls are made. */
public interface DataReportService {
}
