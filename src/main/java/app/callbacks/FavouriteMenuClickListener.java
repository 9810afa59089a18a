/*
 * Menu-item handler for HomeActivity that shows the guest-login toast, opens MainActivity and
 * reports the click as consumed.
 */
package app.callbacks;

import android.content.Intent;
import android.view.MenuItem;
import android.widget.Toast;

import com.telrario.paradise.HomeActivity;
import com.telrario.paradise.MainActivity;
import com.telrario.paradise.R;
import kotlin.jvm.internal.Intrinsics;

public final class FavouriteMenuClickListener implements MenuItem.OnMenuItemClickListener {
    public final HomeActivity activity;

    public FavouriteMenuClickListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        HomeActivity homeActivity = this.activity;
        Intrinsics.checkNotNullParameter(homeActivity, "this$0");
        Intrinsics.checkNotNullParameter(menuItem, "it");
        Toast.makeText(homeActivity, homeActivity.getString(R.string.guest_login), Toast.LENGTH_LONG).show();
        // HomeActivity is not finished, so going back from MainActivity returns to it.
        homeActivity.startActivity(new Intent(homeActivity, MainActivity.class));
        return true;
    }
}
