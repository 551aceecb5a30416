package unnamed

/**
 * An object whose items can be iterated with an [Iterator].
 */
public interface ComparableIterable<out T> {
    /**
     * Returns an iterator that can iterate through the items in the object.
     */
    public operator fun iterator(): Iterator<T>
}
