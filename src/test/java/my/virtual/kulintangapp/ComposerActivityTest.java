/*
 * Robolectric test that the composer screen's three rows of eight keys each play the samples of
 * one kulintang set. It reuses the sample table and the key-press check from
 * PracticeKulintangTest.
 */
package my.virtual.kulintangapp;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ComposerActivityTest {

    @Test
    public void eachRowPlaysItsSetsSamples() {
        Activity activity = Robolectric.buildActivity(ComposerActivity.class).setup().get();
        // Row order must match PracticeKulintangTest.SETS, because row 0 is checked against
        // SETS[0], row 1 against SETS[1] and row 2 against SETS[2].
        int[][] rows = {
                {R.id.k1Kulintang1, R.id.k1Kulintang2, R.id.k1Kulintang3, R.id.k1Kulintang4,
                        R.id.k1Kulintang5, R.id.k1Kulintang6, R.id.k1Kulintang7, R.id.k1Kulintang8},
                {R.id.dpKulintang1, R.id.dpKulintang2, R.id.dpKulintang3, R.id.dpKulintang4,
                        R.id.dpKulintang5, R.id.dpKulintang6, R.id.dpKulintang7, R.id.dpKulintang8},
                {R.id.dxKulintang1, R.id.dxKulintang2, R.id.dxKulintang3, R.id.dxKulintang4,
                        R.id.dxKulintang5, R.id.dxKulintang6, R.id.dxKulintang7, R.id.dxKulintang8},
        };
        for (int row = 0; row < rows.length; row++) {
            PracticeKulintangTest.assertKeysPlay(activity, rows[row], PracticeKulintangTest.SETS[row]);
        }
    }
}
