/*
 * Robolectric tests for the kulintang practice screen, plus fixtures that the other screen tests
 * reuse: the three set names, each set's eight samples, and a helper that presses keys and checks
 * what the screen's SoundPool recorded. Selecting a spinner entry and then idling the main looper
 * lets the screen toast the set name and load its samples before any key is pressed.
 */
package my.virtual.kulintangapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.SoundPool;
import android.os.Looper;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PracticeKulintangTest {

    /**
     * SET_NAMES, SETS and the composer test's rows share one index, so entry 0 of each belongs to
     * the first set.
     */
    static final String[] SET_NAMES = {"KULINTANG 1", "KULINTANG DP", "KULINTANG DX"};
    static final int[][] SETS = {
            {R.raw.e3, R.raw.fsharp3, R.raw.a3, R.raw.b3, R.raw.csharp4, R.raw.e4, R.raw.fsharp4, R.raw.gsharp4},
            {R.raw.csharp4, R.raw.e4, R.raw.gsharp4, R.raw.a4, R.raw.b4, R.raw.d5, R.raw.e5, R.raw.fsharp5},
            {R.raw.a4, R.raw.b4, R.raw.d5, R.raw.e5, R.raw.fsharp5, R.raw.a5, R.raw.b5, R.raw.csharp6},
    };
    static final int[] KEYS = {R.id.kulintang1, R.id.kulintang2, R.id.kulintang3, R.id.kulintang4,
            R.id.kulintang5, R.id.kulintang6, R.id.kulintang7, R.id.kulintang8};

    /** The screen's own pool, as Robolectric records what it plays. */
    static ShadowSoundPool pool(Activity activity) {
        // Reads the private field named soundPool by reflection, so renaming that field in any
        // screen breaks every test that calls this.
        return shadowOf((SoundPool) ReflectionHelpers.getField(activity, "soundPool"));
    }

    /** Presses each key in turn and checks that it alone plays its sample. */
    static void assertKeysPlay(Activity activity, int[] keys, int[] samples) {
        ShadowSoundPool pool = pool(activity);
        for (int i = 0; i < keys.length; i++) {
            // Clearing before each press makes the count of exactly one below mean that this press
            // played the sample once, not that an earlier key did.
            pool.clearPlayed();
            activity.findViewById(keys[i]).performClick();
            assertTrue("key " + (i + 1), pool.wasResourcePlayed(samples[i]));
            assertEquals(1, pool.getResourcePlaybacks(samples[i]).size());
        }
    }

    @Test
    public void eachSetShowsItsNameAndKeysPlayItsSamples() {
        PracticeKulintang activity = Robolectric.buildActivity(PracticeKulintang.class).setup().get();
        Spinner spinner = activity.findViewById(R.id.instrumentsMenu);
        for (int set = 0; set < SETS.length; set++) {
            spinner.setSelection(set);
            // Idling lets queued main-thread work, such as the spinner's selection callback, run;
            // without it the toast and the sample change may not have happened yet.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(SET_NAMES[set], ShadowToast.getTextOfLatestToast());
            assertKeysPlay(activity, KEYS, SETS[set]);
        }
    }

    @Test
    public void textThatNamesNoSetKeepsTheLoadedSamples() {
        PracticeKulintang activity = Robolectric.buildActivity(PracticeKulintang.class).setup().get();
        ((Spinner) activity.findViewById(R.id.instrumentsMenu)).setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        // KULINTANG 2 is not among SET_NAMES, so the DX samples selected just before must still be
        // the ones that play.
        activity.checkInstrumentSelected("KULINTANG 2");
        assertKeysPlay(activity, KEYS, SETS[2]);
    }
}
