/*
 * Backs a RecyclerView-style pager with one ImageView page per Slider. onCreateViewHolder builds a
 * bare, center-cropped ImageView sized to its parent. onBindViewHolder has Coil load that slide's
 * image into it, showing the logo drawable while loading and on failure. The page count is the
 * list's size at each getItemCount call.
 */
package app.adapters;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrario.paradise.R;
import com.telrario.paradise.models.Slider;

import java.util.List;

import coil.Coil;
import coil.request.ImageRequest;
import coil.size.Scale;

/**
 * Pages of the home screen's image slider (a ViewPager2): one full-size image per slide.
 */
public final class SliderImageAdapter extends RecyclerView.Adapter<SliderImageAdapter.SlideHolder> {
    /**
     * Stored as passed, not copied, so the page count follows the caller's list.
     */
    public final List<Slider> sliders;

    public SliderImageAdapter(List<Slider> sliders) {
        this.sliders = sliders;
    }

    @Override
    public final SlideHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // ViewPager2 needs pages that fill the pager.
        ImageView image = new ImageView(parent.getContext());
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new SlideHolder(image);
    }

    @Override
    public final void onBindViewHolder(SlideHolder holder, int position) {
        // SlideHolder only accepts an ImageView, so this cast always holds.
        ImageView image = (ImageView) holder.itemView;
        ImageRequest.Builder request = new ImageRequest.Builder(image.getContext());
        request.data(sliders.get(position).getImage());
        request.target(image);
        request.placeholder(R.drawable.image_logo);
        request.error(R.drawable.image_logo);
        request.scale(Scale.FILL);
        // The load runs asynchronously, so bind returns before the image arrives.
        Coil.imageLoader(image.getContext()).enqueue(request.build());
    }

    @Override
    public final int getItemCount() {
        return sliders.size();
    }

    public static final class SlideHolder extends RecyclerView.ViewHolder {
        public SlideHolder(ImageView image) {
            super(image);
        }
    }
}
