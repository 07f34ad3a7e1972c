// Stand-in for the stark framework's request callback typed for the key info (IReqRetCallback<KmKeyInfo>), under the name app/api uses.
package keyinfo;

import stark.common.apis.stk.bean.KmKeyInfo;
import stark.common.basic.retrofit.IReqRetCallback;

/** Receives the key info that KeyInfoCallback unwraps from the server's answer. */
public interface KeyInfoResultCallback extends IReqRetCallback<KmKeyInfo> {
}
