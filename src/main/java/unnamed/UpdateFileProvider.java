package unnamed;

import java.io.File;

/**
 * Where an update's download is written: a normal (foreground) or a daemon (background) download.
 */
public abstract class UpdateFileProvider {

    public abstract File createNormalFile(UpdateInfo flow);

    /**
     * Two methods, so each kind of download can get its own file.
     */
    public abstract File createDaemonFile(UpdateInfo flow);
}
