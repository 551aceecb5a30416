package unnamed;

/** Provides a {@link ValueAdapter} for a given {@link ValueReader}. */
public interface ObjectFactory {
  /**
   * Returns the adapter to use for the given reader.
   */
  ValueAdapter create(ValueReader in);
}
