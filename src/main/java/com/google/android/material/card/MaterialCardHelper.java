/*
 * Builds and updates the drawables behind a MaterialCardView: a MaterialShapeDrawable for the
 * background, a second shape that draws the stroke, and a lazily built layer of ripple, stroke
 * shape and checked icon. The constructor reads the corner radius into a ShapeAppearanceModel, and
 * setShape pushes that model to every shape that exists. Insets come from the card's maximum
 * elevation plus, when compat padding and corner-overlap prevention apply to a round rect, how far
 * the largest corner cuts into the edge. updateBackground wraps the shapes in
 * NoPaddingInsetDrawable with those insets, and updateCheckedLayerInsets places the checked icon
 * by gravity and layout direction.
 */
package com.google.android.material.card;

import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.core.graphics.drawable.DrawableCompat;

import com.telrario.paradise.R;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.CutCornerTreatment;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.RoundedCornerTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;

import cardstyle.NoPaddingInsetDrawable;

public final class MaterialCardHelper {
    /**
     * Used to find how far a rounded corner of radius r reaches in from the edge along the
     * diagonal: r * (1 - cos 45°), about 0.293 r.
     */
    public static final double COS_45_DEGREES = Math.cos(Math.toRadians(45.0));
    /**
     * Used as the checked icon when null is passed to setCheckedIcon; it is a plain ColorDrawable
     * on API 28 and below and null on newer versions.
     */
    public static final ColorDrawable TRANSPARENT_DRAWABLE;

    /**
     * Base content padding; updateContentPadding adds the same corner inset to each of its four
     * sides.
     */
    public final Rect contentBounds = new Rect();
    public final MaterialCardView card;
    public final MaterialShapeDrawable cardShape;

    public int strokeWidth;
    public int insetMargin;
    public int insetBase;
    /**
     * Checked with Gravity.END and Gravity.BOTTOM to pick the corner where the checked icon sits.
     */
    public int gravity;
    public Drawable checkedIcon;
    public ColorStateList checkedIconTint;
    public ColorStateList strokeColor;
    public ColorStateList rippleColor;
    public ShapeAppearanceModel shapeAppearanceModel;
    public LayerDrawable checkedLayer;
    public RippleDrawable rippleDrawable;
    /**
     * When true, updateBackground leaves the card background alone and replaces only the
     * foreground.
     */
    public boolean backgroundSet = false;
    public boolean foregroundEnabled;
    public Drawable foregroundDrawable;
    public final MaterialShapeDrawable foregroundShape;
    /**
     * Null until createCheckedLayer runs; setShape skips it while it is null.
     */
    public MaterialShapeDrawable rippleShape;

    static {
        TRANSPARENT_DRAWABLE = Build.VERSION.SDK_INT <= 28 ? new ColorDrawable() : null;
    }

    public MaterialCardHelper(MaterialCardView materialCard, AttributeSet attrs) {
        MaterialShapeDrawable shapeDrawable;

        this.card = materialCard;
        shapeDrawable = new MaterialShapeDrawable(materialCard.getContext(), attrs, R.attr.materialCardViewStyle, R.style.Widget_MaterialComponents_CardView);
        cardShape = shapeDrawable;
        shapeDrawable.initializeElevationOverlay(materialCard.getContext());
        shapeDrawable.setShadowColor(Color.DKGRAY);
        ShapeAppearanceModel shapeAppearanceModel = shapeDrawable.getShapeAppearanceModel();
        ShapeAppearanceModel.Builder builder = shapeAppearanceModel.toBuilder();
        // Corner sizes are overridden only when cardCornerRadius is given; otherwise the corners
        // from the style stay.
        TypedArray attrArray = materialCard.getContext().obtainStyledAttributes(attrs, R.styleable.CardView, R.attr.materialCardViewStyle, R.style.CardView);
        if (attrArray.hasValue(R.styleable.CardView_cardCornerRadius)) {
            builder.setAllCornerSizes(attrArray.getDimension(R.styleable.CardView_cardCornerRadius, 0.0f));
        }
        // Must be created before setShape, which pushes the model to this shape as well.
        this.foregroundShape = new MaterialShapeDrawable();
        setShape(builder.build());
        attrArray.recycle();
    }

    /**
     * Returns the largest edge inset of the four corners. For example, a rounded corner of 16
     * gives about 4.69 and a cut corner of 16 gives 8, so the result is 8.
     */
    public final float calculateMaxInset() {
        float maxInset = getEdgeInset(shapeAppearanceModel.getTopLeftCorner(), cardShape.getTopLeftCornerResolvedSize());
        float maxInset2 = Math.max(maxInset, getEdgeInset(shapeAppearanceModel.getTopRightCorner(), cardShape.getTopRightCornerResolvedSize()));
        float maxInset3 = Math.max(maxInset2, getEdgeInset(shapeAppearanceModel.getBottomRightCorner(), cardShape.getBottomRightCornerResolvedSize()));
        return Math.max(maxInset3, getEdgeInset(shapeAppearanceModel.getBottomLeftCorner(), cardShape.getBottomLeftCornerResolvedSize()));
    }

    /**
     * Any treatment other than rounded or cut adds no inset.
     */
    public final float getEdgeInset(CornerTreatment treatment, float cornerSize) {
        if (treatment instanceof RoundedCornerTreatment) {
            return (float) ((1.0d - COS_45_DEGREES) * cornerSize);
        }
        if (treatment instanceof CutCornerTreatment) {
            return cornerSize / 2.0f;
        }
        return 0.0f;
    }

    public final float getCompatShadowPadding() {
        // Vertical shadow padding is 1.5 times the maximum elevation, plus the corner inset when
        // shouldApplyPadding holds; an elevation of 4 with no corner inset gives 6.
        return card.getMaxCardElevation() * 1.5f + (shouldApplyPadding() ? calculateMaxInset() : 0.0f);
    }

    /**
     * Both drawables are built once and cached, so later calls return the same layer. The
     * rippleShape mask keeps the ripple inside the card outline, and rippleColor is read only at
     * creation; updateRippleColor applies later changes. The layers, bottom to top, are ripple,
     * stroke shape and checked icon, and index 2 gets an id so setCheckedIcon can swap the icon.
     */
    public final Drawable createCheckedLayer() {
        if (this.rippleDrawable == null) {
            this.rippleShape = new MaterialShapeDrawable(this.shapeAppearanceModel);
            this.rippleDrawable = new RippleDrawable(this.rippleColor, null, this.rippleShape);
        }
        if (this.checkedLayer == null) {
            LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{this.rippleDrawable, this.foregroundShape, this.checkedIcon});
            this.checkedLayer = layerDrawable;
            layerDrawable.setId(2, R.id.mtrl_card_checked_layer_id);
        }
        return this.checkedLayer;
    }

    public final Drawable wrapWithInsets(Drawable drawable) {
        int horizontalInset;
        int verticalInset;
        if (this.card.getUseCompatPadding()) {
            // With compat padding, vertical insets are ceil(1.5 × elevation + corner) and
            // horizontal insets are ceil(elevation + corner); an elevation of 4 and no corner
            // inset gives 6 and 4. Without compat padding, both are 0.
            int verticalPadding = (int) Math.ceil(getCompatShadowPadding());
            int horizontalPadding = (int) Math.ceil(this.card.getMaxCardElevation() + (shouldApplyPadding() ? calculateMaxInset() : 0.0f));
            horizontalInset = horizontalPadding;
            verticalInset = verticalPadding;
        } else {
            horizontalInset = 0;
            verticalInset = 0;
        }
        return new NoPaddingInsetDrawable(drawable, horizontalInset, verticalInset, horizontalInset, verticalInset);
    }

    /**
     * Does nothing until createCheckedLayer has built the layer. The paddings are doubled to cover
     * both sides, so an elevation of 4 gives 12 vertically and 8 horizontally.
     */
    public final void updateCheckedLayerInsets(int width, int height) {
        int verticalPadding;
        int horizontalPadding;

        if (this.checkedLayer != null) {
            if (this.card.getUseCompatPadding()) {
                verticalPadding = (int) Math.ceil(getCompatShadowPadding() * 2.0f);
                horizontalPadding = (int) Math.ceil((card.getMaxCardElevation() + (shouldApplyPadding() ? calculateMaxInset() : 0.0f)) * 2.0f);
            } else {
                verticalPadding = 0;
                horizontalPadding = 0;
            }
            // For example, with width 200, insetBase 16, insetMargin 24, no padding and END
            // gravity, the left inset is 160 and the right is 16, leaving a 24-wide slot at the
            // end edge; without END the two values trade places.
            int leftInset = (gravity & Gravity.END) == Gravity.END
                    ? width - insetBase - insetMargin - horizontalPadding
                    : insetBase;
            int bottomInset = (gravity & Gravity.BOTTOM) == Gravity.BOTTOM
                    ? insetBase
                    : height - insetBase - insetMargin - verticalPadding;
            int rightInset = (gravity & Gravity.END) == Gravity.END
                    ? insetBase
                    : width - insetBase - insetMargin - horizontalPadding;
            int topInset = (gravity & Gravity.BOTTOM) == Gravity.BOTTOM
                    ? height - insetBase - insetMargin - verticalPadding
                    : insetBase;
            // Mirror the horizontal insets for right-to-left layouts
            if (card.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
                int swap = leftInset;
                leftInset = rightInset;
                rightInset = swap;
            }
            this.checkedLayer.setLayerInset(2, leftInset, topInset, rightInset, bottomInset);
        }
    }

    public final void setCheckedIcon(Drawable drawable) {
        if (drawable != null) {
            // mutate keeps the tint and alpha set here from changing other users of the same
            // drawable's state.
            Drawable mutate = drawable.mutate();
            this.checkedIcon = mutate;
            DrawableCompat.setTintList(mutate, this.checkedIconTint);
            boolean isChecked = this.card.isChecked();
            if (this.checkedIcon != null) {
                // The icon is fully opaque when the card is checked and fully transparent
                // otherwise.
                this.checkedIcon.setAlpha(isChecked ? 255 : 0);
            }
        } else {
            this.checkedIcon = TRANSPARENT_DRAWABLE;
        }
        LayerDrawable layerDrawable = this.checkedLayer;
        // Before the layer exists, only the field is updated, and createCheckedLayer picks it up
        // later.
        if (layerDrawable != null) {
            layerDrawable.setDrawableByLayerId(R.id.mtrl_card_checked_layer_id, this.checkedIcon);
        }
    }

    public final void setShape(ShapeAppearanceModel shapeAppearanceModel) {
        this.shapeAppearanceModel = shapeAppearanceModel;
        this.cardShape.setShapeAppearanceModel(shapeAppearanceModel);
        MaterialShapeDrawable cardShape = this.cardShape;
        // Shadow bitmap drawing is turned on only for shapes that are not plain round rects.
        cardShape.setShadowBitmapDrawingEnable(!cardShape.isRoundRect());
        MaterialShapeDrawable foregroundShape = this.foregroundShape;
        if (foregroundShape != null) {
            foregroundShape.setShapeAppearanceModel(shapeAppearanceModel);
        }
        MaterialShapeDrawable rippleShape = this.rippleShape;
        if (rippleShape != null) {
            rippleShape.setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    public final boolean shouldApplyPadding() {
        // All three card flags must hold: corner-overlap prevention, a round-rect shape and compat
        // padding.
        return this.card.getPreventCornerOverlap() && this.cardShape.isRoundRect() && this.card.getUseCompatPadding();
    }

    // Corner inset added outside the background minus the radius-based padding CardView already applies
    public final void updateContentPadding() {
        // The corner inset applies when overlap prevention is on and the shape is not a round
        // rect, or when shouldApplyPadding holds. The cast truncates toward zero, so 2.9 becomes 2
        // and -0.5 becomes 0.
        int corner = (int) ((((this.card.getPreventCornerOverlap() && !this.cardShape.isRoundRect()) || this.shouldApplyPadding()) ? this.calculateMaxInset() : 0.0f)
                - (this.card.getPreventCornerOverlap() && this.card.getUseCompatPadding()
                ? (float) ((1.0d - COS_45_DEGREES) * this.card.getCardViewRadius())
                : 0.0f));
        MaterialCardView materialCard = this.card;
        Rect rect = this.contentBounds;
        materialCard.setAncestorContentPadding(rect.left + corner, rect.top + corner, rect.right + corner, rect.bottom + corner);
    }

    public final void updateBackground() {
        if (!this.backgroundSet) {
            card.setBackgroundInternal(this.wrapWithInsets(this.cardShape));
        }
        // The foreground is wrapped again on every call, even when the background is left alone.
        card.setForeground(this.wrapWithInsets(this.foregroundDrawable));
    }

    public final void updateRippleColor() {
        // Does nothing until createCheckedLayer has built the ripple.
        if (this.rippleDrawable != null) {
            this.rippleDrawable.setColor(this.rippleColor);
        }
    }

    public final void setCardBackgroundColor(ColorStateList colorStateList) {
        this.cardShape.setFillColor(colorStateList);
    }

    public final void updateStroke() {
        // The stroke is drawn by the foreground shape, not by the background shape.
        this.foregroundShape.setStroke(this.strokeWidth, this.strokeColor);
    }
}
