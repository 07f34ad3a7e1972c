// Stand-in for the maker's stark ad core's splash activity base (not served here).
package stark.common.core.splash;

import androidx.appcompat.app.AppCompatActivity;

/** The splash screen an ad is shown on; the app only receives it. */
public abstract class ADBaseSplashActivity extends AppCompatActivity {
}
