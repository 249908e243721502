/*
 * Registers closeReceiver for the "ACTION_CLOSE" action in onCreate and unregisters it in
 * onDestroy, keeping the pair balanced over the activity's life. Any such broadcast finishes this
 * activity. Back does not finish it; it starts ExitActivity on top instead.
 */
package com.quabelio.nameandwordsmeaning;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

/**
 * Home screen. Its button opens the name entry; back opens the exit screen, whose YES broadcasts
 * ACTION_CLOSE so that this screen closes too.
 */
public class StartActivity extends Activity {

    private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        registerReceiver(closeReceiver, new IntentFilter("ACTION_CLOSE"));
        findViewById(R.id.start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(StartActivity.this, MainActivity.class));
            }
        });
    }

    @Override
    public void onBackPressed() {
        // There is no super call, so the default finish on back never happens here. Leaving goes
        // through the exit screen and its close broadcast.
        startActivity(new Intent(this, ExitActivity.class));
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(closeReceiver);
        super.onDestroy();
    }
}
