/*
 * Gives MVP fragments a fixed lifecycle. onCreate runs the subclass's injection, builds the
 * presenter and attaches the fragment as its view. onCreateView inflates getLayoutRes() and binds
 * it with ButterKnife, and onViewCreated applies the accent, background and data colours in that
 * order. onResume picks onOnline or onOffline from the current connection. The presenter sits in a
 * field shared with subclasses, and the binder is released in onDestroyView.
 */
package co.tallato.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.tallato.R;
import co.tallato.sdk.Api.ApiUtility;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * A fragment with a presenter made by createPresenter() and given this fragment as its view. Its
 * layout is bound by ButterKnife and coloured by the theme hooks once it exists.
 */
public abstract class BaseMvpFragment<V, P extends BasePresenter<V>> extends Fragment {

    protected P presenter;

    private Unbinder unbinder;

    @NonNull
    public abstract P createPresenter();

    protected abstract void onInject();

    protected abstract int getLayoutRes();

    protected abstract void setAccentThemeColors();

    protected abstract void setBackgroundThemeColors();

    protected abstract void setDataThemeColors();

    protected abstract void onOnline();

    protected abstract void onOffline();

    public abstract boolean shouldUseTaskStack();

    @Override
    @SuppressWarnings("unchecked")
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection comes before createPresenter, so a presenter built from injected fields finds
        // them already set.
        onInject();
        presenter = createPresenter();
        // The cast is unchecked: a subclass must itself implement V, or the mismatch surfaces only
        // when the presenter calls the view.
        presenter.attachView((V) this);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutRes(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setAccentThemeColors();
        setBackgroundThemeColors();
        setDataThemeColors();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The connection is checked on every resume, so coming back to the screen after the
        // connection changes runs the other hook.
        if (ApiUtility.internetIsAvailable(getActivity())) {
            onOnline();
        } else {
            onOffline();
        }
    }

    @Override
    public void onDestroyView() {
        // Clears the ButterKnife-bound fields, so the fragment holds no views between
        // onDestroyView and the next onCreateView.
        unbinder.unbind();
        super.onDestroyView();
    }

    protected void showDeviceLostOrStolenErrorDialog() {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.popup_error)
                .content(R.string.device_lost_or_stolen_body)
                .positiveText(R.string.ok)
                .show();
    }
}
