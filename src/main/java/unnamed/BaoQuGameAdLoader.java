package unnamed;

import com.obraren.sceneadsdk.adcore.ad.loader.bqgame.data.BaoQuGameResponse;
import com.obraren.sceneadsdk.base.common.ad.AdLoadCallback;
import com.obraren.sceneadsdk.base.common.ad.AdLoadTask;
import com.obraren.sceneadsdk.base.net.RequestCallback;

public class BaoQuGameAdLoader implements AdLoadTask {

    private String gameId;
    private String sourceId;
    private int adIndex;

    public BaoQuGameAdLoader(String gameId, String sourceId, int adIndex) {
        this.gameId = gameId;
        this.sourceId = sourceId;
        this.adIndex = adIndex;
    }

    @Override
    public void load(final AdLoadCallback listener) {
        BaoQuGameRepository.getInstance().fetchGameRecords(gameId, sourceId, new RequestCallback<BaoQuGameResponse>() {
            @Override
            public void onSuccess(BaoQuGameResponse baoQuGameResponse) {
                if (listener != null){
                    listener.onSuccess(adIndex);
                }
            }

            @Override
            public void onFail(String msg) {
                if (listener != null){
                    listener.onFail(msg);
                }
            }
        });
    }
}
