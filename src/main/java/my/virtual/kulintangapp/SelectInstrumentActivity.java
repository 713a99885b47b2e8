/*
 * Shows three buttons, and each starts one practice screen: PracticeKulintang, PracticeGandingan
 * or PracticeAgong. Each intent carries only its target class and no extras.
 */
package my.virtual.kulintangapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class SelectInstrumentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_instrument);

        Button btnKulintang = findViewById(R.id.btnKulintang);
        Button btnGandingan = findViewById(R.id.btnGandingan);
        Button btnAgong = findViewById(R.id.btnAgong);


        btnKulintang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // startActivity is called on this activity, so the practice screen opens on top of
                // this menu, and going back returns here.
                Intent kulintangIntent = new Intent(getApplicationContext(), PracticeKulintang.class);
                startActivity(kulintangIntent);
            }
        });

        btnGandingan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent gandinganIntent = new Intent(getApplicationContext(), PracticeGandingan.class);
                startActivity(gandinganIntent);
            }
        });

        btnAgong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent agongIntent = new Intent(getApplicationContext(), PracticeAgong.class);
                startActivity(agongIntent);
            }
        });
    }
}
