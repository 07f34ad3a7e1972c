/*
 * Tests HomeActivity's three tab pages in Robolectric. launch starts the screen from the launcher
 * intent and polls until the filter grid of page 1 and the style grid of page 2 have rows. Helpers
 * find a page by getPageType, find the VipFragment inside it by its class-name tag, and read row
 * counts or VipBean names from a grid. The tests cover tab switching, search narrowing the grids
 * of both tabs, the guest and vip filter counts, opening a style template in the editor, and
 * collecting a filter. tearDown clears the user and every collected filter, since both are shared
 * across tests.
 */
package flc.ast.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtaza.imgmodel.lib.core.ImgModelBean;
import com.valtaza.usersys.lib.UserModule;
import com.valtaza.usersys.lib.user.bean.User;

import flc.ast.LatestToast;
import flc.ast.R;
import flc.ast.bean.VipBean;
import flc.ast.databinding.FragmentMovingCameraBinding;
import flc.ast.databinding.ItemVipBindingImpl;
import flc.ast.fragment.vip.CollectionFragment;
import flc.ast.fragment.vip.FilterCollectManager;
import flc.ast.fragment.vip.VipFilter;
import flc.ast.fragment.vip.VipFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stark.common.basic.base.BaseNoModelFragment;


@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @After
    public void tearDown() {
        UserModule.userManager().user.setValue(null);
        // Without this, a filter collected in one test would show as collected in the next.
        FilterCollectManager.instance.delAll();
    }

    /** Starts the manifest's launcher and waits until the grids of both tabs have their data. */
    private static HomeActivity launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        HomeActivity home = (HomeActivity) Robolectric.buildActivity(HomeActivity.class, launcher).setup().get();
        // Both grids are polled, since neither is guaranteed to have rows when setup returns.
        waitUntil(() -> rows(vip(home, 1).mDataBinding.rvFilter) > 0 && rows(vip(home, 2).mDataBinding.rvStyle) > 0);
        return home;
    }

    private static void waitUntil(BooleanSupplier done) {
        // Up to 300 rounds of idle plus a 10 ms sleep, about three seconds, stopping early once
        // done holds. The final assert fails if it never did, and an interrupt becomes an
        // AssertionError.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue(done.getAsBoolean());
    }

    /** The tab page of type pageType (1, 2 or 3). */
    private static BaseNoModelFragment<?> page(HomeActivity home, int pageType) {
        for (Fragment fragment : home.getSupportFragmentManager().getFragments()) {
            // Returns the first fragment whose page type matches. The error lists every fragment
            // so a missing page is easy to see.
            if (fragment instanceof BaseNoModelFragment && ((BaseNoModelFragment<?>) fragment).getPageType() == pageType) {
                return (BaseNoModelFragment<?>) fragment;
            }
        }
        throw new AssertionError("no page " + pageType + " in " + home.getSupportFragmentManager().getFragments());
    }

    /** The filter/style fragment embedded in tab page 1 or 2. */
    private static VipFragment vip(HomeActivity home, int pageType) {
        FragmentManager children = page(home, pageType).getChildFragmentManager();
        return (VipFragment) children.findFragmentByTag(VipFragment.class.getName());
    }

    private static int rows(RecyclerView grid) {
        return grid.getAdapter().getItemCount();
    }

    private static List<String> names(RecyclerView grid) {
        List<String> names = new ArrayList<>();
        // Every item is cast to VipBean; any other item type throws ClassCastException.
        for (Object item : ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData()) {
            names.add(((VipBean) item).name);
        }
        return names;
    }

    @Test
    public void launcherShowsOneOfThreeTabPagesAtATime() {
        HomeActivity home = launch();
        // At start, page 1 is shown, pages 2 and 3 are hidden, and the camera tab is selected.
        assertFalse(page(home, 1).isHidden());
        assertTrue(page(home, 2).isHidden() && page(home, 3).isHidden());
        assertTrue(home.findViewById(R.id.tabCamera).isSelected());

        // The gif tab shows page 3, hides the other two and moves the selection to itself.
        home.findViewById(R.id.tabGif).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page(home, 1).isHidden() && page(home, 2).isHidden());
        assertFalse(page(home, 3).isHidden());
        assertTrue(home.findViewById(R.id.tabGif).isSelected());
        assertFalse(home.findViewById(R.id.tabCamera).isSelected());
    }

    @Test
    public void searchOnTabOneNarrowsTheGridsOfBothTabsUntilTabOneIsLeft() {
        HomeActivity home = launch();
        FragmentMovingCameraBinding tab1 = (FragmentMovingCameraBinding) page(home, 1).mDataBinding;

        // A search action with an empty box shows the box's hint as a toast.
        tab1.searchEdit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(tab1.searchEdit.getHint().toString(), LatestToast.text());

        // Setting the text alone, with no search action, narrows the filter and style grids of
        // both pages to the matching entries.
        tab1.searchEdit.setText("怀旧");
        shadowOf(Looper.getMainLooper()).idle();
        for (int tab = 1; tab <= 2; tab++) {
            assertEquals(List.of("怀旧"), names(vip(home, tab).mDataBinding.rvFilter));
            assertEquals(List.of("怀旧相册"), names(vip(home, tab).mDataBinding.rvStyle));
        }

        // Leaving tab 1 clears its search box, which shows the whole grids again.
        home.findViewById(R.id.tabFilter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", tab1.searchEdit.getText().toString());
        // Six filters and three styles are the full guest grids, the same counts the other tests
        // see.
        assertEquals(6, rows(vip(home, 2).mDataBinding.rvFilter));
        assertEquals(3, rows(vip(home, 2).mDataBinding.rvStyle));
    }

    @Test
    public void filterGridShowsSixFilteredThumbnailsToAGuestAndEveryFilterToAVip() {
        HomeActivity home = launch();
        RecyclerView grid = vip(home, 1).mDataBinding.rvFilter;
        // A guest sees six filters. The wait then requires every laid-out row to show a drawable.
        assertEquals(6, rows(grid));
        waitUntil(() -> grid.getChildCount() > 0 && thumbnailsShown(grid));

        User vip = new User();
        vip.vip = true;
        UserModule.userManager().user.setValue(vip);
        // Setting a vip user makes the same grid grow to every VipFilter value.
        waitUntil(() -> rows(grid) == VipFilter.values().length);
    }

    private static boolean thumbnailsShown(RecyclerView grid) {
        for (int i = 0; i < grid.getChildCount(); i++) {
            ItemVipBindingImpl row = DataBindingUtil.getBinding(grid.getChildAt(i));
            // A row whose bound view still has no drawable means thumbnails are not all loaded
            // yet.
            if (row.mboundView1.getDrawable() == null) {
                return false;
            }
        }
        return true;
    }

    @Test
    public void styleGridShowsEveryTemplateAndATapOpensItsModelInTheEditor() {
        HomeActivity home = launch();
        home.findViewById(R.id.tabFilter).performClick();
        VipFragment styles = vip(home, 2);
        // Tapping llStyle must make the style grid visible before its items are checked.
        styles.mDataBinding.llStyle.performClick();
        assertEquals(View.VISIBLE, styles.mDataBinding.rvStyle.getVisibility());
        assertEquals(List.of("怀旧相册", "清新手账", "简约海报"), names(styles.mDataBinding.rvStyle));

        // Waits until all three rows are laid out so child 1 exists to be clicked.
        waitUntil(() -> styles.mDataBinding.rvStyle.getChildCount() == 3);
        styles.mDataBinding.rvStyle.getChildAt(1).performClick();
        // The editor may be started after a delay, so this polls with peek, and
        // getNextStartedActivity then consumes the intent.
        waitUntil(() -> shadowOf(home).peekNextStartedActivity() != null);
        Intent editor = shadowOf(home).getNextStartedActivity();
        assertEquals(MyImgModelMakeActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals("清新手账", editor.getStringExtra("title"));
        // The data extra is a serialized ImgModelBean for the second template, with its asset
        // paths and a first text equal to the title.
        ImgModelBean model = (ImgModelBean) editor.getSerializableExtra("data");
        assertEquals("templates/t2_bg.png", model.bg.img);
        assertEquals("templates/t2_pic.png", model.imgs.get(0).img);
        assertEquals("清新手账", model.texts.get(0).content);
    }

    @Test
    public void collectedFilterIsMarkedKeptAndListedOnTheCollectionScreen() {
        HomeActivity home = launch();
        RecyclerView grid = vip(home, 1).mDataBinding.rvFilter;
        waitUntil(() -> grid.getChildCount() > 1);
        // Row 1's data item is taken to match laid-out child 1, as the grid is at its top.
        VipBean filter = (VipBean) ((BaseQuickAdapter<?, ?>) grid.getAdapter()).getData().get(1);
        assertFalse(grid.getChildAt(1).findViewById(R.id.ivCollect).isSelected());

        grid.getChildAt(1).findViewById(R.id.ivCollect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Only the tapped row becomes selected; row 0 stays unselected.
        assertTrue(grid.getChildAt(1).findViewById(R.id.ivCollect).isSelected());
        assertFalse(grid.getChildAt(0).findViewById(R.id.ivCollect).isSelected());
        // A freshly made FilterCollectManager also reports the filter as collected.
        assertTrue(new FilterCollectManager().isCollect(filter));

        ((FragmentMovingCameraBinding) page(home, 1).mDataBinding).collectionView.performClick();
        // The collection view's start is read from the application shadow, and that intent builds
        // the BaseWithFragmentActivity.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        BaseWithFragmentActivity screen = Robolectric.buildActivity(BaseWithFragmentActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        CollectionFragment collection = (CollectionFragment) screen.getSupportFragmentManager()
                .findFragmentByTag(CollectionFragment.class.getName());
        // The collection screen lists only the one filter collected in this test.
        assertEquals(List.of(filter.name), names(collection.mDataBinding.rvFilter));
    }
}
