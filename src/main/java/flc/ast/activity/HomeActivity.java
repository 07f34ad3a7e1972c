package flc.ast.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import flc.ast.R;
import flc.ast.fragment.Fragment2;
import flc.ast.fragment.MovingCameraFragment;
import flc.ast.fragment.VideoToGifFragment;

/**
 * The launcher: the pages of type 1, 2 and 3 under three tabs. All three stay added and a tap
 * hides the others and shows its own, so pages keep their state and hear onHiddenChanged. Not a
 * BaseAc: page 3's record list would take over a BaseAc's title.
 */
public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    private final Fragment[] mPages = {new MovingCameraFragment(), new Fragment2(), new VideoToGifFragment()};
    private View[] mTabs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Saved pages are not restored: the three pages are added anew below.
        super.onCreate(null);
        setContentView(R.layout.activity_home);
        mTabs = new View[]{findViewById(R.id.tabCamera), findViewById(R.id.tabFilter), findViewById(R.id.tabGif)};
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mPages.length; i++) {
            transaction.add(R.id.homeContainer, mPages[i]).hide(mPages[i]);
            mTabs[i].setOnClickListener(this);
        }
        transaction.commit();
        onClick(mTabs[0]);
    }

    @Override
    public void onClick(View tab) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setSelected(mTabs[i] == tab);
            if (mTabs[i] == tab) {
                transaction.show(mPages[i]);
            } else {
                transaction.hide(mPages[i]);
            }
        }
        transaction.commit();
    }
}
