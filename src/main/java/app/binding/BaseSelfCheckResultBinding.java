package app.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.divider.MaterialDivider;

public abstract class BaseSelfCheckResultBinding extends androidx.databinding.ViewDataBinding {

    public final MaterialDivider dividerTop;
    public final MaterialDivider dividerUpper;
    public final MaterialDivider dividerLower;
    public final MaterialDivider dividerBottom;
    public final TextView firstLabel;
    public final TextView secondLabel;
    public final TextView thirdLabel;
    public final TextView fourthLabel;
    public final TextView fifthLabel;
    public final TextView sixthLabel;
    public final TextView seventhLabel;
    public final TextView eighthLabel;
    public final TextView ninthLabel;
    public final TextView tenthLabel;


    /**
     * Ten TextView and four MaterialDivider parameters share types. Callers must keep this
     * declared order, because a swap compiles but binds the wrong view. Each field is final and
     * set only here.
     */
    public BaseSelfCheckResultBinding(View root, MaterialDivider dividerTop, MaterialDivider dividerUpper, MaterialDivider dividerLower, MaterialDivider dividerBottom, TextView firstLabel, TextView secondLabel, TextView thirdLabel, TextView fourthLabel, TextView fifthLabel, TextView sixthLabel, TextView seventhLabel, TextView eighthLabel, TextView ninthLabel, TextView tenthLabel) {
        super(null, root, 0);
        this.dividerTop = dividerTop;
        this.dividerUpper = dividerUpper;
        this.dividerLower = dividerLower;
        this.dividerBottom = dividerBottom;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
        this.fourthLabel = fourthLabel;
        this.fifthLabel = fifthLabel;
        this.sixthLabel = sixthLabel;
        this.seventhLabel = seventhLabel;
        this.eighthLabel = eighthLabel;
        this.ninthLabel = ninthLabel;
        this.tenthLabel = tenthLabel;
    }
}
