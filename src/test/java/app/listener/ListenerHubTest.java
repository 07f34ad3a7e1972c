/*
 * Runs a video-to-audio extraction activity under Robolectric and checks what happens when a
 * kind-10 ListenerHub reports a successful extraction: the progress dialog closes, the audio
 * player is started for a result and the activity stays open.
 */
package app.listener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;

import com.valtaza.ve.audio.AudioPlayerActivity;
import com.valtaza.ve.audio.VideoExtractAudioActivity;

import flc.ast.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ListenerHubTest {

    /**
     * Minimal subclass: it returns a plain layout from the layout hook and skips view and data
     * setup, so the activity can be built without real input.
     */
    public static class ExtractActivity extends VideoExtractAudioActivity {
        @Override
        protected int onCreate() {
            return R.layout.activity_home;
        }

        @Override
        protected void initView() {
        }

        @Override
        protected void initData() {
        }
    }

    /** Kind 10: an extraction that succeeds for a caller awaiting a result closes the progress dialog. */
    @Test
    public void audioExtractedForAResultDismissesTheProgressDialog() {
        ExtractActivity activity = Robolectric.buildActivity(ExtractActivity.class).setup().get();
        // Marks the activity as awaiting a result, which selects the path that starts the player
        // for a result.
        activity.hasReqRet = true;
        // Opens the progress dialog that the success callback is expected to dismiss.
        activity.showDialog("50%");

        // The kind-10 hub wraps a kind-0 hub built over the activity; onSuccess receives the
        // output path.
        new ListenerHub(new ListenerHub(activity, 0), 10).onSuccess("/sdcard/a.mp3");

        assertFalse(((ProgressDialog) ShadowDialog.getLatestDialog()).isShowing());
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(AudioPlayerActivity.class.getName(), next.intent.getComponent().getClassName());
        // Request code 1 is the value this path is expected to use.
        assertEquals(1, next.requestCode);
        // The activity must not finish on this path.
        assertFalse(activity.isFinishing());
    }
}
