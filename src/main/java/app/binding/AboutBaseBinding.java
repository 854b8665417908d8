/*
 * Holds the icon and four text views shared by the about and version info bindings. Each subclass
 * decides which slot fills which field, so the generic field names say nothing about content.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * About的基本布局: 图标 flash room版本 更新 版号 版本名
 */
public abstract class AboutBaseBinding extends ViewDataBinding {

    public final ImageView iconView;
    public final TextView firstTextView;
    public final TextView secondTextView;
    public final TextView thirdTextView;
    public final TextView fourthTextView;

    public AboutBaseBinding(View view, ImageView iconView, TextView firstTextView, TextView secondTextView, TextView thirdTextView, TextView fourthTextView) {
        // Every subclass passes through this constructor, so all of them give the data binding
        // base null and 0.
        super(null, view, 0);
        this.iconView = iconView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
        this.thirdTextView = thirdTextView;
        this.fourthTextView = fourthTextView;
    }

}
