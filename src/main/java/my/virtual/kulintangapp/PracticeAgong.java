package my.virtual.kulintangapp;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Practice screen for two agong sounds, with a pop-up opened from a button.
 */
public class PracticeAgong extends AppCompatActivity {

    private SoundPool soundPool;
    Vibrator vibrator;
    public int vibrateFlag;
    private int a1, a2;
    Switch vibrateSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_agong);

        vibrateSwitch = findViewById(R.id.vibrateSw);         // Switch for vibrate On/Off
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);    // Defines vibration manager

        // Check SDK version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)       // Sets type of audio played
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)      // Application/software outputted sound other than voice/music
                    .build();
            // At most four agong sounds overlap. Every play() here uses priority 0, so plays
            // beyond four compete on equal priority.
            soundPool = new SoundPool.Builder()
                    .setMaxStreams(4)                       // Maximum sounds that can be played at once
                    .setAudioAttributes(audioAttributes)         // Sets sound output properties
                    .build();
        }
        else {
            soundPool = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        }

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


        // Load the agong sounds
        a1 = soundPool.load(this, R.raw.e1, 1);
        // Sample IDs for the two agong keys. A tap before loading finishes may play nothing.
        a2 = soundPool.load(this, R.raw.a1, 1);

        /**
         * Listener for calling showPopuplf() method
         * On click button, will perform code in showPopuplf()
         */
        final Button open = findViewById(R.id.btnPopuplf);
        open.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showPopuplf();
            }
        });
    }

    /**
     * Method for pop-up dialogue
     */
    public void showPopuplf() {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        // Inflated with a null parent, so layout params on the pop-up's root are not applied. The
        // dialog supplies the container.
        View dialogView = inflater.inflate(R.layout.popuplf,null);

        dialogBuilder.setView(dialogView);
        // show() builds and displays the dialog in one call. No reference is kept, so only the
        // user can dismiss it.
        dialogBuilder.show();
    }

    /**
     * Method for playing sound on keypress
     */
    public void playSound(View v) {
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
        Switch statement that compares the button ID with each agong.
        On a match, play the matching sound
        */
        switch (v.getId()) {
            case R.id.agong1:
                soundPool.play(a1, 1, 1, 0, 0, 1);
                break;

            case R.id.agong2:
                soundPool.play(a2, 1, 1, 0, 0, 1);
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
        // Frees the pool and every sample in it. After this a1 and a2 no longer refer to anything,
        // so nothing may play from them.
        soundPool.release();
        soundPool = null;
    }
}
