/*
 * Builds and updates a MaterialButton background as a RippleDrawable. Its content is an
 * InsetDrawable around a two-layer LayerDrawable (surface stroke, then the tinted and stroked main
 * shape), and its mask is a third shape; all three share one ShapeAppearanceModel.
 * updateBackground creates this tree and hands it to the button. The getters reach back into it by
 * layer index, and setShapeAppearance, updateStrokeColors and updatePaddings change it in place.
 * Before updateBackground has run, the getters return null and those updaters change only the
 * fields.
 */
package app.button;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.google.android.material.button.MaterialButton;
import com.mz.ssr990.R;

import java.util.WeakHashMap;

import color.MaterialColors;
import colorstate.ColorStates;
import p0.y0_2;
import drawable.DrawableCompat;
import shape.MaskShapeDrawable;
import shape.MaterialShapeDrawable;
import shape.ShapeAppearanceModel;

public final class MaterialButtonHelper {
	public boolean toggled;
	public final MaterialButton button;
	public int cornerRadius;
	public int elevation;
	public RippleDrawable rippleDrawable;
	public MaterialShapeDrawable rippleMask;
	public ShapeAppearanceModel shapeAppearance;
	public int strokeWidth;
	public ColorStateList backgroundTint;
	public PorterDuff.Mode tintMode;
	public ColorStateList rippleColor;
	public ColorStateList strokeColor;
	public int insetLeft;
	public int insetRight;
	public int insetTop;
	public int insetBottom;
	public boolean updatedOnce = false;
	public boolean checkable = false;
	public boolean strokeEnabled = true;
	public boolean useMaterialThemeColors = false;

	public MaterialButtonHelper(MaterialButton button, ShapeAppearanceModel shapeAppearanceModel) {
		this.button = button;
		this.shapeAppearance = shapeAppearanceModel;
	}

	public final MaskShapeDrawable getMaskDrawable() {
		LayerDrawable layers = this.rippleDrawable;
		// Takes index 2 when the ripple has more than two layers and index 1 otherwise. It returns
		// null with no ripple or with only one layer. The ripple built in updateBackground has
		// content plus mask, so index 1 is used.
		if (layers == null || layers.getNumberOfLayers() <= 1) {
			return null;
		} else if (this.rippleDrawable.getNumberOfLayers() > 2) {
			return (MaskShapeDrawable) this.rippleDrawable.getDrawable(2);
		} else {
			return (MaskShapeDrawable) this.rippleDrawable.getDrawable(1);
		}
	}

	// Layer 0 of the inset layer list is the surface stroke, layer 1 the button background.
	public final MaterialShapeDrawable getShapeDrawable(boolean surface) {
		LayerDrawable layers = this.rippleDrawable;
		if (layers == null || layers.getNumberOfLayers() <= 0) {
			return null;
		} else {
			// Unwraps ripple layer 0, the InsetDrawable, to reach the LayerDrawable built in
			// updateBackground. The casts assume that exact nesting, so any change to that tree
			// must change this line as well.
			return (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) this.rippleDrawable.getDrawable(0)).getDrawable()).getDrawable(!surface ? 1 : 0);
		}
	}

	/**
	 * The field is kept for the next rebuild, and each existing layer gets the new model at once.
	 */
	public final void setShapeAppearance(ShapeAppearanceModel shapeAppearanceModel) {
		this.shapeAppearance = shapeAppearanceModel;
		if (getShapeDrawable(false) != null) {
			getShapeDrawable(false).setShapeAppearanceModel(shapeAppearanceModel);
		}
		if (getShapeDrawable(true) != null) {
			getShapeDrawable(true).setShapeAppearanceModel(shapeAppearanceModel);
		}
		if (getMaskDrawable() != null) {
			getMaskDrawable().setShapeAppearanceModel(shapeAppearanceModel);
		}
	}

	/**
	 * Replaces the vertical insets and shifts the button's top and bottom padding by the
	 * difference, leaving start and end padding alone. For example, top padding 10 with old inset
	 * 6 and new inset 4 gives 10 + 4 - 6 = 8.
	 */
	public final void updatePaddings(int newInsetTop, int newInsetBottom) {
		WeakHashMap weakHashMap = y0_2.a;
		MaterialButton materialButton = this.button;
		int paddingStart = materialButton.getPaddingStart();
		int paddingTop = materialButton.getPaddingTop();
		int paddingEnd = materialButton.getPaddingEnd();
		int paddingBottom = materialButton.getPaddingBottom();
		int oldInsetTop = this.insetTop;
		int oldInsetBottom = this.insetBottom;
		this.insetBottom = newInsetBottom;
		this.insetTop = newInsetTop;
		// The InsetDrawable takes its insets only when it is created, so the new insets reach the
		// background only through this rebuild.
		if (!this.updatedOnce) {
			updateBackground();
		}
		materialButton.setPaddingRelative(paddingStart, (paddingTop + newInsetTop) - oldInsetTop, paddingEnd, (paddingBottom + newInsetBottom) - oldInsetBottom);
	}

	/**
	 * Creates a fresh drawable tree from the current fields and installs it with
	 * setInternalBackground, replacing rippleDrawable and rippleMask. Fields changed later show up
	 * only through another call here or through the in-place updaters.
	 */
	public final void updateBackground() {
		int surfaceColor;
		MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(this.shapeAppearance);
		MaterialButton materialButton = this.button;
		materialShapeDrawable.initializeElevationOverlay(materialButton.getContext());
		DrawableCompat.setTintList(materialShapeDrawable, this.backgroundTint);
		PorterDuff.Mode mode = this.tintMode;
		if (mode != null) {
			DrawableCompat.setTintMode(materialShapeDrawable, mode);
		}
		float width = (float) this.strokeWidth;
		ColorStateList colorStateList = this.strokeColor;
		materialShapeDrawable.setStrokeWidth(width);
		materialShapeDrawable.setStrokeColor(colorStateList);
		MaterialShapeDrawable surfaceDrawable = new MaterialShapeDrawable(this.shapeAppearance);
		// Tint 0, an all-zero ARGB color, leaves the surface layer's fill transparent, so only its
		// stroke can show under the main shape.
		surfaceDrawable.setTint(0);
		float surfaceWidth = (float) this.strokeWidth;
		// Without useMaterialThemeColors the surface stroke color is 0 and the stroke is
		// invisible. With it, the stroke uses colorSurface resolved against the button.
		if (this.useMaterialThemeColors) {
			surfaceColor = MaterialColors.getColor(R.attr.colorSurface, materialButton);
		} else {
			surfaceColor = 0;
		}
		surfaceDrawable.setStrokeWidth(surfaceWidth);
		surfaceDrawable.setStrokeColor(ColorStateList.valueOf(surfaceColor));
		MaterialShapeDrawable maskDrawable = new MaterialShapeDrawable(this.shapeAppearance);
		this.rippleMask = maskDrawable;
		// Tint -1 sets every ARGB bit, so the whole mask shape is opaque and the ripple covers
		// exactly that shape.
		DrawableCompat.setTint(maskDrawable, -1);
		ColorStateList rippleColors = ColorStates.withFallbackColor(this.rippleColor);
		RippleDrawable ripple = new RippleDrawable(rippleColors, new InsetDrawable(new LayerDrawable(new Drawable[]{surfaceDrawable, materialShapeDrawable}), this.insetLeft, this.insetTop, this.insetRight, this.insetBottom), this.rippleMask);
		this.rippleDrawable = ripple;
		materialButton.setInternalBackground(ripple);
		// The new main shape gets the elevation and the button's current drawable state at once,
		// so it starts out matching the button.
		MaterialShapeDrawable shapeDrawable = getShapeDrawable(false);
		if (shapeDrawable != null) {
			shapeDrawable.setElevation(this.elevation);
			shapeDrawable.setState(materialButton.getDrawableState());
		}
	}

	/**
	 * Reapplies the stroke settings to the existing layers without rebuilding the tree. The
	 * surface layer is changed only when the main shape exists, and it gets the same width and the
	 * colorSurface-or-0 choice used in updateBackground.
	 */
	public final void updateStrokeColors() {
		int surfaceColor;
		MaterialShapeDrawable shapeDrawable = getShapeDrawable(false);
		MaterialShapeDrawable surfaceDrawable = getShapeDrawable(true);
		if (shapeDrawable != null) {
			float width = (float) this.strokeWidth;
			ColorStateList colorStateList = this.strokeColor;
			shapeDrawable.setStrokeWidth(width);
			shapeDrawable.setStrokeColor(colorStateList);
			if (surfaceDrawable != null) {
				float surfaceWidth = (float) this.strokeWidth;
				if (this.useMaterialThemeColors) {
					surfaceColor = MaterialColors.getColor(R.attr.colorSurface, this.button);
				} else {
					surfaceColor = 0;
				}
				surfaceDrawable.setStrokeWidth(surfaceWidth);
				surfaceDrawable.setStrokeColor(ColorStateList.valueOf(surfaceColor));
			}
		}
	}
}
