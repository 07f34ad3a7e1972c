package seekbar;

import android.widget.SeekBar;

import flc.ast.databinding.FragmentEditVideoGifBinding;
import flc.ast.fragment.edit.GifFragment;

/**
 * Kind 1: the GIF editor's speed bar. Each step is the speed its label in intervalGroup names,
 * and that label is shown selected.
 */
public final class GifSeekListener implements SeekBar.OnSeekBarChangeListener {
    private static final float[] SPEEDS = {0.25f, 0.5f, 1f, 1.5f, 2f, 3f};

    public final GifFragment fragment;

    public GifSeekListener(GifFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        GifFragment.setSpeed(fragment, SPEEDS[progress]);
        FragmentEditVideoGifBinding binding = fragment.mDataBinding;
        for (int i = 0; i < binding.intervalGroup.getChildCount(); i++) {
            binding.intervalGroup.getChildAt(i).setSelected(i == progress);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
