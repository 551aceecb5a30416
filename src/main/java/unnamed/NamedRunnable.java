package unnamed;

/**
 * A {@link Runnable} that carries an optional name.
 */
public abstract class NamedRunnable implements Runnable {

    private String mName;

    public NamedRunnable(String name) {
        mName = name;
    }

    public String getName() {
        return mName;
    }

    public NamedRunnable() {
    }
}
