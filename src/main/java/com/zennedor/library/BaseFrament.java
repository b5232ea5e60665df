/*
 * Fragment counterpart of the activity base. The binding is inflated in onCreateView against the
 * container, and the three init steps run in onViewCreated, so they see the finished view. The
 * navigation, loading and refresh helpers mirror the activity's. They use requireContext or
 * requireActivity, so they throw when the fragment is not attached. The loading dialog is closed
 * when the view is destroyed.
 */
package com.zennedor.library;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.zennedor.library.loading.Wating;
import com.zennedor.library.utils.ScreenUtil;
import com.zennedor.library.utils.ViewBindingUtils;

/**
 * Base of every fragment; T is the ViewBinding inflated as the fragment's view.
 */
public abstract class BaseFrament<T extends ViewBinding> extends Fragment {

    /**
     * Valid from onCreateView on; each new view creation replaces it.
     */
    protected T viewBinding;

    private Wating wating;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Uses the fragment's inflater and the container the view will join.
        viewBinding = ViewBindingUtils.inflate(getClass(), inflater, container);
        return viewBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on every view creation, including when the fragment comes back from the back stack,
        // so the init steps may run more than once per fragment instance.
        initView();
        initData();
        addListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Closed with the view rather than in onDestroy, because the view can be destroyed while
        // the fragment lives on.
        stopLoading();
    }

    public T getViewBinding() {
        return viewBinding;
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void addListener();

    /**
     * Transparent status bar on the host window.
     *
     * @param darkText true for dark status-bar icons (light backgrounds)
     */
    protected void setImmerseLayout(boolean darkText) {
        // requireActivity throws if the fragment is detached.
        ScreenUtil.setImmerse(requireActivity().getWindow(), darkText);
    }

    /**
     * As {@link #setImmerseLayout(boolean)}, and moves topView's content below the status bar.
     */
    protected void setImmerseLayout(@Nullable View topView, boolean darkText) {
        setImmerseLayout(darkText);
        ScreenUtil.padStatusBar(topView);
    }

    public void mystartActivity(Class<?> cls) {
        mystartActivity(cls, null);
    }

    public void mystartActivity(Class<?> cls, @Nullable Bundle bundle) {
        Intent intent = new Intent(requireContext(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * Started from the fragment, so the result comes to this fragment's onActivityResult.
     */
    public void mystartActivityForResult(Class<?> cls, @Nullable Bundle bundle, int requestCode) {
        Intent intent = new Intent(requireContext(), cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivityForResult(intent, requestCode);
    }

    public void startLoading() {
        if (wating == null) {
            wating = new Wating();
        }
        // The dialog is created with the host's context; requireContext throws when the fragment
        // is detached.
        wating.startProgressDialog(requireContext());
    }

    public void stopLoading() {
        if (wating != null) {
            wating.stopProgressDialog();
        }
    }

    /**
     * Null is ignored; otherwise both the refresh and the load-more animation are ended.
     */
    public void closeRefresh(@Nullable RefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }
}
