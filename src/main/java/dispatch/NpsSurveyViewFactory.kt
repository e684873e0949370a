/*
 * Builds a plain Android view tree for the NPS survey in code. The tree holds the question, a row
 * of score buttons, a comment field and a submit button. All handlers change the same NpsItem in
 * place: a score tap sets its score, and submit copies in the comment before
 * ManufacturerOrderActivity.submitNps receives the item and the survey is hidden. Picking a score
 * before submitting is not required; if none is tapped, item.score keeps whatever value it already
 * had.
 */
package dispatch

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.app.tgtg.R
import com.app.tgtg.activities.orderview.manufacture.ManufacturerOrderActivity
import nps.NpsItem

/**
 * kind 5: builds the NPS survey view for the first item of [items]: a score from 0 to 10, a
 * comment when the item asks for one, and a submit button that hands the item to the activity.
 */
class NpsSurveyViewFactory(kind: Int, private val items: List<Any?>, private val activity: ManufacturerOrderActivity) : Function1<Context, View> {
    override fun invoke(context: Context): View {
        // Only the first element is used. An empty list throws IndexOutOfBoundsException, and a
        // non-NpsItem first element throws ClassCastException.
        val item = items[0] as NpsItem
        val survey = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Appends a space and the item name after the question text.
        survey.addView(TextView(context).apply { setText(R.string.nps_question); append(" ${item.itemName}") })
        val scores = LinearLayout(context)
        // The range 0..10 includes both ends and gives eleven buttons, each at the child index
        // equal to its score, which the highlight loop relies on.
        for (score in 0..10) {
            scores.addView(Button(context).apply {
                text = score.toString()
                // A zero minimum width, no padding and equal weight 1 with width 0 let all eleven
                // buttons share the row width evenly.
                minWidth = 0
                setPadding(0, 0, 0, 0)
                setOnClickListener {
                    item.score = score
                    // Tapping 7 leaves child 7 at alpha 1 and dims the other ten to 0.5. Before
                    // any tap, every button stays fully opaque.
                    for (i in 0 until scores.childCount) scores.getChildAt(i).alpha = if (i == score) 1f else 0.5f
                }
            }, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
        }
        survey.addView(scores)
        val comment = EditText(context).apply {
            setHint(R.string.nps_comment)
            // LengthFilter caps typed and pasted text at commentMaxLength characters. Assigning
            // the array replaces any filters the EditText had before.
            filters = arrayOf(android.text.InputFilter.LengthFilter(item.commentMaxLength))
            // GONE takes the field out of the layout, so it cannot be typed into. Its empty text
            // is still copied on submit.
            visibility = if (item.showComment) View.VISIBLE else View.GONE
        }
        survey.addView(comment)
        survey.addView(Button(context).apply {
            setText(R.string.nps_submit)
            setOnClickListener {
                // Reads the text at submit time and overwrites any comment already on the item
                // before the activity sees it.
                item.comment = comment.text.toString()
                activity.submitNps(item, true)
                // Hides the whole survey after handing the item over, so the submit button cannot
                // be tapped again; the view stays in its parent.
                survey.visibility = View.GONE
            }
        })
        return survey
    }
}
