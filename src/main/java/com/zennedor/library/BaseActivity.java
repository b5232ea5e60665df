/*
 * Every screen goes through one fixed setup in onCreate. It registers with ActivityCollector,
 * creates the binding and content view, then runs initView, initData and addListener in that
 * order. onDestroy closes any loading dialog and unregisters the screen. Helpers cover starting
 * screens with an optional Bundle as extras, a lazily created Wating loading dialog, status-bar
 * setup through ScreenUtil, and ending both pull-to-refresh animations.
 */
package com.zennedor.library;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zennedor.library.loading.Wating;
import com.zennedor.library.utils.ActivityCollector;
import com.zennedor.library.utils.ScreenUtil;
import com.zennedor.library.utils.ViewBindingUtils;

/**
 * Base of every screen. T is the ViewBinding of the screen's layout; it is created from the type
 * argument, so subclasses only override the three init steps.
 */
public abstract class BaseActivity<T extends ViewBinding> extends AppCompatActivity {

    /**
     * Set in onCreate before initView runs, so it can be used in all three init steps; it is null
     * before onCreate.
     */
    protected T viewBinding;

    /**
     * Created on the first startLoading and reused after that. stopLoading allows it to still be
     * null.
     */
    private Wating wating;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with removeActivity in onDestroy.
        ActivityCollector.addActivity(this);
        int layoutId = findViewByLayout();
        if (layoutId != 0) {
            // The subclass chose the layout itself (and may have set window features first).
            setContentView(layoutId);
            ViewGroup content = findViewById(android.R.id.content);
            // The binding attaches to the layout's root view, the first child of the window's
            // content frame, instead of inflating a second copy.
            viewBinding = ViewBindingUtils.bind(getClass(), content.getChildAt(0));
        } else {
            // Inflated with no parent; setContentView then attaches the root.
            viewBinding = ViewBindingUtils.inflate(getClass(), getLayoutInflater(), null);
            setContentView(viewBinding.getRoot());
        }
        // Subclasses can rely on this order: views first, then data, then listeners.
        initView();
        initData();
        addListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes a loading dialog that is still open when the screen ends.
        stopLoading();
        ActivityCollector.removeActivity(this);
    }

    public T getViewBinding() {
        return viewBinding;
    }

    /**
     * A layout id to set as content view instead of inflating T; 0 (the default) inflates T.
     */
    protected int findViewByLayout() {
        return 0;
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void addListener();

    /**
     * Draws the screen under a transparent status bar.
     *
     * @param darkText true for dark status-bar icons (light backgrounds)
     */
    protected void setImmerseLayout(boolean darkText) {
        ScreenUtil.setImmerse(getWindow(), darkText);
    }

    /**
     * As {@link #setImmerseLayout(boolean)}, and moves topView's content below the status bar.
     */
    protected void setImmerseLayout(@Nullable View topView, boolean darkText) {
        setImmerseLayout(darkText);
        // topView may be null, as the annotation allows.
        ScreenUtil.padStatusBar(topView);
    }

    public void mystartActivity(Class<?> cls) {
        mystartActivity(cls, null);
    }

    public void mystartActivity(Class<?> cls, @Nullable Bundle bundle) {
        // Explicit intent to a screen class; extras are added only when a bundle is given.
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    public void mystartActivityForResult(Class<?> cls, int requestCode) {
        mystartActivityForResult(cls, null, requestCode);
    }

    public void mystartActivityForResult(Class<?> cls, @Nullable Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void startLoading() {
        // One Wating per screen, reused across calls.
        if (wating == null) {
            wating = new Wating();
        }
        wating.startProgressDialog(this);
    }

    public void stopLoading() {
        if (wating != null) {
            wating.stopProgressDialog();
        }
    }

    /**
     * Ends both the refresh and the load-more animation of a pull-to-refresh list.
     */
    public void closeRefresh(@Nullable RefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }
}
