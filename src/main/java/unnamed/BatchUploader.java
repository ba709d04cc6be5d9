package unnamed;

import android.os.SystemClock;

import com.obraren.sceneadsdk.statistics.cache.repository.Stat;

import java.util.List;

import org.json.JSONObject;

final class BatchUploader {

    private final JsonCallback uploader;

    private final long createTime;

    BatchUploader(JsonCallback uploader) {
        this.uploader = uploader;
        createTime = SystemClock.elapsedRealtime();
    }

    void upload(List<Stat> stats) {
        if (stats == null || stats.isEmpty()) {
            return;
        }
        JSONObject data = StatJsonUtils.buildUploadPayload(stats, createTime);
        if (data == null) {
            return;
        }
        uploader.onResult(data);
    }
}
