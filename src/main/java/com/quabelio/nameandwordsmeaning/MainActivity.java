/*
 * Reads the name field and, on the go button, starts SecondActivity with the name exactly as typed
 * under "EditTextValue" and its ASCII letters, each as a one-character string, under "your".
 */
package com.quabelio.nameandwordsmeaning;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

/**
 * Name entry. Sends the name as typed and its letters, one per entry, to SecondActivity.
 */
public class MainActivity extends Activity {

    EditText name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        name = (EditText) findViewById(R.id.name);
        findViewById(R.id.go).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String typed = name.getText().toString();
                // Only A to Z have meanings, and every row needs one, so the rest is left out.
                String letters = typed.replaceAll("[^A-Za-z]", "");
                // There is one slot per kept letter, so "Jo é 2" gives {"J", "o"}. An empty or
                // letter-free name gives an empty array, not null.
                String[] your = new String[letters.length()];
                for (int i = 0; i < your.length; i++) {
                    your[i] = String.valueOf(letters.charAt(i));
                }
                Intent intent = new Intent(MainActivity.this, SecondActivity.class);
                intent.putExtra("EditTextValue", typed);
                intent.putExtra("your", your);
                startActivity(intent);
            }
        });
    }
}
