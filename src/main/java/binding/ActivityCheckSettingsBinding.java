package binding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

/**
 * Views of activity_check_settings: the product type switches (card 0, strip 1, strip 85 5), the
 * switches for the optional header fields, and the confirm button. Constructor arguments follow the
 * ids in alphabetical order.
 */
public abstract class ActivityCheckSettingsBinding extends ViewDataBinding {
    public final Button confirmButton;
    public final SwitchMaterial showMarkNoSwitch;
    public final SwitchMaterial showOperatorSwitch;
    public final SwitchMaterial typeZeroSwitch;
    public final SwitchMaterial showCodeSwitch;
    public final SwitchMaterial typeOneSwitch;
    public final SwitchMaterial typeFiveSwitch;
    public final SwitchMaterial showRemarkSwitch;

    public ActivityCheckSettingsBinding(View root, Button btnNext, SwitchMaterial markNo, SwitchMaterial operator,
            SwitchMaterial productCard, SwitchMaterial productCode, SwitchMaterial productStrip,
            SwitchMaterial productStrip85, SwitchMaterial remark) {
        super(null, root, 0);
        this.confirmButton = btnNext;
        this.showMarkNoSwitch = markNo;
        this.showOperatorSwitch = operator;
        this.typeZeroSwitch = productCard;
        this.showCodeSwitch = productCode;
        this.typeOneSwitch = productStrip;
        this.typeFiveSwitch = productStrip85;
        this.showRemarkSwitch = remark;
    }
}
