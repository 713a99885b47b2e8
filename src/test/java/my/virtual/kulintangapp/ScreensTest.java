/*
 * Both tests walk an array of screen classes and build a fresh activity for each one. The vibrator
 * is read through its Robolectric shadow, and the SoundPool through reflection on the screen's
 * field.
 */
package my.virtual.kulintangapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;
import android.widget.Switch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.util.ReflectionHelpers;

/**
 * What every screen with keys shares: the vibrate switch, and the practice screens' release of
 * their SoundPool.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @Test
    public void vibrateSwitchBuzzesThenKeysTapUntilItIsTurnedOff() {
        Class<?>[] screens = {PracticeKulintang.class, PracticeGandingan.class, PracticeAgong.class,
                ComposerActivity.class};
        // keys[i] is a key on screens[i], so the two arrays must stay the same length and in the
        // same order.
        int[] keys = {R.id.kulintang1, R.id.gandingan1, R.id.agong1, R.id.dxKulintang1};
        for (int i = 0; i < screens.length; i++) {
            Activity activity = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
            ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
            Switch vibrateSw = activity.findViewById(R.id.vibrateSw);

            vibrateSw.setChecked(true);
            assertTrue(vibrator.isVibrating());
            // Turning the switch on is expected to buzz for 500 ms, and a key press with vibration
            // on is expected to buzz for 50 ms.
            assertEquals(500, vibrator.getMilliseconds());
            activity.findViewById(keys[i]).performClick();
            assertEquals(50, vibrator.getMilliseconds());

            vibrateSw.setChecked(false);
            assertTrue(vibrator.isCancelled());
            assertFalse(vibrator.isVibrating());
            // Reset clears the recorded duration, so reading 0 after the next press shows that the
            // key did not vibrate once the switch was off.
            ShadowVibrator.reset();
            activity.findViewById(keys[i]).performClick();
            assertEquals(0, vibrator.getMilliseconds());
        }
    }

    @Test
    public void leavingAPracticeScreenReleasesItsSoundPool() {
        Class<?>[] screens = {PracticeKulintang.class, PracticeGandingan.class, PracticeAgong.class};
        for (Class<?> screen : screens) {
            ActivityController<? extends Activity> controller =
                    Robolectric.buildActivity(screen.asSubclass(Activity.class)).setup();
            // Running the full pause, stop and destroy sequence reaches the destroy step, after
            // which the soundPool field must be null.
            controller.pause().stop().destroy();
            assertNull(ReflectionHelpers.getField(controller.get(), "soundPool"));
        }
    }
}
