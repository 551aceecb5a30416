package unnamed

import android.view.LayoutInflater
import android.view.View
import com.binioter.guideview.ua5c
import com.garrilix.answer.R

/** Guide layer built from view_layer_answer_sign_in. */
class SignInComponent : ua5c {
    override fun ੜ(inflater: LayoutInflater): View {
        // Inflated with a null root, so layout_ attributes on the XML root are not applied.
        return inflater.inflate(R.layout.view_layer_answer_sign_in, null)
    }

    override fun ᅉ(): Int {
        return 4
    }

    override fun Ꮝ(): Int {
        return 48
    }

    override fun ᢋ(): Int {
        return -15
    }

    override fun ᤋ(): Int {
        return -30
    }
}
