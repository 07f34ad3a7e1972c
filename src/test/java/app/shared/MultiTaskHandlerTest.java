/*
 * Checks that addEntry on a kind-11 MultiTaskHandler appends each name to target and each filter
 * to extra at the same index, keeping a null on either side so the two lists stay aligned.
 */
package app.shared;

import static org.junit.Assert.assertEquals;

import flc.ast.fragment.vip.VipFilter;

import java.util.Arrays;
import java.util.LinkedList;

import org.junit.Test;

public class MultiTaskHandlerTest {

    /** Kind 11, as VipFragment builds it: names and filters go in at the same index. */
    @Test
    public void addEntryKeepsNamesAndFiltersParallel() {
        MultiTaskHandler handler = new MultiTaskHandler(11);
        // The handler's lists are supplied here before any addEntry call.
        handler.target = new LinkedList<>();
        handler.extra = new LinkedList<>();

        handler.addEntry("Contrast", VipFilter.CONTRAST);
        handler.addEntry(null, VipFilter.INVERT);
        handler.addEntry("Hue", null);

        assertEquals(Arrays.asList("Contrast", null, "Hue"), handler.target);
        assertEquals(Arrays.asList(VipFilter.CONTRAST, VipFilter.INVERT, null), handler.extra);
    }
}
