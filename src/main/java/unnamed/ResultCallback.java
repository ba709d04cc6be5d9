/*
 * Callback carrying an integer status and a string payload.
 */
package unnamed;

public interface ResultCallback {
    public void onResult(int status, String data);
}
