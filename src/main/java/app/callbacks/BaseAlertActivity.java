/*
 * Base activity that shows a message in a dialog with one "next" button, which cannot be dismissed
 * by tapping outside or pressing back.
 */
package app.callbacks;

import android.app.AlertDialog;

import androidx.appcompat.app.AppCompatActivity;

import com.telrario.paradise.R;

public abstract class BaseAlertActivity extends AppCompatActivity {
    public final void showMessage(String str) {
        new AlertDialog.Builder(this).setMessage(str).setPositiveButton(R.string.next, null).setCancelable(false).show();
    }
}
