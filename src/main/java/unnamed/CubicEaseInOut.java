/*
 * A cubic ease-in-out curve: time is measured in half-durations, the first half follows
 * change/2·t³ and the second half mirrors it up to begin+change.
 */
package unnamed;

public class CubicEaseInOut extends com.daimajia.easing.BaseEasingMethod {

    public CubicEaseInOut(float duration) {
        super(duration);
    }

    @Override
    public Float calculate(float time, float begin, float change, float duration) {
        time /= duration / 2;
        if (time < 1) {
            return change / 2 * time * time * time + begin;
        }
        time -= 2;
        return change / 2 * (time * time * time + 2) + begin;
    }

}
