/*
 * Radio group listener that RluFormBinding creates once and points at the current view model
 * through vm.
 */
package app.binding;

import android.widget.RadioGroup;

import androidx.lifecycle.LiveData;

import com.mz.ssr990.R;
import com.mz.ssreader.ui.rlu.RluViewModel;

/**
 * Writes the chosen strip type into productTypeLiveData on each radio change.
 */
public final class RluTypeListener implements RadioGroup.OnCheckedChangeListener {
        public RluViewModel vm;
        @Override
        public final void onCheckedChanged(RadioGroup group, int checkedId) {
            // vm must be set before the first change; RluFormBinding sets it before attaching the
            // listener.
            LiveData typeLiveData = vm.productTypeLiveData;
            // rb_strip gives 1, rb_strip_85 gives 5, and any other id, rb_card included, gives 0.
            if (checkedId == R.id.rb_strip) {
                typeLiveData.k(1);
            } else if (checkedId == R.id.rb_strip_85) {
                typeLiveData.k(5);
            } else {
                typeLiveData.k(0);
            }
        }
    }
