package unnamed;

/** Tells whether it handles values of a type. */
public interface TypeMatcher {
    /**
     * Answers for the class given; the implementation decides whether subclasses count too.
     */
    boolean supports(Class<?> type);
}
