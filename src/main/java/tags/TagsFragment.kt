package tags

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import databinding.TagRowBinding

/** The tags of the "tags" argument as a row of chips. */
class TagsFragment : Fragment() {
    lateinit var binding: TagRowBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = tagRow(this, inflater, container, -1)
        return binding.root
    }
}
