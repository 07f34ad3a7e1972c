// Stand-in for the stark framework's key-management server API (the maker's library, not served by any registry): its Retrofit service.
package stark.common.apis.stk;

/** The Retrofit service of the key-management server; no request of it is made here. */
public interface KmApiService {
}
