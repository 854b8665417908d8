/*
 * Keeps the self-check layout's eight views as final fields, each assigned once from the subclass
 * constructor's arguments in declaration order.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.divider.MaterialDivider;

/**
 * Holds the self-check screen views: the product type and T-line pickers inside the debug-only
 * info block, the start button, and the result block (its two dividers, the rows container and
 * the conclusion text).
 */
public abstract class BaseSelfCheckBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Both pickers are AutoCompleteTextView, so the constructor's first two view arguments must
     * stay in this order. Swapping them still compiles.
     */
    public final AutoCompleteTextView productTypeView;
    public final AutoCompleteTextView levelView;
    public final Button startButton;
    /**
     * The two MaterialDivider parameters also share a type; the info divider comes before the
     * result divider.
     */
    public final MaterialDivider infoDivider;
    public final MaterialDivider resultDivider;
    /**
     * The two LinearLayouts are positional as well: the debug block first, then the result rows
     * container.
     */
    public final LinearLayout debugView;
    public final LinearLayout resultContainer;
    public final TextView conclusionText;

    public BaseSelfCheckBinding(View root, AutoCompleteTextView productTypeView, AutoCompleteTextView levelView,
                                Button startButton, MaterialDivider infoDivider, MaterialDivider resultDivider,
                                LinearLayout debugView, LinearLayout resultContainer, TextView conclusionText) {
        super(null, root, 0);
        this.productTypeView = productTypeView;
        this.levelView = levelView;
        this.startButton = startButton;
        this.infoDivider = infoDivider;
        this.resultDivider = resultDivider;
        this.debugView = debugView;
        this.resultContainer = resultContainer;
        this.conclusionText = conclusionText;
    }
}
