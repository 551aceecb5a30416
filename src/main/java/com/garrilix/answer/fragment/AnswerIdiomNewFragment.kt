package com.garrilix.answer.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.garrilix.answer.R

/** The idiom game page (walk app's "ccy" tab); the code only opens it. */
class AnswerIdiomNewFragment : Fragment() {
    /**
     * attachToRoot is false because the FragmentManager adds the view to the container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_answer_idiom_new, container, false)
}
