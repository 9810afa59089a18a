/*
 * Displays a list of saved locations in a RecyclerView, one row per entry, showing its area text
 * and a delete icon. Each row wires its delete icon to ClickDispatcher and the whole row to
 * RowClickListener, both with type 0; those classes call this adapter's listener and, for row
 * clicks when selectable is false, also set selectedId. Binding compares each location's id with
 * selectedId to choose the row background, so a new selection shows only after the adapter is
 * notified and the rows are rebound.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrario.paradise.R;
import com.telrario.paradise.models.LocationModel;
import com.telrario.paradise.databinding.ItemAddressBinding;

import androidx.viewbinding.ViewBindings;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AddressAdapter extends RecyclerView.Adapter {
    public final List<LocationModel> addresses;
    public final AddressActionListener listener;
    public final boolean selectable;
    /**
     * Id of the highlighted location. It starts at 0, so a location whose id is 0 is highlighted
     * before any click.
     */
    public int selectedId;

    public final class AddressViewHolder extends RecyclerView.ViewHolder {
        public final TextView areaText;

        public AddressViewHolder(ItemAddressBinding itemAddressBinding) {
            super((FrameLayout) itemAddressBinding.getRoot());
            TextView textView = itemAddressBinding.addressName;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.addressName");
            this.areaText = textView;
            ImageView imageView = (ImageView) itemAddressBinding.deleteAddress;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.deleteAddress");
            // Type 0 makes the dispatcher cast the adapter to AddressAdapter and this holder to
            // AddressViewHolder, then report onDeleteClick with the holder's position at click
            // time.
            imageView.setOnClickListener(new ClickDispatcher(AddressAdapter.this, this, 0));
            FrameLayout frameLayout = (FrameLayout) itemAddressBinding.getRoot();
            // A tap anywhere else on the row goes to the row listener, which uses the selectable
            // flag to choose between onAddressClick and onAddressSelected.
            frameLayout.setOnClickListener(new RowClickListener(AddressAdapter.this, this, 0));
        }
    }

    public interface AddressActionListener {
        void onAddressClick(int position);

        void onDeleteClick(int position);

        void onAddressSelected(int position);
    }

    public AddressAdapter(List<LocationModel> list, AddressActionListener addressActionListener, boolean selectable) {
        Intrinsics.checkNotNullParameter(list, "addressList");
        this.addresses = list;
        this.listener = addressActionListener;
        this.selectable = selectable;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.addresses.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AddressViewHolder holder = (AddressViewHolder) viewHolder;
        LocationModel location = this.addresses.get(i);
        holder.areaText.setText(location.getArea());
        // The highlight is matched by location id, not by position, so it stays with the same
        // location if the list order changes.
        if (location.getId() == this.selectedId) {
            holder.itemView.setBackgroundColor(-7829368);
        } else {
            holder.itemView.setBackgroundColor(-1);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView adds the row view itself; the parent is
        // passed only so layout params are resolved.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_address, viewGroup, false);
        // id of the view being looked up, reported if it is missing
        int id = R.id.address_name;
        TextView addressName = (TextView) ViewBindings.findChildViewById(inflate, id);
        if (addressName != null) {
            id = R.id.delete_address;
            ImageView deleteAddress = (ImageView) ViewBindings.findChildViewById(inflate, id);
            if (deleteAddress != null) {
                return new AddressViewHolder(new ItemAddressBinding((FrameLayout) inflate, addressName, deleteAddress));
            }
        }
        // Reached when either lookup fails; id still holds the view that was being looked up, so
        // the message names the missing one.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(id)));
    }
}
