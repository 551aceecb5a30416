package unnamed;

/** An adapter handed out by an {@link ObjectFactory}. */
public interface ValueAdapter {
}
