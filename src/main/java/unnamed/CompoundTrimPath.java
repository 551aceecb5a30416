package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/** The simultaneous trim paths applied to one path, last added first. */
public class CompoundTrimPath {
    private final List<TrimPathElement> contents = new ArrayList<>();

    void addTrimPath(TrimPathElement trimPath) {
        contents.add(trimPath);
    }

    public void apply(Path path) {
        // Each trim cuts what the previous one left, so the order changes the result.
        for (int i = contents.size() - 1; i >= 0; i--) {
            Utils.applyTrimPathIfNeeded(path, contents.get(i));
        }
    }
}
