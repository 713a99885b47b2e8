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
 * Practice screen for four gandingan sounds, with a pop-up opened from a button.
 */
public class PracticeGandingan extends AppCompatActivity {

    private SoundPool soundPool;
    Vibrator vibrator;
    public int vibrateFlag;
    private int g1, g2, g3, g4;
    Switch vibrateSwitch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practice_gandingan);

        vibrateSwitch = findViewById(R.id.vibrateSw);         // Switch for vibrate On/Off
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);    // Defines vibration manager

        // Check SDK version
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_GAME)       // Sets type of audio played
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)      // Application/software outputted sound other than voice/music
                    .build();
            // Up to four overlapping sounds, one per gandingan key. All plays use priority 0.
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


        // Load the gandingan sounds
        g1 = soundPool.load(this, R.raw.b1, 1);
        // Each load() returns the sample ID that playSound later passes to play(). Loading is
        // asynchronous, so an early tap may play nothing.
        g2 = soundPool.load(this, R.raw.csharp2, 1);
        g3 = soundPool.load(this, R.raw.e2, 1);
        g4 = soundPool.load(this, R.raw.fsharp2, 1);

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
        // Null parent means the root's layout params are not applied. The dialog supplies the
        // container.
        View dialogView = inflater.inflate(R.layout.popuplf,null);

        dialogBuilder.setView(dialogView);
        // The dialog is built and shown in one call and is not kept, so only the user can close
        // it.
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
        Switch statement that compares the button ID with each gandingan.
        On a match, play the matching sound
        */
        switch (v.getId()) {
            case R.id.gandingan1:
                soundPool.play(g1, 1, 1, 0, 0, 1);
                break;

            case R.id.gandingan2:
                soundPool.play(g2, 1, 1, 0, 0, 1);
                break;

            case R.id.gandingan3:
                soundPool.play(g3, 1, 1, 0, 0, 1);
                break;

            case R.id.gandingan4:
                soundPool.play(g4, 1, 1, 0, 0, 1);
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
        // Releases the pool and all four samples, so g1 to g4 no longer refer to anything.
        soundPool.release();
        soundPool = null;
    }
}
