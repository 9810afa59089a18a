/*
 * Binds an array of brand identifiers to RecyclerView items, one item per entry. Each item shows
 * the brand's logo from BrandLogoCache, a progress bar while no logo is cached, and a BrandLabels
 * label as its content description. CardLogoViewHolder caches each item's image and progress
 * views, and onBindViewHolder updates them for a position.
 */
package app.checkout;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import brand.BrandLabels;

import com.telrario.paradise.R;

public final class CardLogoAdapter extends RecyclerView.Adapter {
    public final String[] brands;
    public final Context context;

    public CardLogoAdapter(Context context, String[] brands) {
        this.brands = brands;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        CardLogoViewHolder viewHolder = (CardLogoViewHolder) holder;
        // Reset to visible on every bind, because a recycled holder may have hidden it for a brand
        // whose logo was loaded.
        viewHolder.progress.setVisibility(View.VISIBLE);
        String brand = this.brands[position];

        // When the logo is not available yet, the progress bar stays and the image is cleared, so a
        // recycled holder shows no other brand's logo.
        com.zentero.mobile.connect.checkout.dialog.BrandLogoCache logoService = com.zentero.mobile.connect.checkout.dialog.BrandLogoCache.getInstance(this.context);
        // A brand without a cached logo yields null here.
        Bitmap bitmap = logoService.getLogo(brand);
        String desc = BrandLabels.getLabel(context, brand);
        if (bitmap != null) {
            viewHolder.progress.setVisibility(View.GONE);
        }
        viewHolder.image.setImageBitmap(bitmap);
        viewHolder.image.setContentDescription(desc);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView attaches the item itself.
        View view = LayoutInflater.from(context).inflate(
                R.layout.opp_item_card, parent, false);
        return new CardLogoViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return brands.length;
    }

    public static final class CardLogoViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public ProgressBar progress;

        public CardLogoViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.grouped_cards_item_image);
            progress = itemView.findViewById(R.id.loading_panel);
        }
    }
}
