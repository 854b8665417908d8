/*
 * Bundles unrelated callback behaviours into one class, where the type code set at construction
 * picks the branch each interface method takes and the class that target is cast to. It turns HTTP
 * response bodies into objects, either through a Gson TypeAdapter or through a delegate. It also
 * forwards menu events to presenters, popups and toolbars, and applies window insets to
 * coordinator, app bar, collapsing toolbar, scrim and navigation rail layouts. It relays
 * subscription events to an observer, and it builds a view model. Two static helpers create the
 * Room tables and then check an opened database against the expected columns.
 */
package androidx.appcompat.widget;

import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.internal.ScrimInsetsFrameLayout;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.google.android.material.navigationrail.NavigationRailView;
import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.Strictness;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.mz.ssr990.R;
import com.mz.ssreader.ui.curve.CurveDetailViewModel;
import com.mz.ssreader.ui.curve.CurveViewModel;

import app.export.AppUtils;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;
import java.util.Optional;
import java.util.WeakHashMap;

import kotlin.text.Charsets;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okio.BufferedSource;

// Shared callback implementation; `type` selects which target and behaviour apply.
public class CallbackDispatcher implements k.y_2, k.k_2, x0_2, p0.w_2, androidx.lifecycle.y0_2, a7.b_2, q0.s_2,
        e4.h_2, f9.o_2, a7.g_2, e4.k0, b2_2 {

    /**
     * Fixed per instance and read by the methods that switch on it; the constructors here set 18,
     * 21, 22 or 27, and other values come from callers. Methods without a switch ignore it and
     * assume target already has the class they cast to.
     */
    public final int type;
    /**
     * Receiver of every forwarded call; each method casts it without checking, so a type and
     * target that do not match surface as ClassCastException.
     */
    public Object target;

    /**
     * Leaves target null until it is assigned, so any method that casts and dereferences target
     * would throw before then.
     */
    public CallbackDispatcher(int type) {
        this.type = type;
    }

    public CallbackDispatcher(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    /**
     * Type 22 stores the text view wrapped in a g1.g_2, not the view itself.
     */
    public CallbackDispatcher(TextView textView) {
        this.type = 22;
        this.target = new g1.g_2(textView);
    }

    /**
     * Type 20 hands the body to a delegate converter and wraps the result in Optional, so a null
     * result becomes Optional.empty(). Every other type reads exactly one JSON value with the
     * stored TypeAdapter.
     */
    @Override
    public Object l(Object value) throws IOException {
        if (this.type != 20) {
            app.net.HttpResponseBody responseBody = (app.net.HttpResponseBody) value;
            ResponseBody.BomAwareReader bodyReader = responseBody.b;
            // The reader is cached on the body, so a second conversion of the same body reuses it.
            // The charset comes from the media type and falls back to UTF-8 when the type is
            // absent or names none.
            if (bodyReader == null) {
                BufferedSource source = responseBody.source();
                MediaType mediaType = responseBody.contentType();
                Charset charset = mediaType != null ? mediaType.charset(Charsets.UTF_8) : null;
                if (charset == null) {
                    charset = Charsets.UTF_8;
                }
                bodyReader = new ResponseBody.BomAwareReader(source, charset);
                responseBody.b = bodyReader;
            }
            JsonReader jsonReader = new JsonReader(bodyReader);
            // Lenient mode accepts input a strict reader would reject, such as unquoted names; the
            // trailing-data check below still applies.
            jsonReader.setStrictness(Strictness.LENIENT);
            try {
                Object result = ((TypeAdapter) this.target).read(jsonReader);
                // Anything but END_DOCUMENT after the adapter returns means the body holds more than
                // one value, so the whole response is rejected even though the first value parsed.
                if (jsonReader.peek() == JsonToken.END_DOCUMENT) {
                    return result;
                }
                throw new JsonIOException("JSON document was not fully consumed.");
            } finally {
                // Runs after success, after the trailing-data error and after adapter exceptions
                // alike, so this branch never leaves the body open.
                responseBody.close();
            }
        }
        // This branch does no closing of its own.
        app.net.HttpResponseBody responseBody = (app.net.HttpResponseBody) value;
        return Optional.ofNullable(((f9.o_2) this.target).l(responseBody));
    }

    /**
     * Type 18 keeps the root's overlay, not the root itself.
     */
    public CallbackDispatcher(ViewGroup root) {
        this.type = 18;
        this.target = root.getOverlay();
    }

    /**
     * Type 27 keeps only the adapter; the Gson instance is not stored.
     */
    public CallbackDispatcher(Gson gson, TypeAdapter adapter) {
        this.type = 27;
        this.target = adapter;
    }

    /**
     * Type 11 registers the disposable with the view model so it holds the subscription; other
     * types pass it on to the wrapped observer.
     */
    @Override
    public void a(b7.b_2 disposable) {
        switch (this.type) {
            case 11:
                ((CurveViewModel) this.target).addDisposable(disposable);
                return;
            default:
                ((a7.g_2) this.target).a(disposable);
                return;
        }
    }

    /**
     * On completion, type 11 runs the search again with the view model's current keyword; other
     * types forward completion to the observer.
     */
    @Override
    public void b() {
        switch (this.type) {
            case 11:
                CurveViewModel viewModel = (CurveViewModel) target;
                viewModel.search(viewModel.keyword);
                return;
            default:
                ((a7.g_2) target).b();
        }
    }

    /**
     * For a k.f0_2 menu this first calls c(false) on z.k(). It then reports the close to the
     * presenter's callback f; when f is null the event goes no further.
     */
    @Override
    public void c(k.m_2 menu, boolean allClosing) {
        if (menu instanceof k.f0_2) {
            ((k.f0_2) menu).z.k().c(false);
        }
        k.y_2 presenterCallback = ((n) target).f;
        if (presenterCallback != null) {
            presenterCallback.c(menu, allClosing);
        }
    }

    /**
     * Builds a new CurveDetailViewModel from the ProductRow in target for whatever class is
     * requested, so each call gives a fresh instance.
     */
    @Override
    public androidx.lifecycle.v0_2 d(Class modelClass) {
        return new CurveDetailViewModel((app.model.ProductRow) target);
    }

    /**
     * Looks up, by identity, the node in popup.i that holds this menu. If found, it schedules a
     * k.e_2 200 ms later, passing the following node, or null when the match is last. For example,
     * with three nodes and a match at index 2, nextItemNode stays null. No match posts nothing.
     */
    @Override
    public void e(k.m_2 itemToDisplay, k.p_2 parent) {
        k.g_2 popup = (k.g_2) target;
        // A null token removes every pending callback and message, so only the newest request can
        // survive.
        popup.g.removeCallbacksAndMessages(null);
        ArrayList menuNodes = popup.i;
        int itemIndex;
        int i = 0;
        while (true) {
            if (i >= menuNodes.size()) {
                itemIndex = -1;
                break;
            } else if (itemToDisplay == ((k.f) menuNodes.get(i)).b) {
                itemIndex = i;
                break;
            } else {
                i++;
            }
        }
        if (itemIndex != -1) {
            k.f nextItemNode = null;
            if (itemIndex + 1 < popup.i.size()) {
                nextItemNode = (k.f) popup.i.get(itemIndex + 1);
            }
            Handler handler = popup.g;
            // Using the menu as token lets j cancel exactly this post later.
            handler.postAtTime(
                    new k.e_2(this, nextItemNode, parent, itemToDisplay),
                    itemToDisplay,
                    SystemClock.uptimeMillis() + 200);
        }
    }

    /**
     * Each branch stores the insets on its layout only when they differ from the ones already
     * held, so repeated equal dispatches cause no new layout pass.
     */
    @Override
    public p0.d2_2 f(View view, p0.d2_2 windowInsets) {
        switch (this.type) {
            case 4:
                p0.a2_2 impl = windowInsets.a;
                CoordinatorLayout coordinatorLayout = (CoordinatorLayout) target;
                if (!Objects.equals(coordinatorLayout.o, windowInsets)) {
                    coordinatorLayout.o = windowInsets;
                    boolean hasTopInset = windowInsets.d() > 0;
                    coordinatorLayout.p = hasTopInset;
                    // Drawing stays enabled while p is true or the layout has a background.
                    coordinatorLayout.setWillNotDraw(!hasTopInset && coordinatorLayout.getBackground() == null);
                    if (!impl.m()) {
                        int childCount = coordinatorLayout.getChildCount();
                        int i = 0;
                        while (true) {
                            if (i >= childCount) {
                                break;
                            }
                            View child = coordinatorLayout.getChildAt(i);
                            WeakHashMap viewCompatState = p0.y0_2.a;
                            if (child.getFitsSystemWindows()) {
                                androidx.coordinatorlayout.widget.c_2 lp =
                                        (androidx.coordinatorlayout.widget.c_2) child.getLayoutParams();
                                if (lp.a != null && impl.m()) {
                                    break;
                                }
                            }
                            i++;
                        }
                    }
                    coordinatorLayout.requestLayout();
                }
                return windowInsets;
            case 7:
                AppBarLayout appBarLayout = (AppBarLayout) target;
                WeakHashMap viewCompatState = p0.y0_2.a;
                // An app bar that does not fit system windows stores null and is treated as having
                // no insets.
                p0.d2_2 appBarInsets = appBarLayout.getFitsSystemWindows() ? windowInsets : null;
                if (!Objects.equals(appBarLayout.h, appBarInsets)) {
                    appBarLayout.h = appBarInsets;
                    // Drawing is needed only when w is non-null and the top inset is positive.
                    appBarLayout.setWillNotDraw(appBarLayout.w == null || appBarLayout.getTopInset() <= 0);
                    appBarLayout.requestLayout();
                }
                return windowInsets;
            case 8:
                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) target;
                WeakHashMap viewCompatState2 = p0.y0_2.a;
                p0.d2_2 toolbarInsets = collapsingToolbarLayout.getFitsSystemWindows() ? windowInsets : null;
                if (!Objects.equals(collapsingToolbarLayout.B, toolbarInsets)) {
                    collapsingToolbarLayout.B = toolbarInsets;
                    collapsingToolbarLayout.requestLayout();
                }
                // Types 4 and 7 return the insets unchanged, but this branch returns a.c() to the
                // caller.
                return windowInsets.a.c();
            // The default branch expects a ScrimInsetsFrameLayout.
            default:
                p0.a2_2 impl2 = windowInsets.a;
                ScrimInsetsFrameLayout scrimInsetsFrameLayout = (ScrimInsetsFrameLayout) target;
                // Created lazily on the first dispatch and reused after that.
                if (scrimInsetsFrameLayout.c == null) {
                    scrimInsetsFrameLayout.c = new Rect();
                }
                // Rect.set takes left, top, right, bottom, so b(), d(), c() and a() fill those
                // slots in that order.
                scrimInsetsFrameLayout.c.set(windowInsets.b(), windowInsets.d(), windowInsets.c(), windowInsets.a());
                scrimInsetsFrameLayout.e(windowInsets);
                scrimInsetsFrameLayout.setWillNotDraw(impl2.j().equals(h0.c_2.e) || scrimInsetsFrameLayout.b == null);
                WeakHashMap viewCompatState3 = p0.y0_2.a;
                scrimInsetsFrameLayout.postInvalidateOnAnimation();
                return impl2.c();
        }
    }

    /**
     * Adds the system bar insets from a.f(7) to the starting padding on each side whose Boolean
     * override (i, j or k) is true; a null override falls back to whether the rail fits system
     * windows. For example, with i null, fitsSystemWindows true, initialPadding.b at 8 and inset b
     * at 24, the padding becomes 32. The padding object is changed in place before it is applied.
     */
    @Override
    public p0.d2_2 g(View view,
            p0.d2_2 insets,
            e4.l0_2 initialPadding) {
        h0.c_2 systemBarsInsets = insets.a.f(7);
        NavigationRailView navigationRailView = (NavigationRailView) target;
        boolean paddingTop = navigationRailView.i != null ? navigationRailView.i :
                navigationRailView.getFitsSystemWindows();
        if (paddingTop) {
            initialPadding.b += systemBarsInsets.b;
        }
        boolean paddingBottom = navigationRailView.j != null ? navigationRailView.j :
                navigationRailView.getFitsSystemWindows();
        if (paddingBottom) {
            initialPadding.d += systemBarsInsets.d;
        }
        if (navigationRailView.k != null ? navigationRailView.k
                : navigationRailView.getFitsSystemWindows()) {
            // The start side takes inset c when e4.h0_2.l(view) is true and inset a otherwise.
            int startInset = e4.h0_2.l(view) ? systemBarsInsets.c : systemBarsInsets.a;
            initialPadding.a += startInset;
        }
        // Relative padding, so the first value lands on the start edge and the third on the end
        // edge.
        view.setPaddingRelative(initialPadding.a, initialPadding.b,
                initialPadding.c, initialPadding.d);
        return insets;
    }

    /**
     * Passes this instance, the class and the extras on to androidx.activity.h_2.a and returns its
     * result.
     */
    @Override
    public androidx.lifecycle.v0_2 h(Class modelClass,
            l1.c_2 creationExtras) {
        return androidx.activity.h_2.a(this, modelClass, creationExtras);
    }

    /**
     * Does nothing and returns false for a view that DrawerLayout.j rejects or whose f() value is
     * 2. Otherwise it calls b(view, true) and reports true.
     */
    @Override
    public boolean i(View drawerView) {
        DrawerLayout drawerLayout = (DrawerLayout) target;
        boolean isDrawer = DrawerLayout.j(drawerView);
        if (!isDrawer || (drawerLayout.f(drawerView) == 2)) {
            return false;
        }
        drawerLayout.b(drawerView, true);
        return true;
    }

    /**
     * Removes only the messages posted with this menu as token. This cancels the delayed action
     * that e scheduled for the menu and leaves the others queued.
     */
    @Override
    public void j(k.m_2 menu, MenuItem menuItem) {
        ((k.g_2) target).g.removeCallbacksAndMessages(menu);
    }

    /**
     * The root menu d is never reported, so it returns false. Any other menu is cast to k.f0_2
     * without a check. Its A.a is saved into presenter.z before the callback f decides the result,
     * and the result is false when f is null.
     */
    @Override
    public boolean m(k.m_2 menu) {
        n presenter = (n) target;
        if (menu == presenter.d) {
            return false;
        }
        presenter.z = ((k.f0_2) menu).A.a;
        k.y_2 presenterCallback = presenter.f;
        if (presenterCallback == null) {
            return false;
        }
        return presenterCallback.m(menu);
    }

    /**
     * Type 21 stores the edit text wrapped in a5.e_2.
     */
    public CallbackDispatcher(EditText editText) {
        this.type = 21;
        this.target = new a5.e_2(editText);
    }

    /**
     * Type 1 reaches the toolbar through the ActionMenuView's listener B. toolbar.H gets the first
     * chance, then the toolbar's listener J. The result is false when B is null or neither handles
     * the item. Type 25 and the default read their target but report every item as not handled.
     */
    @Override
    public boolean n(k.m_2 menu, MenuItem menuItem) {
        switch (this.type) {
            case 1:
                p_2 menuItemClickListener = ((ActionMenuView) target).B;
                if (menuItemClickListener == null) {
                    return false;
                }
                Toolbar toolbar = ((k3_2) menuItemClickListener).b;
                boolean onMenuItemClick;
                if (toolbar.H.a(menuItem)) {
                    onMenuItemClick = true;
                } else if (toolbar.J != null) {
                    onMenuItemClick = toolbar.J.onMenuItemClick(menuItem);
                } else {
                    onMenuItemClick = false;
                }
                return onMenuItemClick;
            case 25:
                NavigationBarView navigationBarView = (NavigationBarView) target;
                int navigationConstant = NavigationBarView.f_2;
                navigationBarView.getClass();
                navigationBarView.getClass();
                return false;
            default:
                ((NavigationView) target).getClass();
                return false;
        }
    }

    /**
     * Only type 1 passes the menu on, to the ActionMenuView's callback w when it is set; every
     * other type ignores the call.
     */
    @Override
    public void r(k.m_2 menu) {
        switch (this.type) {
            case 1:
                k.k_2 menuCallback = ((ActionMenuView) target).w;
                if (menuCallback != null) {
                    menuCallback.r(menu);
                }
                return;
            default:
                return;
        }
    }

    /**
     * A null result throws NullPointerException before anything reaches the observer. A non-null
     * one is not read further, and the observer receives a new g9.e_2(0).
     */
    @Override
    public void p(Object result) {
        f9.s0_2 response = (f9.s0_2) result;
        a7.g_2 observer = (a7.g_2) target;
        if (response != null) {
            observer.p(new g9.e_2(0));
        } else {
            throw new NullPointerException("response == null");
        }
    }

    /**
     * Type 11 only shows the delete_error toast and does not pass the error on. The default branch
     * answers a non-null throwable with g9.e_2(0) through p and then calls b().
     */
    @Override
    public void onError(Throwable throwable) {
        switch (this.type) {
            case 11:
                AppUtils.showToastResource(R.string.delete_error, 0);
                return;
            default:
                a7.g_2 observer = (a7.g_2) target;
                try {
                    if (throwable != null) {
                        observer.p(new g9.e_2(0));
                    } else {
                        throw new NullPointerException("error == null");
                    }
                } catch (Throwable inner) {
                    // Reached when the null check or observer.p throws, so b() is skipped. If
                    // onError itself throws, util.PermissionCompat.throwIfFatal checks the new
                    // error, then both errors are wrapped in c7.b_2 and given to a7.a_2.Z.
                    try {
                        observer.onError(inner);
                    } catch (Throwable outer) {
                        util.PermissionCompat.throwIfFatal(outer);
                        a7.a_2.Z(new c7.b_2(inner, outer));
                        return;
                    }
                    return;
                }
                observer.b();
                return;
        }
    }

    // Checks the on-disk Room schema against the expected tables.
    public static e.k0 validateSchema(v1.c_2 db) throws IOException {
        // Tables are checked in the order product, product_sample, result, result_detail, device.
        // The first mismatch returns a failing result naming the entity with the expected and
        // found descriptions, and later tables are not read. Each map's capacity equals its column
        // count.
        HashMap<String, s1.a_2> _columns1 = new HashMap<>(12);
        // The fourth argument follows the key order in createTables: pid 1 and tid 2 for PRIMARY
        // KEY(pid, tid), and 0 for the columns outside the key.
        _columns1.put("pid", new s1.a_2("pid", "INTEGER", true, 1, null, 1));
        _columns1.put("tid", new s1.a_2("tid", "INTEGER", true, 2, null, 1));
        _columns1.put("product_code", new s1.a_2("product_code", "TEXT", true, 0, null, 1));
        _columns1.put("product_name", new s1.a_2("product_name", "TEXT", true, 0, null, 1));
        _columns1.put("product_type", new s1.a_2("product_type", "INTEGER", true, 0, null, 1));
        _columns1.put("batch", new s1.a_2("batch", "TEXT", true, 0, null, 1));
        _columns1.put("t_num", new s1.a_2("t_num", "INTEGER", true, 0, null, 1));
        _columns1.put("c_loc", new s1.a_2("c_loc", "INTEGER", true, 0, null, 1));
        _columns1.put("ct_space", new s1.a_2("ct_space", "INTEGER", true, 0, null, 1));
        _columns1.put("item_name", new s1.a_2("item_name", "TEXT", true, 0, null, 1));
        _columns1.put("ding_liang", new s1.a_2("ding_liang", "INTEGER", true, 0, null, 1));
        _columns1.put("update_time", new s1.a_2("update_time", "INTEGER", true, 0, null, 1));
        HashSet _foreignKeys1 = new HashSet<>(0);
        HashSet _indices1 = new HashSet<>(0);
        s1.e_2 _info1 = new s1.e_2("product", _columns1, _foreignKeys1, _indices1);
        // The expected description is compared with what s1.e_2.a reads from db under the same
        // table name.
        s1.e_2 _existing1 = s1.e_2.a(db, "product");
        if (!_info1.equals(_existing1)) {
            return new e.k0("product(com.mz.ssreader.logic.db.bean.Product).\n"
                    + " Expected:\n" + _info1 + "\n"
                    + " Found:\n" + _existing1, false);
        }
        HashMap<String, s1.a_2> _columns2 = new HashMap<>(13);
        // Here sid and tid form the key, so pid takes 0 even though it is a key column in product.
        _columns2.put("sid", new s1.a_2("sid", "INTEGER", true, 1, null, 1));
        _columns2.put("pid", new s1.a_2("pid", "INTEGER", true, 0, null, 1));
        _columns2.put("tid", new s1.a_2("tid", "INTEGER", true, 2, null, 1));
        _columns2.put("sample_name", new s1.a_2("sample_name", "TEXT", true, 0, null, 1));
        _columns2.put("unit", new s1.a_2("unit", "TEXT", true, 0, null, 1));
        _columns2.put("curve_range_max", new s1.a_2("curve_range_max", "REAL", true, 0, null, 1));
        _columns2.put("curve_range_min", new s1.a_2("curve_range_min", "REAL", true, 0, null, 1));
        _columns2.put("length", new s1.a_2("length", "TEXT", true, 0, null, 1));
        _columns2.put("dilution_factor", new s1.a_2("dilution_factor", "INTEGER", true, 0, null, 1));
        _columns2.put("ding_liang", new s1.a_2("ding_liang", "INTEGER", true, 0, null, 1));
        _columns2.put("version", new s1.a_2("version", "INTEGER", true, 0, null, 1));
        _columns2.put("method", new s1.a_2("method", "TEXT", true, 0, null, 1));
        _columns2.put("update_time", new s1.a_2("update_time", "INTEGER", true, 0, null, 1));
        HashSet _foreignKeys2 = new HashSet<>(0);
        HashSet _indices2 = new HashSet<>(0);
        s1.e_2 _info2 = new s1.e_2("product_sample", _columns2, _foreignKeys2, _indices2);
        s1.e_2 _existing2 = s1.e_2.a(db, "product_sample");
        if (!_info2.equals(_existing2)) {
            return new e.k0("product_sample(com.mz.ssreader.logic.db.bean.Sample).\n"
                    + " Expected:\n" + _info2 + "\n"
                    + " Found:\n" + _existing2, false);
        }
        HashMap<String, s1.a_2> _columns3 = new HashMap<>(13);
        _columns3.put("product_type", new s1.a_2("product_type", "INTEGER", true, 0, null, 1));
        _columns3.put("product_name", new s1.a_2("product_name", "TEXT", true, 0, null, 1));
        _columns3.put("product_code", new s1.a_2("product_code", "TEXT", true, 0, null, 1));
        _columns3.put("ding_liang", new s1.a_2("ding_liang", "INTEGER", true, 0, null, 1));
        _columns3.put("batch", new s1.a_2("batch", "TEXT", true, 0, null, 1));
        _columns3.put("operator", new s1.a_2("operator", "TEXT", true, 0, null, 1));
        _columns3.put("mark_no", new s1.a_2("mark_no", "TEXT", true, 0, null, 1));
        _columns3.put("remark", new s1.a_2("remark", "TEXT", true, 0, null, 1));
        _columns3.put("image", new s1.a_2("image", "TEXT", true, 0, null, 1));
        _columns3.put("upload", new s1.a_2("upload", "INTEGER", true, 0, null, 1));
        _columns3.put("result", new s1.a_2("result", "INTEGER", true, 0, null, 1));
        _columns3.put("create_time", new s1.a_2("create_time", "INTEGER", true, 0, null, 1));
        // rid is the only key column, at position 1, matching INTEGER PRIMARY KEY AUTOINCREMENT in
        // createTables.
        _columns3.put("rid", new s1.a_2("rid", "INTEGER", true, 1, null, 1));
        HashSet _foreignKeys3 = new HashSet<>(0);
        HashSet _indices3 = new HashSet<>(0);
        s1.e_2 _info3 = new s1.e_2("result", _columns3, _foreignKeys3, _indices3);
        s1.e_2 _existing3 = s1.e_2.a(db, "result");
        if (!_info3.equals(_existing3)) {
            return new e.k0("result(com.mz.ssreader.logic.db.bean.CheckResult).\n"
                    + " Expected:\n" + _info3 + "\n"
                    + " Found:\n" + _existing3, false);
        }
        HashMap<String, s1.a_2> _columns4 = new HashMap<>(9);
        _columns4.put("item_name", new s1.a_2("item_name", "TEXT", true, 0, null, 1));
        _columns4.put("sample_name", new s1.a_2("sample_name", "TEXT", true, 0, null, 1));
        _columns4.put("unit", new s1.a_2("unit", "TEXT", true, 0, null, 1));
        _columns4.put("curve_range_max", new s1.a_2("curve_range_max", "REAL", true, 0, null, 1));
        _columns4.put("curve_range_min", new s1.a_2("curve_range_min", "REAL", true, 0, null, 1));
        _columns4.put("result", new s1.a_2("result", "INTEGER", true, 0, null, 1));
        _columns4.put("rlu", new s1.a_2("rlu", "REAL", true, 0, null, 1));
        _columns4.put("rid", new s1.a_2("rid", "INTEGER", true, 0, null, 1));
        _columns4.put("did", new s1.a_2("did", "INTEGER", true, 1, null, 1));
        HashSet _foreignKeys4 = new HashSet<>(0);
        HashSet _indices4 = new HashSet<>(0);
        s1.e_2 _info4 = new s1.e_2("result_detail", _columns4, _foreignKeys4, _indices4);
        s1.e_2 _existing4 = s1.e_2.a(db, "result_detail");
        if (!_info4.equals(_existing4)) {
            return new e.k0("result_detail(com.mz.ssreader.logic.db.bean.CheckResultDetail).\n"
                    + " Expected:\n" + _info4 + "\n"
                    + " Found:\n" + _existing4, false);
        }
        HashMap<String, s1.a_2> _columns5 = new HashMap<>(4);
        _columns5.put("mac", new s1.a_2("mac", "TEXT", true, 1, null, 1));
        _columns5.put("update_time", new s1.a_2("update_time", "INTEGER", true, 0, null, 1));
        _columns5.put("data", new s1.a_2("data", "TEXT", true, 0, null, 1));
        // The only nullable column: false for not-null plus a "NULL" default, matching `name` TEXT
        // DEFAULT NULL.
        _columns5.put("name", new s1.a_2("name", "TEXT", false, 0, "NULL", 1));
        HashSet _foreignKeys5 = new HashSet<>(0);
        HashSet _indices5 = new HashSet<>(0);
        s1.e_2 _info5 = new s1.e_2("device", _columns5, _foreignKeys5, _indices5);
        s1.e_2 _existing5 = s1.e_2.a(db, "device");
        if (!_info5.equals(_existing5)) {
            return new e.k0("device(com.mz.ssreader.logic.db.bean.Device).\n"
                    + " Expected:\n" + _info5 + "\n"
                    + " Found:\n" + _existing5, false);
        }
        // Reached only when all five tables match; it carries no message.
        return new e.k0((String) null, true);
    }

    /**
     * Runs each statement through db.M. IF NOT EXISTS leaves existing tables untouched, so a
     * second run creates nothing. The column definitions must stay in step with validateSchema, or
     * a freshly created database is reported as mismatched.
     */
    public static void createTables(v1.c_2 db) {
        db.M("CREATE TABLE IF NOT EXISTS `product` (`pid` INTEGER NOT NULL, `tid` INTEGER NOT NULL, `product_code` TEXT NOT NULL, `product_name` TEXT NOT NULL, `product_type` INTEGER NOT NULL, `batch` TEXT NOT NULL, `t_num` INTEGER NOT NULL, `c_loc` INTEGER NOT NULL, `ct_space` INTEGER NOT NULL, `item_name` TEXT NOT NULL, `ding_liang` INTEGER NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`pid`, `tid`))");
        db.M("CREATE TABLE IF NOT EXISTS `product_sample` (`sid` INTEGER NOT NULL, `pid` INTEGER NOT NULL, `tid` INTEGER NOT NULL, `sample_name` TEXT NOT NULL, `unit` TEXT NOT NULL, `curve_range_max` REAL NOT NULL, `curve_range_min` REAL NOT NULL, `length` TEXT NOT NULL, `dilution_factor` INTEGER NOT NULL, `ding_liang` INTEGER NOT NULL, `version` INTEGER NOT NULL, `method` TEXT NOT NULL, `update_time` INTEGER NOT NULL, PRIMARY KEY(`sid`, `tid`))");
        db.M("CREATE TABLE IF NOT EXISTS `result` (`product_type` INTEGER NOT NULL, `product_name` TEXT NOT NULL, `product_code` TEXT NOT NULL, `ding_liang` INTEGER NOT NULL, `batch` TEXT NOT NULL, `operator` TEXT NOT NULL, `mark_no` TEXT NOT NULL, `remark` TEXT NOT NULL, `image` TEXT NOT NULL, `upload` INTEGER NOT NULL, `result` INTEGER NOT NULL, `create_time` INTEGER NOT NULL, `rid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.M("CREATE TABLE IF NOT EXISTS `result_detail` (`item_name` TEXT NOT NULL, `sample_name` TEXT NOT NULL, `unit` TEXT NOT NULL, `curve_range_max` REAL NOT NULL, `curve_range_min` REAL NOT NULL, `result` INTEGER NOT NULL, `rlu` REAL NOT NULL, `rid` INTEGER NOT NULL, `did` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        db.M("CREATE TABLE IF NOT EXISTS `device` (`mac` TEXT NOT NULL, `update_time` INTEGER NOT NULL, `data` TEXT NOT NULL, `name` TEXT DEFAULT NULL, PRIMARY KEY(`mac`))");
        // INSERT OR REPLACE keeps a single row under id 42, overwriting the stored identity_hash
        // on a rerun instead of adding a row.
        db.M("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.M("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'de9636835edc927bd00e53ff03ea18e3')");
    }

    // Intentionally empty.
    private final void onMenuIgnored(k.m_2 menu) {
    }

    // Intentionally empty.
    private final void onMenuSkipped(k.m_2 menu) {
    }

    /**
     * Empty for every type, as are k and o below.
     */
    @Override
    public void q(int i, float v) {
    }

    @Override
    public void k(int i) {
    }

    @Override
    public void o(int i) {
    }

}
