package my.virtual.kulintangapp;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Implements the spinner listener, so the chosen instrument decides which eight samples the shared
 * keys play.
 */
public class PracticeKulintang extends AppCompatActivity implements AdapterView.OnItemSelectedListener {

    private SoundPool soundPool;
    Vibrator vibrator;
    public int vibrateFlag;
    private int k1, k2, k3, k4, k5, k6, k7, k8;

    Switch vibrateSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, otherwise the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_main);

        vibrateSwitch = findViewById(R.id.vibrateSw);         // Switch for vibrate On/Off
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);    // Defines vibration manager

        // Check SDK version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)       // Sets type of audio played
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)      // Application/software outputted sound other than voice/music
                    .build();
            // Eight streams, one per key, so all eight keys can ring at once.
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(8)                       // Maximum sounds that can be played at once
                    .setAudioAttributes(audioAttributes)         // Sets sound output properties
                    .build();
        }
        else {
            soundPool = new SoundPool(8, AudioManager.STREAM_MUSIC, 0);
        }

        /* POP-UP LIST */
        Spinner spinner = findViewById(R.id.instrumentsMenu);
        ArrayAdapter<CharSequence> spinnerAdapter = ArrayAdapter.createFromResource(this,
                R.array.instruments, R.layout.color_spinner_layout);
        spinnerAdapter.setDropDownViewResource(R.layout.spinner_dropdown_layout);
        spinner.setAdapter(spinnerAdapter);
        // The spinner reports its initial item once laid out, which loads the first instrument's
        // samples. Until a selection runs, k1 to k8 stay 0.
        spinner.setOnItemSelectedListener(this);

        // Assigning click listener on a switch
        // On click, all the codes inside will be executed
        vibrateSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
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
    }

    /**
     * selectedText must match a spinner entry exactly. Any other text leaves k1 to k8 unchanged.
     * Every selection unloads the current set from the pool before it loads the new one.
     */
    public void checkInstrumentSelected (String selectedText) {
        switch (selectedText) {
            case "KULINTANG 1":
                unloadSamples();
                k1 = soundPool.load(this, R.raw.e3, 1);
                k2 = soundPool.load(this, R.raw.fsharp3, 1);
                k3 = soundPool.load(this, R.raw.a3, 1);
                k4 = soundPool.load(this, R.raw.b3, 1);
                k5 = soundPool.load(this, R.raw.csharp4, 1);
                k6 = soundPool.load(this, R.raw.e4, 1);
                k7 = soundPool.load(this, R.raw.fsharp4, 1);
                k8 = soundPool.load(this, R.raw.gsharp4, 1);
                break;

            case "KULINTANG DP":
                unloadSamples();
                // Several pitches repeat across sets, but every load() returns a new sample ID.
                k1 = soundPool.load(this, R.raw.csharp4, 1);
                k2 = soundPool.load(this, R.raw.e4, 1);
                k3 = soundPool.load(this, R.raw.gsharp4, 1);
                k4 = soundPool.load(this, R.raw.a4, 1);
                k5 = soundPool.load(this, R.raw.b4, 1);
                k6 = soundPool.load(this, R.raw.d5, 1);
                k7 = soundPool.load(this, R.raw.e5, 1);
                k8 = soundPool.load(this, R.raw.fsharp5, 1);
                break;

            case "KULINTANG DX":
                unloadSamples();
                k1 = soundPool.load(this, R.raw.a4, 1);
                k2 = soundPool.load(this, R.raw.b4, 1);
                k3 = soundPool.load(this, R.raw.d5, 1);
                k4 = soundPool.load(this, R.raw.e5, 1);
                k5 = soundPool.load(this, R.raw.fsharp5, 1);
                k6 = soundPool.load(this, R.raw.a5, 1);
                k7 = soundPool.load(this, R.raw.b5, 1);
                k8 =  soundPool.load(this, R.raw.csharp6, 1);
                break;
        }
    }

    /**
     * Unloads the set that k1 to k8 hold, so that only one set stays in the pool
     */
    private void unloadSamples() {
        for (int sampleId : new int[] {k1, k2, k3, k4, k5, k6, k7, k8}) {
            soundPool.unload(sampleId);
        }
    }

    /**
     * Method for playing sound on keypress
     */
    public void playSound (View v) {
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
        Switch statement that compares the button ID with each kulintang key.
        On a match, play the matching sound
        */
        switch (v.getId()) {
            case R.id.kulintang1:
                // Full volume on both channels, priority 0, no loop, normal rate.
                soundPool.play(k1, 1, 1, 0, 0, 1);
                break;

            case R.id.kulintang2:
                soundPool.play(k2, 1, 1, 0, 0, 1);
                break;

            case R.id.kulintang3:
                soundPool.play(k3, 1, 1, 0, 0, 1);
                break;

            case R.id.kulintang4:
                soundPool.play(k4, 1, 1, 0, 0, 1);
                break;

            case R.id.kulintang5:
                soundPool.play(k5, 1, 1, 0, 0, 1);
                break;

            case R.id.kulintang6:
                soundPool.play(k6, 1, 1, 0, 0, 1);
                break;

            case R.id.kulintang7:
                soundPool.play(k7, 1, 1, 0, 0, 1);
                break;

            case R.id.kulintang8:
                soundPool.play(k8, 1, 1, 0, 0, 1);
                break;
            }
    }

    /**
     * Method to release SoundPool when the activity is destroyed
     * To avoid wasting memory resources
     */
    @Override
    protected void onDestroy(){
        super.onDestroy();
        // Frees the samples of the current set.
        soundPool.release();
        soundPool = null;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Array entries are CharSequence, so toString() gives the text compared in
        // checkInstrumentSelected.
        String selectedText = parent.getItemAtPosition(position).toString();
        Toast.makeText(parent.getContext(), selectedText, Toast.LENGTH_SHORT).show();
        checkInstrumentSelected(selectedText);
    }

    /**
     * Nothing to do when the selection clears, so the last loaded set stays playable.
     */
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
