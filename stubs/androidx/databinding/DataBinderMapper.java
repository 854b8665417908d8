// Stand-in for AndroidX Data Binding: DataBinderMapper.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    /** getDataBinder(layoutId, view). */
    public abstract ViewDataBinding b(int layoutId, View view);

    /** getDataBinder(views, layoutId). */
    public abstract ViewDataBinding c(View[] views, int layoutId);

    /** The app's mapper answers this; nothing asks. */
    public int getLayoutId(String tag) {
        // A fixed 0 here; the library's mappers look the tag up.
        return 0;
    }

    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
