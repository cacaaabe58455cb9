/*
 * An activity that only shows the activity_speak layout and holds no ad code.
 */
package lhx.tool;

import android.app.Activity;
import android.os.Bundle;

import com.lhx.wisdom.R;

public class SpeakActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speak);
    }
}
