// Stand-in for the support library's AppCompatActivity, which no registry here serves: a
// support-v4 FragmentActivity whose support action bar is handed on to the framework's.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class AppCompatActivity extends FragmentActivity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar actionBar = getActionBar();
        // This makes a new wrapper on each call, whereas AppCompat returns one kept instance.
        return actionBar == null ? null : new ActionBar(actionBar);
    }
}
