package com.app.tgtg.activities.orderview

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

/** The slide-to-confirm bar. */
class OrderSwiper(context: Context, attrs: AttributeSet?) : AppCompatSeekBar(context, attrs)
