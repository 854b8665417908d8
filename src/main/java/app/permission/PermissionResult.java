/*
 * Holds one permission's outcome as a name, a granted flag and a rationale flag, compared by value
 * over all three fields. A second constructor folds a list into one result by making three
 * separate passes over it. One pass collects the names into a StringBuilder. The other two reduce
 * the list to the granted flag and the rationale flag.
 */
package app.permission;

import androidx.annotation.NonNull;

import app.mapping.ValueMapper;
import app.network.ErrorResponse;
import app.network.ItemSource;
import app.rx.operator.CollectOperator;
import j7.c_2;
import app.rx.operator.GrantedMatcher;
import j7.i_2;
import app.rx.support.StringAppender;

import java.util.List;
import java.util.Objects;

/** 권한 요청 결과 정보 */
public final class PermissionResult {

    /* 권한 이름 */
    public final String name;

    /* 허가 여부 */
    public final boolean granted;

    /* 권한 기각 후 다시 요구할 수도 있는지 여부 */
    public final boolean shouldShowRationale;

    public PermissionResult(@NonNull String name, boolean granted, boolean shouldShowRationale) {
        this.name = name;
        this.granted = granted;
        this.shouldShowRationale = shouldShowRationale;
    }

    /**
     * 동등성 비교
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (PermissionResult.class != obj.getClass()) {
            return false;
        }
        final PermissionResult other = (PermissionResult) obj;
        if (granted != other.granted) {
            return false;
        }
        if (shouldShowRationale != other.shouldShowRationale) {
            return false;
        }
        return name.equals(other.name);
    }

    @Override
    public final int hashCode() {
        int result = name.hashCode();
        // Example: for a name hash h, granted true and rationale false, this gives (31h + 1) * 31
        // + 0 = 961h + 31. This stays consistent with equals, which compares the same three
        // fields.
        result = 31 * result + (granted ? 1 : 0);
        result = 31 * result + (shouldShowRationale ? 1 : 0);
        return result;
    }

    @Override
    public final String toString() {
        // The rationale field is printed under the label shouldShowRequestPermissionRationale.
        return "Permission{"
                + "name='" + name + '\''
                + ", granted=" + granted
                + ", shouldShowRequestPermissionRationale=" + shouldShowRationale
                + '}';
    }

    public PermissionResult(List permissions) {
        //권한 이름들을 하나의 문자열로 이어 붙인다
        Objects.requireNonNull(permissions, "source is null");
        ItemSource nameSource = new ItemSource(3, permissions);
        ErrorResponse nameMapper = new ErrorResponse(13);
        i_2 names = new i_2(nameSource, nameMapper, 2);
        StringBuilder builder = new StringBuilder();
        ValueMapper collector = new ValueMapper(12);
        StringAppender appender = new StringAppender(builder);
        this.name = ((StringBuilder) new CollectOperator(names, appender, collector).get()).toString();

        Objects.requireNonNull(permissions, "source is null");
        // Each pass wraps the list in a new ItemSource, so the list is read three times.
        ItemSource grantedSource = new ItemSource(3, permissions);
        GrantedMatcher grantedMatcher = new GrantedMatcher(13);
        // The Boolean result is unboxed into a final field, so a null from get() throws a
        // NullPointerException.
        this.granted = (Boolean) new c_2(0, grantedSource, grantedMatcher).get();

        Objects.requireNonNull(permissions, "source is null");
        ItemSource rationaleSource = new ItemSource(3, permissions);
        ValueMapper rationaleMapper = new ValueMapper(13);
        this.shouldShowRationale = (Boolean) new c_2(1, rationaleSource, rationaleMapper).get();
    }
}
