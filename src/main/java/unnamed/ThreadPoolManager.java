package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** One shared pool for short background jobs. */
public class ThreadPoolManager {
    private static final ThreadPoolManager instance = new ThreadPoolManager();
    /**
     * Cached pool: it adds threads as jobs arrive and ends threads idle for a minute.
     */
    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static ThreadPoolManager getInstance() {
        return instance;
    }

    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }
}
