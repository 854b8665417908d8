/*
 * Maps the tapped row position to the matching entry of values, so values must list the rows in
 * the adapter's order. Each value must parse as an integer, because the RLU result observer later
 * reads the count with Integer.parseInt.
 */
package rlu;

import android.view.View;
import android.widget.AdapterView;

import com.mz.ssreader.ui.rlu.RluActivity;

/**
 * T-line count picked on the RLU form: the chosen text becomes the view model's display count.
 */
public final class RluItemClickListener implements AdapterView.OnItemClickListener {
    public final RluActivity activity;
    public final String[] values;

    public RluItemClickListener(RluActivity activity, String[] values) {
        this.activity = activity;
        this.values = values;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.viewModel.lineCountLiveData.k(values[position]);
    }
}
