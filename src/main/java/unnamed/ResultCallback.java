package unnamed;

/** Hears the outcome of a background job: its result, or the exception it failed with. */
public interface ResultCallback<T> {
    void onSuccess(T result);

    /**
     * Called with the exception instead of a result when the job fails.
     */
    void onFailure(Exception e);
}
