/*
 * Keeps a ShotActivity reference in a final field and has no other behavior.
 */
package flc.ast.helper;

import flc.ast.activity.ShotActivity;

public final class ShotActivityHolder {
    public final ShotActivity activity;

    public ShotActivityHolder(ShotActivity activity) {
        this.activity = activity;
    }
}
