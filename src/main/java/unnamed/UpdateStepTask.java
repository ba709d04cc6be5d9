package unnamed;

/**
 * A step of the update flow that runs only when it has work.
 */
public abstract class UpdateStepTask {

    /**
     * Either method may throw any Exception; callers must catch it.
     */
    protected abstract boolean shouldWork() throws Exception;

    protected abstract void doWork() throws Exception;
}
