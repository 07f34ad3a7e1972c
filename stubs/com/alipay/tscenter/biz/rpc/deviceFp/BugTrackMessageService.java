// Stand-in for the Alipay security SDK's log-collect RPC service (not served here).
package com.alipay.tscenter.biz.rpc.deviceFp;

public interface BugTrackMessageService {
    /** Sends an encoded log; answers JSON with a boolean "success". */
    String logCollect(String log);
}
