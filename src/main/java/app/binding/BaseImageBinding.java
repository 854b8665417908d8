/*
 * Abstract ViewDataBinding that keeps four ShapeableImageView references as final public fields,
 * assigned once in the constructor and not reassigned afterwards. The root goes to ViewDataBinding
 * with null and 0, and each image is stored in the order passed, so a caller that swaps arguments
 * swaps fields.
 */
package app.binding;

import android.view.View;

import com.google.android.material.imageview.ShapeableImageView;

public abstract class BaseImageBinding extends androidx.databinding.ViewDataBinding {

    public final ShapeableImageView firstImage;
    public final ShapeableImageView secondImage;
    public final ShapeableImageView thirdImage;
    public final ShapeableImageView fourthImage;


    public BaseImageBinding(View root, ShapeableImageView firstImage, ShapeableImageView secondImage, ShapeableImageView thirdImage, ShapeableImageView fourthImage) {
        super(null, root, 0);
        this.firstImage = firstImage;
        this.secondImage = secondImage;
        this.thirdImage = thirdImage;
        this.fourthImage = fourthImage;
    }
}
