/*
 * Abstract data binding for the records screen. It keeps final references to the records list,
 * toolbar, export, delete and clear buttons, start and end date inputs, name input, search field
 * and empty-state container, plus a RecordsViewModel that this constructor leaves null.
 */
package app.binding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.mz.ssreader.ui.records.RecordsViewModel;

public abstract class RecordsActivityBinding extends androidx.databinding.ViewDataBinding {

    public final RecyclerView recordsList;
    public final MaterialToolbar toolbar;
    public final Button exportButton;
    public final Button deleteButton;
    public final Button clearButton;
    public final TextInputEditText startDateInput;
    public final TextInputEditText endDateInput;
    /**
     * Not final and not set here, so it stays null until assigned elsewhere.
     */
    public RecordsViewModel viewModel;
    public final AutoCompleteTextView searchInput;
    public final TextInputEditText nameInput;
    public final LinearLayout emptyContainer;

    /**
     * Arguments come in a different order from the field declarations: passiveFilt becomes
     * searchInput, start and end become the date inputs, and keyword becomes nameInput. Subclasses
     * must therefore pass views in parameter order.
     */
    public RecordsActivityBinding(View root
            , AutoCompleteTextView passiveFilt
            , Button exportButton
            , Button deleteButton
            , Button clearButton
            , TextInputEditText start
            , TextInputEditText end
            , TextInputEditText keyword
            , LinearLayout emptyContainer
            , RecyclerView recordsList
            , MaterialToolbar toolbar) {
        super(null, root, 4);

        this.searchInput = passiveFilt;
        this.exportButton = exportButton;
        this.deleteButton = deleteButton;
        this.clearButton = clearButton;
        this.startDateInput = start;
        this.endDateInput = end;
        this.nameInput = keyword;
        this.emptyContainer = emptyContainer;
        this.recordsList = recordsList;
        this.toolbar = toolbar;
    }

}
