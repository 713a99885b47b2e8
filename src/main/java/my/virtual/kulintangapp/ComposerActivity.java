/*
 * Plays three sets of eight pitched samples from one screen, with an optional short vibration on
 * each key press. onCreate builds a single SoundPool, loads all 24 samples into it up front and
 * wires the vibrate switch. Each of the three play methods takes the pressed view, reads the
 * shared vibrateFlag, then maps the view id to the sample id stored for that key. onDestroy
 * releases the pool, so the play methods only work between onCreate and onDestroy.
 */
package my.virtual.kulintangapp;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.app.AppCompatActivity;

public class ComposerActivity extends AppCompatActivity {

    /**
     * The single pool that holds every sample of all three sets; it is created in onCreate and set
     * to null in onDestroy.
     */
    private SoundPool soundPool;
    Vibrator vibrator;
    /**
     * 1 while the switch is on and 0 otherwise; it starts at 0, so key presses do not vibrate
     * until the switch is turned on.
     */
    public int vibrateFlag;
    /**
     * Sample ids returned by SoundPool.load for the KULINTANG 1 keys, in key order; play needs
     * these ids, not the R.raw resource ids.
     */
    private int k1Kulintang1, k1Kulintang2, k1Kulintang3, k1Kulintang4, k1Kulintang5, k1Kulintang6, k1Kulintang7, k1Kulintang8;
    private int dpKulintang1, dpKulintang2, dpKulintang3, dpKulintang4, dpKulintang5, dpKulintang6, dpKulintang7, dpKulintang8;
    private int dxKulintang1, dxKulintang2, dxKulintang3, dxKulintang4, dxKulintang5, dxKulintang6, dxKulintang7, dxKulintang8;
    Switch vibrateSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before findViewById, otherwise the switch lookup returns null and setting its
        // listener throws.
        setContentView(R.layout.activity_composer);

        vibrateSwitch = findViewById(R.id.vibrateSw);         // Switch for vibrate On/Off
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);    // Defines vibration manager

        // Check SDK version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)       // Sets type of audio played
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)      // Application/software outputted sound other than voice/music
                    .build();
            // Every sample of all three sets shares this one pool, so its stream limit bounds how
            // many notes across all sets can sound at once.
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(10000000)                       // Maximum sounds that can be played at once
                    .setAudioAttributes(audioAttributes)         // Sets sound output properties
                    .build();
        }
        else {
            // Older devices use the constructor form: the stream limit, the music stream type, and
            // a quality argument left at 0.
            soundPool = new SoundPool(10000000, AudioManager.STREAM_MUSIC, 0);
        }

        /**
         * Assigning click listener on a switch
         * On click, all the codes inside will be executed
         */
        vibrateSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Turning the switch on gives a 500 ms confirmation buzz; turning it off stops any
                // vibration still running.
                if (isChecked) {
                    vibrateFlag = 1;
                    vibrator.vibrate(500);      // Single vibration for 0.5 seconds when activated
                }
                else{
                    vibrateFlag = 0;
                    vibrator.cancel();
                }
            }
        });

        // KULINTANG 1
        k1Kulintang1 = soundPool.load(this, R.raw.e3, 1);
        // load is asynchronous, so pressing a key before its sample has finished loading may
        // produce no sound.
        k1Kulintang2 = soundPool.load(this, R.raw.fsharp3, 1);
        k1Kulintang3 = soundPool.load(this, R.raw.a3, 1);
        k1Kulintang4 = soundPool.load(this, R.raw.b3, 1);
        k1Kulintang5 = soundPool.load(this, R.raw.csharp4, 1);
        k1Kulintang6 = soundPool.load(this, R.raw.e4, 1);
        k1Kulintang7 = soundPool.load(this, R.raw.fsharp4, 1);
        k1Kulintang8 = soundPool.load(this, R.raw.gsharp4, 1);

        // KULINTANG DP
        dpKulintang1 = soundPool.load(this, R.raw.csharp4, 1);
        // The same raw file loaded again here gets a new sample id, so csharp4 in this set is
        // separate from csharp4 in the KULINTANG 1 set.
        dpKulintang2 = soundPool.load(this, R.raw.e4, 1);
        dpKulintang3 = soundPool.load(this, R.raw.gsharp4, 1);
        dpKulintang4 = soundPool.load(this, R.raw.a4, 1);
        dpKulintang5 = soundPool.load(this, R.raw.b4, 1);
        dpKulintang6 = soundPool.load(this, R.raw.d5, 1);
        dpKulintang7 = soundPool.load(this, R.raw.e5, 1);
        dpKulintang8 = soundPool.load(this, R.raw.fsharp5, 1);

        // KULINTANG DX
        dxKulintang1 = soundPool.load(this, R.raw.a4, 1);
        // Like the other two sets, these eight loads fill the fields in key order, so key 1 gets
        // the lowest note of the set.
        dxKulintang2 = soundPool.load(this, R.raw.b4, 1);
        dxKulintang3 = soundPool.load(this, R.raw.d5, 1);
        dxKulintang4 = soundPool.load(this, R.raw.e5, 1);
        dxKulintang5 = soundPool.load(this, R.raw.fsharp5, 1);
        dxKulintang6 = soundPool.load(this, R.raw.a5, 1);
        dxKulintang7 = soundPool.load(this, R.raw.b5, 1);
        dxKulintang8 =  soundPool.load(this, R.raw.csharp6, 1);
    }

    /**
     * Vibrates first, then plays the KULINTANG 1 sample that matches the view id; a view with any
     * other id only gets the vibration step.
     */
    public void playSoundK1(View v) {
        /*
        Vibrate on keypress
        */
        if (vibrateFlag == 1){
            // A 50 ms tap per press; with the switch off, cancel is called instead, which also
            // cuts short a vibration still running.
            vibrator.vibrate(50);
        }
        else {
            vibrator.cancel();
        }

        /*
        Switch statement that compares the button ID with each KULINTANG 1 key.
        On a match, play the matching sound
        */
        switch (v.getId()) {
            case R.id.k1Kulintang1:
                // The arguments are full left and right volume, priority 0, no loop, so the sample
                // plays once, and rate 1, so it plays at normal pitch.
                soundPool.play(k1Kulintang1, 1, 1, 0, 0, 1);
                break;

            case R.id.k1Kulintang2:
                soundPool.play(k1Kulintang2, 1, 1, 0, 0, 1);
                break;

            case R.id.k1Kulintang3:
                soundPool.play(k1Kulintang3, 1, 1, 0, 0, 1);
                break;

            case R.id.k1Kulintang4:
                soundPool.play(k1Kulintang4, 1, 1, 0, 0, 1);
                break;

            case R.id.k1Kulintang5:
                soundPool.play(k1Kulintang5, 1, 1, 0, 0, 1);
                break;

            case R.id.k1Kulintang6:
                soundPool.play(k1Kulintang6, 1, 1, 0, 0, 1);
                break;

            case R.id.k1Kulintang7:
                soundPool.play(k1Kulintang7, 1, 1, 0, 0, 1);
                break;

            case R.id.k1Kulintang8:
                soundPool.play(k1Kulintang8, 1, 1, 0, 0, 1);
                break;
        }
    }

    /**
     * Same steps as playSoundK1, but it matches the DP key ids and plays samples from the DP set.
     */
    public void playSoundKDP(View v) {
        /*
        Vibrate on keypress
        */
        if (vibrateFlag == 1){
            vibrator.vibrate(50);
        }
        else {
            vibrator.cancel();
        }

        /*
        Switch statement that compares the button ID with each KULINTANG DP key.
        On a match, play the matching sound
        */
        switch (v.getId()) {
            case R.id.dpKulintang1:
                soundPool.play(dpKulintang1, 1, 1, 0, 0, 1);
                break;

            case R.id.dpKulintang2:
                soundPool.play(dpKulintang2, 1, 1, 0, 0, 1);
                break;

            case R.id.dpKulintang3:
                soundPool.play(dpKulintang3, 1, 1, 0, 0, 1);
                break;

            case R.id.dpKulintang4:
                soundPool.play(dpKulintang4, 1, 1, 0, 0, 1);
                break;

            case R.id.dpKulintang5:
                soundPool.play(dpKulintang5, 1, 1, 0, 0, 1);
                break;

            case R.id.dpKulintang6:
                soundPool.play(dpKulintang6, 1, 1, 0, 0, 1);
                break;

            case R.id.dpKulintang7:
                soundPool.play(dpKulintang7, 1, 1, 0, 0, 1);
                break;

            case R.id.dpKulintang8:
                soundPool.play(dpKulintang8, 1, 1, 0, 0, 1);
                break;
        }
    }

    /**
     * Same steps as playSoundK1, but it matches the DX key ids and plays samples from the DX set.
     */
    public void playSoundKDX(View v) {
        /*
        Vibrate on keypress
        */
        if (vibrateFlag == 1){
            vibrator.vibrate(50);
        }
        else {
            vibrator.cancel();
        }

        /*
        Switch statement that compares the button ID with each KULINTANG DX key.
        On a match, play the matching sound
        */
        switch (v.getId()) {
            case R.id.dxKulintang1:
                soundPool.play(dxKulintang1, 1, 1, 0, 0, 1);
                break;

            case R.id.dxKulintang2:
                soundPool.play(dxKulintang2, 1, 1, 0, 0, 1);
                break;

            case R.id.dxKulintang3:
                soundPool.play(dxKulintang3, 1, 1, 0, 0, 1);
                break;

            case R.id.dxKulintang4:
                soundPool.play(dxKulintang4, 1, 1, 0, 0, 1);
                break;

            case R.id.dxKulintang5:
                soundPool.play(dxKulintang5, 1, 1, 0, 0, 1);
                break;

            case R.id.dxKulintang6:
                soundPool.play(dxKulintang6, 1, 1, 0, 0, 1);
                break;

            case R.id.dxKulintang7:
                soundPool.play(dxKulintang7, 1, 1, 0, 0, 1);
                break;

            case R.id.dxKulintang8:
                soundPool.play(dxKulintang8, 1, 1, 0, 0, 1);
                break;
        }
    }

    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Releases the pool and the samples of all three sets when the screen closes.
        soundPool.release();
        // After this, a late call to any play method throws a NullPointerException instead of
        // using the released pool.
        soundPool = null;
    }
}
