package app.payment.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import databinding.TagRowBinding
import tags.tagRow

/** The selected tags of the "tags" argument as a row of chips. */
class SelectionFragment : Fragment() {
    var binding: TagRowBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        tagRow(this, inflater, container, 0).also { binding = it }.root
}
