package unnamed

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.ua5c
import com.garrilix.answer.R

/** Guide layer built from view_layer_answer_ad_pass. */
class AdPassComponent : ua5c {
    override fun ੜ(inflater: LayoutInflater): View {
        // Inflated with a null root, so layout_ attributes on the XML root are not applied.
        return inflater.inflate(R.layout.view_layer_answer_ad_pass, null)
    }

    override fun ᅉ(): Int {
        return 4
    }

    override fun Ꮝ(): Int {
        // Only this value and the -60 below differ from SignInComponent.
        return 32
    }

    override fun ᢋ(): Int {
        return -15
    }

    override fun ᤋ(): Int {
        return -60
    }
}
