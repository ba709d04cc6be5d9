package unnamed;

/**
 * What a game page asks of the screen that hosts it.
 */
public interface GameHost {

    /** Whether the game takes the back press. */
    void enableOnBackPressed(boolean isCatch);

    /** Whether the game is told when the screen resumes and pauses. */
    void callbackWhenResumAndPause(boolean callback);
}
