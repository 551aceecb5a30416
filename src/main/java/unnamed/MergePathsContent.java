/*
 * Supplies a layer's path built from one animated shape path and cached until the animation or a
 * registered trim path reports a change. Each rebuild copies the current animated path, sets
 * even-odd fill and applies the collected trim paths, while a hidden shape gives an empty path.
 * setContents has to run before trim paths affect the result.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.ShapeTrimPath;

import java.util.List;

public class MergePathsContent implements  PathElement, com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation.AnimationListener {

    /**
     * Cache flag: false until the first getPath, and cleared by invalidate whenever the shape or a
     * trim path changes.
     */
    private boolean isPathValid;
    private final com.airbnb.lottie.LottieDrawable lottieDrawable;
    private final com.airbnb.lottie.animation.keyframe.BaseKeyframeAnimation<?, Path> pathAnimation;
    private final boolean hidden;

    private final Path path = new Path();
    private CompoundTrimPath trimPaths = new CompoundTrimPath();

    public MergePathsContent(com.airbnb.lottie.LottieDrawable lottieDrawable, com.airbnb.lottie.model.layer.BaseLayer layer, com.airbnb.lottie.model.content.ShapePath shape) {
        this.hidden = shape.isHidden();
        this.lottieDrawable = lottieDrawable;
        this.pathAnimation = shape.getShapePath().createAnimation();
        layer.addAnimation(this.pathAnimation);
        // Registering as listener makes onValueChanged run whenever the animated path value
        // changes.
        this.pathAnimation.addUpdateListener(this);
    }

    @Override
    public void onValueChanged() {
        invalidate();
    }

    private void invalidate() {
        // Clearing the flag makes the next getPath rebuild the path.
        isPathValid = false;
        lottieDrawable.invalidateSelf();
    }

    @Override
    public Path getPath() {
        if (isPathValid) {
            return path;
        }

        path.reset();

        // A hidden shape is cached as the empty path left by reset, so it draws nothing until
        // invalidated.
        if (hidden) {
            isPathValid = true;
            return path;
        }

        this.path.set(pathAnimation.getValue());
        this.path.setFillType(Path.FillType.EVEN_ODD);
        trimPaths.apply(this.path);

        isPathValid = true;
        return this.path;
    }

    @Override
    public void setContents(List<ContentElement> contentsBefore, List<ContentElement> contentsAfter) {
        // Only trim paths earlier in the content list with type SIMULTANEOUSLY are taken, and
        // other types and later contents are ignored. Listening to each one makes its changes
        // invalidate this path.
        for (int i = 0; i < contentsBefore.size(); i++) {
            ContentElement content = contentsBefore.get(i);
            if (content instanceof TrimPathElement) {
                TrimPathElement trimPath = (TrimPathElement) content;
                if (trimPath.getType() == ShapeTrimPath.Type.SIMULTANEOUSLY) {
                    trimPaths.addTrimPath(trimPath);
                    trimPath.addListener(this);
                }
            }
        }
    }
}
