/*
 * Click handler whose action value chooses between two behaviours. Action 0 stores a registered
 * user in private preferences and moves to HomeActivity, and every other value forwards the
 * clicked row's item to its list adapter. target and extra carry the objects each branch casts
 * them to, so they must match the chosen action.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.telrario.paradise.HomeActivity;
import com.telrario.paradise.SignUpActivity;
import com.telrario.paradise.models.User;
import app.adapters.BaseListAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ShopActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object extra;

    public ShopActionClickListener(Object target, Object extra, int action) {
        this.action = action;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is special-cased; any other action value takes the adapter path.
        switch (this.action) {
            case 0:
                SignUpActivity signUpActivity = (SignUpActivity) this.target;
                User user = (User) this.extra;
                Intrinsics.checkNotNullParameter(signUpActivity, "this$0");
                Intrinsics.checkNotNullParameter(user, "$user");
                // apply writes to disk asynchronously, but the values are visible at once to
                // readers of the same preferences, including HomeActivity.
                SharedPreferences.Editor edit = signUpActivity.getSharedPreferences("PARADISE_KEY", Context.MODE_PRIVATE).edit();
                edit.putString("uid", String.valueOf(user.getId()));
                edit.putString("user_name", user.getUser_name());
                edit.putString("user_type", user.getUser_type());
                edit.apply();
                signUpActivity.startActivity(new Intent(signUpActivity, HomeActivity.class));
                // finishAffinity closes this activity and those below it in the same task, so back
                // does not return to sign-up.
                signUpActivity.finishAffinity();
                return;
            default:
                BaseListAdapter baseListAdapter = (BaseListAdapter) this.target;
                BaseListAdapter.BindingViewHolder bindingViewHolder = (BaseListAdapter.BindingViewHolder) this.extra;
                Intrinsics.checkNotNullParameter(baseListAdapter, "this$0");
                Intrinsics.checkNotNullParameter(bindingViewHolder, "this$1");
                // The position is read at click time rather than stored at bind time, so it
                // follows any moves made since the row was bound.
                baseListAdapter.onItemClick(baseListAdapter.items.get(bindingViewHolder.getAdapterPosition()));
                return;
        }
    }
}
