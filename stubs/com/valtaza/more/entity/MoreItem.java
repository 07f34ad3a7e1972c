// Stand-in for the "more info" library (com.valtaza.more): a more-info list item (not served here).
package com.valtaza.more.entity;

import com.valtaza.more.MoreInfoActivity;

/** A row of the more-info list: what it does when tapped. */
public interface MoreItem {
    void action(MoreInfoActivity activity);
}
