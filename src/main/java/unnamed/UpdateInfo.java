package unnamed;

/**
 * An app update to download.
 */
public class UpdateInfo {

    private final String fileSuffix;

    /**
     * The suffix tells update files apart, so two updates must not share one.
     */
    public UpdateInfo(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    /** @return the part of the download's file name that tells this update apart, such as its version */
    public String getFileSuffix() {
        return fileSuffix;
    }
}
