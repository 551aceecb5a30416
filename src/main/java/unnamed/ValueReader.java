package unnamed;

/** The source an {@link ObjectFactory} makes its adapter for. */
public interface ValueReader {
}
