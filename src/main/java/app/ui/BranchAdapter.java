/*
 * Shows one row per branch with its name in the dialog's language, and sends the tapped branch
 * back to the dialog's caller. When a row is tapped, its id is checked against DEFAULT_BRANCH_ID.
 * A real id is posted as a fragment result and the dialog closes. The default id only shows a
 * warning toast.
 */
package app.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.telrario.paradise.R;
import com.telrario.paradise.models.BranchItem;

import java.util.List;
import java.util.Objects;

import app.adapters.BaseListAdapter;
import com.telrario.paradise.databinding.ItemBranchBinding;

public final class BranchAdapter extends BaseListAdapter {
    /**
     * The dialog that built this adapter. Its language field picks which name each row shows, and
     * it receives the fragment result and the dismiss call.
     */
    public final BranchDialogFragment owner;

    public BranchAdapter(List<BranchItem> branchesList, BranchDialogFragment owner) {
        super(branchesList);
        this.owner = owner;
    }

    @Override
    public final ViewBinding createBinding(ViewGroup parent) {
        View view = LayoutInflater.from(parent != null ? parent.getContext() : null)
                .inflate(R.layout.item_branch, parent, false);
        // The title view is required: if the layout lacks it, row creation throws at once, naming
        // the missing resource.
        TextView branchTitle = (TextView) ViewBindings.findChildViewById(view, R.id.branch_title);
        if (branchTitle == null) {
            String resourceName = view.getResources().getResourceName(R.id.branch_title);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new ItemBranchBinding((LinearLayout) view, branchTitle);
    }

    @Override
    public final void bind(Object o, ViewBinding itemBinding) {
        BranchItem item = (BranchItem) o;
        ItemBranchBinding binding = (ItemBranchBinding) itemBinding;
        // Only the exact value "ar" selects Arabic names. Any other value, including the initial
        // empty string, shows English.
        if ("ar".equals(owner.language)) {
            TextView branchTitle = binding != null ? binding.branchTitle : null;
            if (branchTitle != null) {
                branchTitle.setText(item != null ? item.getName_ar() : null);
            }
        } else {
            TextView branchTitle = binding != null ? binding.branchTitle : null;
            if (branchTitle != null) {
                branchTitle.setText(item != null ? item.getName_en() : null);
            }
        }
    }

    @Override
    public final void onItemClick(Object o) {
        BranchItem item = (BranchItem) o;
        Integer id = item != null ? item.getId() : null;
        // Throws if the item or its id is null, before the unboxing on the next line.
        Objects.requireNonNull(id);
        int action = id;
        // Id 0 means no branch. For example, id 5 puts {"BRANCH": 5} under the key "BRANCH_DIALOG"
        // and closes the dialog, while id 0 shows a toast and leaves the dialog open.
        if (action != BranchDialogFragment.DEFAULT_BRANCH_ID) {
            Bundle bundle = new Bundle();
            bundle.putInt("BRANCH", action);
            Fragment fragment = owner;
            // The result goes through the parent fragment manager, so a listener registered there
            // under "BRANCH_DIALOG" receives it.
            fragment.getParentFragmentManager().setFragmentResult("BRANCH_DIALOG", bundle);
            owner.dismiss();
        } else {
            Toast.makeText(owner.context, owner.getString(R.string.choose_branch_warning),
                    Toast.LENGTH_LONG).show();
        }
    }
}
