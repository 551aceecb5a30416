package unnamed;

import com.airbnb.lottie.animation.content.TrimPathContent;
import com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation;
import com.airbnb.lottie.model.content.ShapeTrimPath;
import com.airbnb.lottie.model.layer.BaseLayer;

import java.util.ArrayList;
import java.util.List;

/**
 * Lottie's trim path content with its type and listeners open to this package (Lottie keeps
 * getType and addListener package-private).
 */
public class TrimPathElement extends TrimPathContent implements ContentElement {
    private final ShapeTrimPath.Type type;
    /**
     * Kept here because Lottie's own listener list can't be reached from this package.
     */
    private final List<BaseKeyframeAnimation.AnimationListener> listeners = new ArrayList<>();

    public TrimPathElement(BaseLayer layer, ShapeTrimPath trimPath) {
        super(layer, trimPath);
        type = trimPath.getType();
    }

    public ShapeTrimPath.Type getType() {
        return type;
    }

    public void addListener(BaseKeyframeAnimation.AnimationListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onValueChanged() {
        // Lottie's own listeners run first, then these, in the order they were added.
        super.onValueChanged();
        // This is an indexed loop, so a listener added during notification is also called this
        // round.
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }
}
