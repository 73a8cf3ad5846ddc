/*
 * Short-lived activity started by a push: on a fresh start or a new intent, it reads two string
 * extras and finishes.
 */
package swipe.cackpage.uline.push;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ad.log.core.StringDecoder;

public class OppoPushActivity extends AppCompatActivity {
    private void handleIntent() {
        if (getIntent() != null) {
            getIntent().getStringExtra(StringDecoder.decode(new byte[] {}, new byte[] {}));
            getIntent().getStringExtra(StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        handleIntent();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent() would still return the intent that first created the
        // activity.
        this.setIntent(intent);
        handleIntent();
    }
}
