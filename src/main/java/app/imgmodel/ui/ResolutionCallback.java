/*
 * Single-method callback that is notified with a chosen ResolutionType value.
 */
package app.imgmodel.ui;

import com.valtaza.imgmodel.lib.core.ResolutionType;

public interface ResolutionCallback {
    void onResolutionSelected(ResolutionType resolutionType);
}
