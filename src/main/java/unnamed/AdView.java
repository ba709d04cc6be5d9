/*
 * Contract for an ad view: expose its root, bind material, take a state, release.
 */
package unnamed;

import android.view.View;

import com.obraren.sceneadsdk.adcore.ad.adsources.zhike_ad.data.MaterialDto;

public interface AdView {
    View getView();

    void bindMaterial(MaterialDto material);

    void setState(int state);

    void release();
}
