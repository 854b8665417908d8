package app.rlu;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mz.ssr990.R;
import app.export.AppUtils;
import app.ui.adapter.RecyclerAdapter;

import java.text.DecimalFormat;
import java.util.List;
import java.util.Locale;

/**
 * RecyclerView adapter for RLU measurement results.
 * 
 * Each item shows all data points of one result: numbering, T and C values
 * and locations, original values and regression values (R, Rq, Ra).
 * 
 * Uses StringBuilder objects for efficient string concatenation
 * when formatting lists of values into display strings.
 */
public final class RluAdapter extends RecyclerAdapter {
    /**
     * Always three decimals and at least one integer digit: 1.5 gives "1.500", 0.04 gives "0.040".
     */
    public final DecimalFormat decimalFormat = new DecimalFormat("#0.000");
    
    // Pre-allocated StringBuilders for efficient string building
    public final StringBuilder noText = new StringBuilder();
    /**
     * These builders are shared across every bindItem call, so binding must stay on one thread and
     * each call must clear them first.
     */
    public final StringBuilder tValueText = new StringBuilder();
    public final StringBuilder cValueText = new StringBuilder();
    public final StringBuilder tLocText = new StringBuilder();
    public final StringBuilder cLocText = new StringBuilder();
    public final StringBuilder origText = new StringBuilder();
    public final StringBuilder origCrossText = new StringBuilder();
    public final StringBuilder regressRText = new StringBuilder();
    public final StringBuilder regressRqText = new StringBuilder();
    public final StringBuilder regressRaText = new StringBuilder();

    public RluAdapter() {
        super(R.layout.item_rlu, null);
        // Clicks on the number column are delivered as child clicks.
        addChildClickViewIds(R.id.tv_no);
    }

    @Override
    public final void bindItem(BaseViewHolder baseViewHolder, Object obj) {
        model.MeasureResult measureResult = (model.MeasureResult) obj;
        int bindingAdapterPosition = baseViewHolder.getBindingAdapterPosition();
        
        // Clear all StringBuilders for reuse
        StringBuilder sb = this.noText;
        // Without clearing, text from the previously bound item would stay in front of this one.
        sb.delete(0, sb.length());
        sb = this.tValueText;
        sb.delete(0, sb.length());
        sb = this.cValueText;
        sb.delete(0, sb.length());
        sb = this.tLocText;
        sb.delete(0, sb.length());
        sb = this.cLocText;
        sb.delete(0, sb.length());
        sb = this.origText;
        sb.delete(0, sb.length());
        sb = this.origCrossText;
        sb.delete(0, sb.length());
        sb = this.regressRText;
        sb.delete(0, sb.length());
        sb = this.regressRqText;
        sb.delete(0, sb.length());
        sb = this.regressRaText;
        sb.delete(0, sb.length());
        
        int idx = 0;
        // The bound is re-read each pass; every per-point list must hold at least tCount
        // entries or get throws. A tCount of 0 leaves all columns empty.
        for (int dataLength = measureResult.tCount; idx < dataLength; dataLength = measureResult.tCount) {
            sb = this.noText;
            // Position 7, point 3 gives "0007_3"; digits follow the device locale.
            sb.append(String.format(Locale.getDefault(), "%04d", new Object[]{Integer.valueOf(bindingAdapterPosition)}));
            sb.append("_");
            sb.append(idx + 1);
            List list = measureResult.origTs;
            List list2 = measureResult.tLocs;
            DecimalFormat decimalFormat = this.decimalFormat;
            this.tValueText.append(decimalFormat.format(list.get(idx)));
            // The single C value and location repeat on each line so they align with the T rows.
            this.cValueText.append(decimalFormat.format(measureResult.origC));
            this.tLocText.append(list2.get(idx));
            this.cLocText.append(measureResult.cLoc);
            this.origText.append(AppUtils.formatFloat(decimalFormat, ((Float) measureResult.origRlus.get(idx)).floatValue()));
            this.origCrossText.append(AppUtils.formatFloat(decimalFormat, ((Float) measureResult.origCrossDtRlus.get(idx)).floatValue()));
            this.regressRText.append(AppUtils.formatFloat(decimalFormat, ((Float) measureResult.regressRRlus.get(idx)).floatValue()));
            this.regressRqText.append(AppUtils.formatFloat(decimalFormat, ((Float) measureResult.regressRqRlus.get(idx)).floatValue()));
            this.regressRaText.append(AppUtils.formatFloat(decimalFormat, ((Float) measureResult.regressRaRlus.get(idx)).floatValue()));
            // No separator after the last point: newline for row columns, ", " for value lists, so
            // 3 points give "a, b, c".
            if (idx != measureResult.tCount - 1) {
                this.noText.append("\n");
                this.tValueText.append("\n");
                this.cValueText.append("\n");
                this.tLocText.append("\n");
                this.cLocText.append("\n");
                this.origText.append(", ");
                this.origCrossText.append(", ");
                this.regressRText.append(", ");
                this.regressRqText.append(", ");
                this.regressRaText.append(", ");
            }
            idx++;
        }
        baseViewHolder.setText(R.id.tv_no, this.noText.toString());
        baseViewHolder.setText(R.id.tv_t_value, this.tValueText.toString());
        baseViewHolder.setText(R.id.tv_c_value, this.cValueText.toString());
        baseViewHolder.setText(R.id.tv_t_loc, this.tLocText.toString());
        baseViewHolder.setText(R.id.tv_c_loc, this.cLocText.toString());
        baseViewHolder.setText(R.id.tv_orig, this.origText.toString());
        baseViewHolder.setText(R.id.tv_regress_r, this.regressRText.toString());
        baseViewHolder.setText(R.id.tv_regress_rq, this.regressRqText.toString());
        baseViewHolder.setText(R.id.tv_regress_ra, this.regressRaText.toString());
        // The cross values go to tv_orig_cross_dt.
        baseViewHolder.setText(R.id.tv_orig_cross_dt, this.origCrossText.toString());
    }
}
