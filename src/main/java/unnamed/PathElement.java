package unnamed;

import android.graphics.Path;

import java.util.List;

/** Content that yields a path and is handed the contents before and after it. */
public interface PathElement extends ContentElement {
    Path getPath();

    void setContents(List<ContentElement> contentsBefore, List<ContentElement> contentsAfter);
}
