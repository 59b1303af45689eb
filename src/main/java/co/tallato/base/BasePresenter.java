package co.tallato.base;

/** Holds the view that a presenter answers to, while one is attached. */
public class BasePresenter<V> {

    protected V view;

    public void attachView(V view) {
        this.view = view;
    }

    public void detachView() {
        view = null;
    }
}
