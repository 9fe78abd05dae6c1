/*
 * Entry activity that only forwards to DifferentStartActivity without the 401 flag, then finishes
 * so that it does not stay on the back stack.
 */
package store.panda.client.presentation.screens.start;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public class LauncherActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startActivity(DifferentStartActivity.createStartIntent(this));
        finish();
    }

}
