/*
 * Checks that the filter favourites manager stores its list so a newly built manager sees it, and
 * that listeners hear only real changes. A second add of an equal bean and a delete of a bean
 * never added produce no events, so the event list holds exactly one add and one delete. Fresh
 * managers built mid-test read the same stored list, so this state lives in storage, not in an
 * instance.
 */
package flc.ast.fragment.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import flc.ast.bean.VipBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stark.common.basic.collect.BaseCollectManager;

@RunWith(RobolectricTestRunner.class)
public class FilterCollectManagerTest {

    private static VipBean bean(String name) {
        // Each call builds a new object, so the checks rely on the manager matching beans by their
        // content rather than by identity.
        VipBean bean = new VipBean();
        bean.name = name;
        bean.filter = VipFilter.SEPIA;
        return bean;
    }

    @Test
    public void collectionPersistsAndTellsListenersOnce() {
        List<String> events = new ArrayList<>();
        FilterCollectManager manager = new FilterCollectManager();
        manager.addListener(new BaseCollectManager.IListener<Object>() {
            @Override
            public void onAddCollect(Object o) {
                events.add("add " + ((VipBean) o).name);
            }

            @Override
            public void onDelCollect(Object o) {
                events.add("del " + ((VipBean) o).name);
            }
        });

        manager.add(bean("sepia"));
        manager.add(bean("sepia"));
        FilterCollectManager reloaded = new FilterCollectManager();
        assertTrue(reloaded.isCollect(bean("sepia")));
        // The reloaded entry keeps its filter, not only its name.
        assertEquals(VipFilter.SEPIA, ((VipBean) reloaded.getCollectList().get(0)).filter);

        manager.del(bean("sepia"));
        manager.del(bean("other"));
        // A manager built after the delete no longer finds the bean, so the delete was stored as
        // well.
        assertFalse(new FilterCollectManager().isCollect(bean("sepia")));
        assertEquals(List.of("add sepia", "del sepia"), events);
    }
}
