// Stand-in for the maker's stark ad core's ad-shown listener (not served here).
package stark.common.core.base;

public interface OnAdShowListener {
    void onAdShow();
}
