// Stand-in for the uni-app share module's WeChat callback base; WeChat's sign-in and share service
// is not rebuilt, so the activity closes itself once it opens.
package io.dcloud.share.mm;

import android.app.Activity;
import android.os.Bundle;

public class AbsWXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
