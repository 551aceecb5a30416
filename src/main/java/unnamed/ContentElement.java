package unnamed;

/** One piece of a shape's content, as handed to {@link PathElement#setContents}. */
public interface ContentElement {
}
