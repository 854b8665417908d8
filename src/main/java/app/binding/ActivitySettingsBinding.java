/*
 * Holds fixed references to fourteen views of the settings screen, four dividers and ten labels,
 * which a subclass constructor passes in once. There is no view model field, so the class only
 * exposes views for screen code to use.
 */
package app.binding;

import android.view.View;
import android.widget.TextView;

import com.google.android.material.divider.MaterialDivider;

public abstract class ActivitySettingsBinding extends androidx.databinding.ViewDataBinding {

    /**
     * The four dividers come first in the constructor, in the same alphabetical order as declared
     * here.
     */
    public final MaterialDivider deviceParamDivider;
    public final MaterialDivider modelDivider;
    public final MaterialDivider rluDivider;
    public final MaterialDivider selfCheckDivider;
    /**
     * The ten labels follow the dividers, alphabetical by field name in both the fields and the
     * parameters. A new label must go into both lists at the same position.
     */
    public final TextView aboutLabel;
    public final TextView checkLabel;
    public final TextView deviceLabel;
    public final TextView deviceParamLabel;
    public final TextView functionSettingsLabel;
    public final TextView languageSettingsLabel;
    public final TextView modelLabel;
    public final TextView operatorLabel;
    public final TextView rluLabel;
    public final TextView selfCheckLabel;


    /**
     * Ten TextView and four MaterialDivider parameters share types. Callers must keep this
     * declared order, because a swap compiles but binds the wrong view. Each field is final and
     * set only here.
     */
    public ActivitySettingsBinding(View root, MaterialDivider deviceParamDivider, MaterialDivider modelDivider, MaterialDivider rluDivider, MaterialDivider selfCheckDivider, TextView aboutLabel, TextView checkLabel, TextView deviceLabel, TextView deviceParamLabel, TextView functionSettingsLabel, TextView languageSettingsLabel, TextView modelLabel, TextView operatorLabel, TextView rluLabel, TextView selfCheckLabel) {
        super(null, root, 0);
        this.deviceParamDivider = deviceParamDivider;
        this.modelDivider = modelDivider;
        this.rluDivider = rluDivider;
        this.selfCheckDivider = selfCheckDivider;
        this.aboutLabel = aboutLabel;
        this.checkLabel = checkLabel;
        this.deviceLabel = deviceLabel;
        this.deviceParamLabel = deviceParamLabel;
        this.functionSettingsLabel = functionSettingsLabel;
        this.languageSettingsLabel = languageSettingsLabel;
        this.modelLabel = modelLabel;
        this.operatorLabel = operatorLabel;
        this.rluLabel = rluLabel;
        this.selfCheckLabel = selfCheckLabel;
    }
}
