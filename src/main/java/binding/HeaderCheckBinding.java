package binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.mz.ssr990.R;
import com.mz.ssreader.common.CsvEditText;
import com.mz.ssreader.ui.check.CheckViewModel;

/**
 * Views of header_check, the record header above the check items. The constructor takes the bound
 * views; the click targets the activity wires itself (product and batch rows, operator picker, photo
 * buttons and photo area) are looked up by id.
 */
public abstract class HeaderCheckBinding extends ViewDataBinding {
    /** Binding variable id of the view model. */
    public static final int BINDING_ID = 1;

    public final Button actionButton;
    public final CsvEditText markNoInput;
    public final TextInputEditText nameText;
    public final CsvEditText remarkInput;
    public final ImageView invalidImage;
    public final ImageView firstCodeImage;
    public final ImageView secondCodeImage;
    public final ImageView resultImage;
    public final LinearLayout resultLayout;
    public final TextView markNoLabel;
    public final TextView operatorLabel;
    public final TextView noteLabel;
    public final TextView valueLabel;
    public final TextView remarkLabel;
    public final TextView batchNoText;
    public final TextView operatorText;
    public final TextView noteText;
    public final TextView valueText;
    public final TextView resultText;
    public final TextView idText;

    public final View productNameRow;
    public final View batchNoRow;
    public final View operatorListButton;
    public final View viewPhotoButton;
    public final View removePhotoButton;
    public final View takePhotoButton;
    public final ImageView photoView;
    public final View photoHint;
    public final View photoLoading;

    public CheckViewModel viewModel;

    public HeaderCheckBinding(View root, Button actionButton, CsvEditText markNoInput, TextInputEditText nameText,
            CsvEditText remarkInput, ImageView invalidImage, ImageView firstCodeImage, ImageView secondCodeImage,
            ImageView resultImage, LinearLayout resultLayout, TextView markNoLabel, TextView operatorLabel,
            TextView noteLabel, TextView valueLabel, TextView remarkLabel, TextView batchNoText, TextView operatorText,
            TextView noteText, TextView valueText, TextView resultText, TextView idText) {
        super(null, root, 4);
        this.actionButton = actionButton;
        this.markNoInput = markNoInput;
        this.nameText = nameText;
        this.remarkInput = remarkInput;
        this.invalidImage = invalidImage;
        this.firstCodeImage = firstCodeImage;
        this.secondCodeImage = secondCodeImage;
        this.resultImage = resultImage;
        this.resultLayout = resultLayout;
        this.markNoLabel = markNoLabel;
        this.operatorLabel = operatorLabel;
        this.noteLabel = noteLabel;
        this.valueLabel = valueLabel;
        this.remarkLabel = remarkLabel;
        this.batchNoText = batchNoText;
        this.operatorText = operatorText;
        this.noteText = noteText;
        this.valueText = valueText;
        this.resultText = resultText;
        this.idText = idText;
        this.productNameRow = root.findViewById(R.id.product_name);
        this.batchNoRow = root.findViewById(R.id.batch_no);
        this.operatorListButton = root.findViewById(R.id.date_edit_button);
        this.viewPhotoButton = root.findViewById(R.id.camera_button);
        this.removePhotoButton = root.findViewById(R.id.photo_button);
        this.takePhotoButton = root.findViewById(R.id.settings_button);
        this.photoView = root.findViewById(R.id.photo_view);
        this.photoHint = root.findViewById(R.id.photo_hint);
        this.photoLoading = root.findViewById(R.id.photo_loading);
    }

    public abstract void setViewModel(CheckViewModel viewModel);
}
