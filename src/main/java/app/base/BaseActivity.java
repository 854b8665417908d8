/*
 * An abstract activity base that inflates the subclass's layout, builds a data binding over
 * whatever views end up under the content frame, obtains a view model of the class the subclass
 * names, and then runs its hooks in a fixed order: observeViewModel, setupToolbar, initData,
 * onContentReady. Four view-model LiveData events are routed through DialogEventObserver to show
 * or hide a progress dialog, finish the page, or go back. The base context is replaced by one
 * carrying the locale from AppUtils, and every finish slides out to the right. onCreate is final,
 * so subclasses change behaviour through the hooks and public fields rather than by overriding
 * creation.
 */
package app.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsetsController;
import android.widget.TextView;

import androidx.activity.d_2;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;

import com.google.android.material.appbar.MaterialToolbar;
import com.mz.ssr990.R;
import com.mz.ssreader.base.BaseViewModel;

import app.export.AppUtils;
import app.export.LocaleContextWrapper;

import e.k_2;

import java.util.ArrayList;
import java.util.Locale;
import java.util.WeakHashMap;

import k.o_2;

import p0.e2_2;
import p0.f2_2;
import p0.g2_2;
import p0.m0_2;
import p0.y0_2;

public abstract class BaseActivity<VM extends BaseViewModel, B extends ViewDataBinding> extends k_2
{
    public VM viewModel;
    public B binding;

    /**
     * Off by default; while true, each ACTION_DOWN stores its coordinates in downX/downY and
     * schedules delayedTouchTask.
     */
    public boolean touchEnabled = false;
    /**
     * Created lazily by DialogEventObserver the first time a show event arrives, then reused
     * together with progressMessage for every later event.
     */
    public app.alert.AppAlertDialog progressDialog;
    public TextView progressMessage;
    public float downX;
    public float downY;

    /**
     * Read inside onCreate after onPreCreate returns, so a subclass can clear it there to skip the
     * edge-to-edge setup.
     */
    public boolean edgeToEdgeEnabled = true;

    public final boolean showBackNavigation = true;

    public int bindingVariableId;

    public abstract int getLayoutId();

    public abstract Class getViewModelClass();

    public int getTitleResId()
    {
        return R.string.app_name;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        // Runs before super.onCreate, while binding and viewModel are still null, so overrides
        // must not touch them.
        onPreCreate();
        super.onCreate(savedInstanceState);

        int layoutId = getLayoutId();
        setContentView(layoutId);

        ViewGroup contentView = (ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content);
        int startViewId = 0;

        // startViewId is 0, so index equals the number of children under android.R.id.content;
        // exactly one child takes the single-view path, and any other count, including zero,
        // collects the children into an array of that size.
        final int childCount = contentView.getChildCount();
        final int index = childCount - startViewId;

        if (index == 1)
        {
            final View view = contentView.getChildAt(childCount - 1);
            binding = (B) DataBindingUtil.sMapper.b(layoutId, view);
        }
        else
        {
            final View[] children = new View[index];
            for (int i = 0; i < index; i++)
            {
                children[i] = contentView.getChildAt(i + startViewId);
            }

            binding = (B) DataBindingUtil.sMapper.c(children, layoutId);
        }

        // The view model must exist before it is handed to the binding under variable id 1, which
        // is why createViewModel sits between these two calls.
        binding.y0(this);
        bindingVariableId = 1;
        viewModel = (VM) createViewModel();
        binding.A0(bindingVariableId, viewModel);

        getLifecycle().a(viewModel);

        // 边到边显示支持
        if (Build.VERSION.SDK_INT >= 35 && edgeToEdgeEnabled)
        {
            View rootView = findViewById(android.R.id.content);

            if (rootView != null)
            {
                rootView.setBackgroundResource(R.color.primaryColor);
                app.handler.ResultHandler insetsListener = new app.handler.ResultHandler(15, this);
                WeakHashMap weakHashMap = y0_2.a;
                m0_2.u(rootView, insetsListener);

                Window window = getWindow();
                View decorView = window.getDecorView();
                o_2 controller = new o_2(decorView);
                y8.d_2 insetsControllerImpl;

                // The helper is chosen by API level: 30 and above wraps the window's own
                // WindowInsetsController, 26 to 29 uses f2_2, and older levels use e2_2, all built
                // around the same o_2 made from the decor view; Q(false) is then called on
                // whichever was chosen.
                if (Build.VERSION.SDK_INT >= 30)
                {
                    WindowInsetsController wic = window.getInsetsController();
                    g2_2 helper = new g2_2(wic, controller);
                    helper.k = window;
                    insetsControllerImpl = helper;
                }
                else if (Build.VERSION.SDK_INT >= 26)
                {
                    f2_2 helper = new f2_2(window, controller);
                    insetsControllerImpl = helper;
                }
                else
                {
                    e2_2 helper = new e2_2(window, controller);
                    insetsControllerImpl = helper;
                }

                insetsControllerImpl.Q(false);
            }
        }

        // Every hook below runs after binding and viewModel are assigned, so overrides may use
        // both.
        observeViewModel();
        setupToolbar();
        initData(savedInstanceState);
        onContentReady();
    }

    public void onPreCreate()
    {
        // 空实现
    }

    /**
     * Layouts without an R.id.topbar view are skipped; when the view exists, it is cast to
     * MaterialToolbar. Since showBackNavigation is final and true, the back icon and click
     * listener are always installed.
     */
    public void setupToolbar()
    {
        // 查找 topbar
        Toolbar toolbar = (MaterialToolbar) findViewById(R.id.topbar);
        if (toolbar != null)
        {
            toolbar.setTitle(getTitleResId());

            if (showBackNavigation)
            {
                toolbar.setNavigationIcon(R.drawable.ic_back);
                toolbar.setNavigationOnClickListener(new ActivityClickListener(6, this));
            }
        }
    }

    /**
     * Each observer is bound to this activity's lifecycle, and its kind selects the reaction: 0
     * shows progress, 1 dismisses it, 2 finishes, and 3 goes back.
     */
    public void observeViewModel()
    {
        ((LiveData) viewModel.stateHolder.showDialogEvent).observe(this, new DialogEventObserver(this, 0));
        ((LiveData) viewModel.stateHolder.dismissDialogEvent).observe(this, new DialogEventObserver(this, 1));
        ((LiveData) viewModel.stateHolder.finishEvent).observe(this, new DialogEventObserver(this, 2));
        ((LiveData) viewModel.stateHolder.backPressedEvent).observe(this, new DialogEventObserver(this, 3));
    }

    public void onContentReady()
    {
        // 空实现
    }

    public abstract void initData(Bundle bundle);

    public BaseViewModel createViewModel()
    {
        g6.a_2 provider = new g6.a_2(getViewModelStore(), getDefaultViewModelProviderFactory(), getDefaultViewModelCreationExtras());
        return (BaseViewModel) provider.b(getViewModelClass());
    }

    /**
     * Sets the JVM default locale, applies the same locale to the application context when one
     * exists yet (it can be null this early), then passes the locale-adjusted context and its
     * configuration to the superclass inside a LocaleContextWrapper.
     */
    @Override
    public final void attachBaseContext(Context newBase)
    {
        Locale locale = AppUtils.getLanguageLocale();
        Locale.setDefault(locale);
        Context context = newBase;
        Context application = context.getApplicationContext();

        if (application != null)
        {
            AppUtils.attachLocale(application, locale);
        }

        context = AppUtils.attachLocale(context, locale);
        Configuration configuration = context.getResources().getConfiguration();

        super.attachBaseContext(new LocaleContextWrapper(context, configuration));
    }

    /**
     * Does nothing if the dialog was never created or is already hidden, so a dismiss event may
     * arrive before any show event.
     */
    public final void dismissProgress()
    {
        if (progressDialog != null && progressDialog.isShowing())
        {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        binding.B0();
    }

    /**
     * Only on API 29 and only for the task root: when neither the support fragment manager nor the
     * primary navigation fragment's child manager has back-stack entries, the activity ends
     * through finishAfterTransition instead of the default handling. A null back-stack list counts
     * as zero entries.
     */
    @Override
    public void onBackPressed()
    {
        // Android 10 上作为任务根且没有回退栈时，改用 finishAfterTransition 结束
        if (Build.VERSION.SDK_INT == 29 && isTaskRoot())
        {
            FragmentManager fm = getSupportFragmentManager();
            ArrayList fragments = fm.mBackStack;
            int fragmentCount = (fragments != null) ? fragments.size() : 0;

            int nestedFragmentCount = 0;
            Fragment primaryNavigationFragment = fm.mPrimaryNav;
            if (primaryNavigationFragment != null)
            {
                FragmentManager childFm = primaryNavigationFragment.getChildFragmentManager();
                ArrayList childFragments = childFm.mBackStack;
                nestedFragmentCount = (childFragments != null) ? childFragments.size() : 0;
            }

            if (fragmentCount == 0 && nestedFragmentCount == 0)
            {
                finishAfterTransition();
                return;
            }
        }
        super.onBackPressed();
    }

    /**
     * Because the transition is applied here, every finish path, including the view model's finish
     * event, uses the slide_still and slide_out_right animations.
     */
    @Override
    public final void finish()
    {
        super.finish();
        overridePendingTransition(R.anim.slide_still, R.anim.slide_out_right);
    }

    /**
     * The event is always passed on to the superclass, whether or not a delayed task was posted.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent event)
    {
        if (touchEnabled && event.getAction() == MotionEvent.ACTION_DOWN)
        {
            downX = event.getX();
            downY = event.getY();
            Window window = getWindow();
            if (window != null)
            {
                View decorView = window.getDecorView();
                decorView.postDelayed(delayedTouchTask, 100L);
            }
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * Created once per activity, so each ACTION_DOWN posts this same Runnable to the decor view
     * with a 100 ms delay.
     */
    public final d_2 delayedTouchTask = new d_2(18, this);
}
