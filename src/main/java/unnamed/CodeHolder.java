/*
 * String code constants; firstCode becomes the pathId in H5Urls.zeroWealthSignUrl.
 */
package unnamed;

public class CodeHolder {
    public interface Codes {
        String firstCode = "A1";
        String secondCode = "A2";
    }

}
