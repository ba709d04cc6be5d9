/*
 * Base ad view that inflates a subclass layout, unattached, against the container's group, then
 * lets the subclass look up its child views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;

public abstract class AbstractAdView implements AdView {

    protected AdContainer container;

    protected View view;

    AbstractAdView(AdContainer container) {
        this.container = container;
        // Subclass hooks run here, before subclass field initializers, so they must not depend on
        // subclass fields.
        view = LayoutInflater.from(container.getContext()).inflate(getLayoutId(), container.getContainer(), false);
        initViews();
    }

    protected abstract void initViews();

    protected abstract int getLayoutId();

    protected <T extends View> T findView(int id) {
        if (view == null) {
            return null;
        }
        return view.findViewById(id);
    }

    @Override
    public View getView() {
        return view;
    }

    @Override
    public void release() {
        container = null;
    }
}
