/*
 * Holds the crop screen's root layout, error text view and UCropView. A subclass must supply these
 * from its inflated layout, and the data binding base is given null and 0.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.yalantis.ucrop.view.UCropView;

/**
 * 裁切界面
 */
public abstract class CropBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final TextView errorView;
    public final UCropView cropView;

    public CropBinding(View root, ConstraintLayout rootLayout, TextView errorView, UCropView cropView) {
        super(null, root, 0);
        this.rootLayout = rootLayout;
        this.errorView = errorView;
        this.cropView = cropView;
    }
}
