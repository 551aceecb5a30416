/*
 * Guide-view layer that anchors its view to the bottom of the highlighted target, aligned to the
 * target's end, then shifted by -15 on x and -30 on y.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.Component
import com.garrilix.answer.R

/** Guide layer built from view_layer_answer_sign_in. */
class SignInComponent : Component {
    override fun getView(inflater: LayoutInflater): View {
        // With a null root, the inflated layout's own root layout attributes are not given parent
        // LayoutParams here.
        return inflater.inflate(R.layout.view_layer_answer_sign_in, null)
    }

    override fun getAnchor(): Int {
        return Component.ANCHOR_BOTTOM
    }

    override fun getFitPosition(): Int {
        return Component.FIT_END
    }

    override fun getXOffset(): Int {
        return -15
    }

    override fun getYOffset(): Int {
        return -30
    }
}
