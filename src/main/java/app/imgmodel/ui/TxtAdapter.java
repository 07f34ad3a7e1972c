package app.imgmodel.ui;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;

/**
 * Passes the int straight to StkProviderMultiAdapter and adds nothing.
 */
public final class TxtAdapter extends StkProviderMultiAdapter {
    public TxtAdapter(int i) {
        super(i);
    }
}
